/*
 * Declares the outgoing requests the app can issue. Every method returns void, so any result has
 * to reach callers some other way than a return value. ServiceFactory.getRequestEntry hands out a
 * real or demo implementation, and RealUserRemoteControl reaches the remote-command subset through
 * BaseFragment.getRequestEntryIF().
 */
package ixlavik.zotye.app.android.service;

/**
 * 所有的网络请求接口
 */

public interface RequestEntryIF {

	void sendUpdatePasswordRequest(String oldPassword, String newPassword);

	void sendUpGradeAppRequese(String oldversion);

	void sendGetVehicleListRequest();

	void sendGetVehiclePositonRequest();

	void sendGetVehicleStatusRequest();

	void sendGetControlStatusRequest(String vin);

	/**
	 * The remote command methods take no vehicle identifier, unlike
	 * sendGetControlStatusRequest(vin), so choosing the target vehicle is left to the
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

	void sendGetTripQueryRequest(String startTime, String stopTime);

	void sendGetFaultInfoRequest();

	void sendGetDestinationList();

	/**
	 * The coordinates are passed as strings. sendPoiToCarRequest takes the same values in the same
	 * order.
	 */
	void sendAddDestination(String name, String address, String phone,
			String latitude, String longitude, String creattime);

	void sendDeleteDestination(int pid);

	void sendPoiToCarRequest(String name, String address, String phone,
			String latitude, String longitude, String creattime);

	void sendRedisCommand(String customerServiceId);

	/**
	 * tripId is a long, unlike the int ids taken by the message and destination methods.
	 */
	void sendTripDelRequest(long tripId, String startTime);

	/**
	 * The parameter types are mixed: intervalTime and id are ints, while the mileages and lastTime
	 * are strings.
	 */
	void sendAddOrUpdateMaintenance(String intervalMileage, int intervalTime,
			String lastMileage, String lastTime, int id);

	void sendUpdateUserVehicleInfo(String phone, String registrationNumber);

	void sendGetAuthenticate();

	void sendGet4SDataList(String keyword);

	void sendAddMy4s(int dealerId);

	void sendDeleteMy4S(int dealerId);

	void sendChangeMy4s(int defaultdealerid);

	void sendGetMy4sInfo(int defaultdealerid);

	void sendGetMy4sList();

}
