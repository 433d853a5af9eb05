package ixlavik.zotye.app.android.service;

/**
 * 所有的网络请求接口
 */

public interface RequestEntryIF {

	/**
	 * Every method returns void, so results do not come back through this interface.
	 */
	void sendUpdatePasswordRequest(String oldPassword, String newPassword);

	void sendUpGradeAppRequese(String oldversion);

	void sendGetVehicleListRequest();

	void sendGetVehiclePositonRequest();

	void sendGetVehicleStatusRequest();

	void sendGetControlStatusRequest(String bodyVin);

	/**
	 * The remote-control requests take no vehicle argument, so the target is chosen inside the
	 * implementation.
	 */
	void sendDoorLockRequest();

	void sendDoorUnlockRequest();

	void sendWindowLockRequest();

	void sendWindowUnlockRequest();

	void sendAirOpenRequest();

	void sendAirCloseRequest();

	void sendSkylightOpenRequest();

	void sendSkylightCloseRequest();

	void sendEngineOpenRequest();

	void sendEngineCloseRequest();

	void sendBackDoorOpenRequest();

	void sendBackDoorCloseRequest();

	void sendBlinkRequest();

	void sendGetMsgCountRequest();

	void sendGetMsgListRequest();

	void sendOpenMsgRequest(int msgId);

	void sendDeleteMsgRequest(int msgId);

	void sendDeleteMsgAllRequest();

	void sendKICKTBOX();

	void sendGetCommand(String commandId);

	void sendGetMaintenance();

	void sendGetIllegalRequest();

	/**
	 * The date here is a String, while sendTripDelRequest takes it as a long.
	 */
	void sendGetTripQueryRequest(String vin, String date);

	void sendGetFaultInfoRequest();

	void sendGetDestinationList();

	/**
	 * The coordinates are passed as strings, and the second one is named altitude.
	 * sendPoiToCarRequest uses the same names.
	 */
	void sendAddDestination(String name, String addr, String longitude,
			String altitude, String mobile_no, String remark);

	void sendDeleteDestination(int tripwayid);

	void sendPoiToCarRequest(String title, String addr, String longitude,
			String altitude, String tel, String pic);

	void sendRedisCommand(String redis_command);

	void sendTripDelRequest(long date, String vin);

	void sendAddOrUpdateMaintenance(String lastDate, int lastMileage,
			String nextDate, String lastAddr, int nextMileage);

	void sendUpdateUserVehicleInfo(String avatar, String nickname);

	void sendGetAuthenticate();

	void sendGet4SDataList(String area);

	void sendAddMy4s(int dealerId);

	void sendDeleteMy4S(int dealerId);

	void sendChangeMy4s(int defaultdealerid);

	void sendGetMy4sInfo(int defaultdealerid);

	void sendGetMy4sList();

}
