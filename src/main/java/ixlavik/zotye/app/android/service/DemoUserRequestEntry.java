/*
 * Implements the request entry for demo users with empty methods, so vehicle, fault,
 * remote-control, destination, message, maintenance, 4S shop, violation, trip, account and upgrade
 * calls all return at once and send nothing. The only work happens in the constructor, which takes
 * the data store from the NetworkManager singleton.
 */
package ixlavik.zotye.app.android.service;

import ixlavik.zotye.app.android.network.NetworkManager;

/*
 * 体验用户的请求入口,不发送任何请求
 */
public class DemoUserRequestEntry implements RequestEntryIF {

	/**
	 * Filled once in the constructor from NetworkManager; no method here writes to it afterwards.
	 */
	DataStore dataStore;

	/**
	 * Construction depends on NetworkManager.getInstance() returning a usable manager; if
	 * getDataStore() returns null, the field is simply left null, because nothing here checks it.
	 */
	public DemoUserRequestEntry() {
		dataStore = NetworkManager.getInstance().getDataStore();
	}

	/**
	 * No request is built or sent, and no callback follows, so a caller waiting on a response gets
	 * none from this entry.
	 */
	@Override
	public void sendGetVehicleListRequest() {
	}

	/**
	 * Returns at once like the vehicle list call; repeated calls have no cumulative effect.
	 */
	@Override
	public void sendGetVehicleStatusRequest() {
	}

	/**
	 * Does nothing; any position the caller shows must come from somewhere other than this call.
	 */
	@Override
	public void sendGetVehiclePositonRequest() {
	}

	/* *****************服务管家页面*******************/

	/**
	 * 故障信息查询
	 */
	@Override
	public void sendGetFaultInfoRequest() {
	}

	/* *****************远程控制页面*******************/

	/**
	 * 车窗锁止
	 * */
	@Override
	public void sendWindowLockRequest() {
	}

	/**
	 * 车窗解锁
	 * */
	@Override
	public void sendWindowUnlockRequest() {
	}

	/**
	 * 车门锁止
	 * */
	@Override
	public void sendDoorLockRequest() {
	}

	/**
	 * 车门解锁
	 * */
	@Override
	public void sendDoorUnlockRequest() {
	}

	/**
	 * 天窗关闭
	 * */
	@Override
	public void sendSkylightCloseRequest() {
	}

	/**
	 * 天窗开启
	 * */
	@Override
	public void sendSkylightOpenRequest() {
	}

	/**
	 * 后备箱关闭
	 * */
	@Override
	public void sendBackDoorCloseRequest() {
	}

	/**
	 * 后备箱开启
	 * */
	@Override
	public void sendBackDoorOpenRequest() {
	}

	/**
	 * 鸣笛闪灯
	 */
	@Override
	public void sendBlinkRequest() {
	}

	/**
	 * 空调开启
	 */
	@Override
	public void sendAirOpenRequest() {
	}

	/**
	 * 空调关闭
	 */
	@Override
	public void sendAirCloseRequest() {
	}

	/**
	 * 发动机 开启
	 */
	@Override
	public void sendEngineOpenRequest() {
	}

	/**
	 * 发动机 关闭
	 */
	@Override
	public void sendEngineCloseRequest() {
	}

	/* *****************目的地页面*******************/

	/**
	 * 获取目的地列表
	 */
	@Override
	public void sendGetDestinationList() {

	}

	/**
	 * 添加目的地
	 */
	@Override
	public void sendAddDestination(String name, String address, String phone, String latitude,
			String longitude, String creattime) {

	}

	/**
	 * 删除目的地
	 */
	@Override
	public void sendDeleteDestination(int pid) {
	}

	/**
	 * 信息下发到车
	 */
	@Override
	public void sendPoiToCarRequest(String name, String address, String phone, String latitude, String longitude,
			String creattime) {
	}

	/* *****************我的信息页面*******************/

	/**
	 * 获取消息列表
	 */
	@Override
	public void sendGetMsgListRequest() {
	}

	/**
	 * 打开消息
	 * 
	 */
	@Override
	public void sendOpenMsgRequest(int mid) {
	}

	/**
	 * 删除消息
	 * 
	 */
	@Override
	public void sendDeleteMsgRequest(int mid) {
	}

	/**
	 * 获取保养提醒
	 */
	@Override
	public void sendGetMaintenance() {
	}

	/**
	 * 添加保养提醒设置
	 */
	@Override
	public void sendAddOrUpdateMaintenance(String intervalMileage, int intervalTime,
			String lastMileage, String lastTime, int id) {
	}

	/* *****************4S店页面*******************/
	/**
	 * 查询4S店
	 */
	@Override
	public void sendGet4SDataList(String keyword) {
	}

	/**
	 * 我的4S店列表
	 */
	@Override
	public void sendGetMy4sList() {
	}

	/**
	 * 我的4S店详情
	 */
	@Override
	public void sendGetMy4sInfo(int id) {
	}

	/**
	 * 更改当前4S店
	 */
	@Override
	public void sendChangeMy4s(int id) {

	}

	/**
	 * 添加4s
	 */
	@Override
	public void sendAddMy4s(int id) {
	}

	/* *****************违章页面*******************/
	/**
	 * 获取违章列表
	 */
	@Override
	public void sendGetIllegalRequest() {
	}

	/* *****************行程页面*******************/
	/**
	 * 行程查询
	 */
	@Override
	public void sendGetTripQueryRequest(String startTime, String stopTime) {
	}

	/**
	 * 行程删除
	 */
	@Override
	public void sendTripDelRequest(long tripId, String startTime) {

	}

	/* *****************请求信息数量*******************/
	/**
	 * 请求信息数量
	 */
	@Override
	public void sendGetMsgCountRequest() {
	}

	/* *******************controlstatus******************/
	@Override
	public void sendGetControlStatusRequest(String vin) {
	}

	/* *******************修改密码&用户信息******************/
	@Override
	public void sendUpdatePasswordRequest(String oldPassword, String newPassword) {
	}

	/**
	 * 更新注册车牌号
	 */
	@Override
	public void sendUpdateUserVehicleInfo(String phone, String registrationNumber) {
	}

	/**
	 * 应用升级
	 */
	@Override
	public void sendUpGradeAppRequese(String version) {

	}

	/**
	 * Deleting all messages sends nothing, so the message list stays unchanged whatever state it
	 * is in.
	 */
	@Override
	public void sendDeleteMsgAllRequest() {
	}

	/**
	 * 删除我的4S店
	 */
	@Override
	public void sendDeleteMy4S(int id) {
	}
	
	/**
	 * Has no body, so calling it from a demo session leaves no trace and raises no error.
	 */
	@Override
	public void sendKICKTBOX() {

	}

	/**
	 * customerServiceId is never read, so null, empty or repeated ids are all accepted and ignored
	 * alike.
	 */
	@Override
	public void sendGetCommand(String customerServiceId) {

	}

	/**
	 * Makes no authentication call, so a caller gets no result from it.
	 */
	@Override
	public void sendGetAuthenticate() {
	}

	/**
	 * customerServiceId is ignored in the same way as in sendGetCommand; the call returns without
	 * side effects.
	 */
	@Override
	public void sendRedisCommand(String customerServiceId) {

	}

}
