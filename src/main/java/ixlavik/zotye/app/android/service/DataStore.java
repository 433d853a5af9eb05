/*
 * Keeps the latest parsed result of each kind of server request and tells registered observers
 * about every finished request. Responses arrive through onRequstFinished with a request type and
 * a response model. When the model's error code is 0, PayloadHandler converts the payload into the
 * class for that type and the matching field is replaced. Failed or null responses store nothing.
 * In both cases observers receive a TransferData that pairs the type with the raw model, and they
 * then read results through the getters. clear notifies observers with null and then drops session
 * data.
 */
package ixlavik.zotye.app.android.service;

import android.util.Log;

import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseBaseModel;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleStatus;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.model.response.command.GetCommandResponse;
import ixlavik.zotye.app.android.model.response.control.AirCloseResponse;
import ixlavik.zotye.app.android.model.response.control.AirOpenResponse;
import ixlavik.zotye.app.android.model.response.control.BackDoorCloseRespone;
import ixlavik.zotye.app.android.model.response.control.BackDoorOpenResponse;
import ixlavik.zotye.app.android.model.response.control.BlinkResponse;
import ixlavik.zotye.app.android.model.response.control.DoorLockResponse;
import ixlavik.zotye.app.android.model.response.control.DoorUnLockResponse;
import ixlavik.zotye.app.android.model.response.control.EngineCloseResponse;
import ixlavik.zotye.app.android.model.response.control.EngineOpenResponse;
import ixlavik.zotye.app.android.model.response.control.RealSearchResponse;
import ixlavik.zotye.app.android.model.response.control.SendToCarResponse;
import ixlavik.zotye.app.android.model.response.control.SkylightCloseResponse;
import ixlavik.zotye.app.android.model.response.control.SkylightOpenResponse;
import ixlavik.zotye.app.android.model.response.control.WindowLockResponse;
import ixlavik.zotye.app.android.model.response.control.WindowUnLockResponse;
import ixlavik.zotye.app.android.model.response.fault.CarFaultType;
import ixlavik.zotye.app.android.model.response.fault.PayloadFaultList;
import ixlavik.zotye.app.android.model.response.fourshop.AddMy4S;
import ixlavik.zotye.app.android.model.response.fourshop.DeleteMy4S;
import ixlavik.zotye.app.android.model.response.fourshop.Get4SDataListResponseVO;
import ixlavik.zotye.app.android.model.response.illegal.IllViolation;
import ixlavik.zotye.app.android.model.response.illegal.IllegalResponse;
import ixlavik.zotye.app.android.model.response.kicktbox.KickTboxResponseVO;
import ixlavik.zotye.app.android.model.response.maintenance.AddOrUpdateMaintenaResponse;
import ixlavik.zotye.app.android.model.response.maintenance.MaintenanceResponse;
import ixlavik.zotye.app.android.model.response.message.DeleteMessageVo;
import ixlavik.zotye.app.android.model.response.message.MessageListVo;
import ixlavik.zotye.app.android.model.response.message.PayloadMessageCount;
import ixlavik.zotye.app.android.model.response.poi.AddDestinationResponse;
import ixlavik.zotye.app.android.model.response.poi.DeleteDestinationResponse;
import ixlavik.zotye.app.android.model.response.poi.Destination;
import ixlavik.zotye.app.android.model.response.poi.PayloadDestinationList;
import ixlavik.zotye.app.android.model.response.poi.PayloadVehiclePosition;
import ixlavik.zotye.app.android.model.response.poi.PositionVO;
import ixlavik.zotye.app.android.model.response.trip.VehicleTripsResponseVO;
import ixlavik.zotye.app.android.model.response.upgrade.OnLineUpGradeResponseVo;
import ixlavik.zotye.app.android.model.response.user.AuthenticateResponseVO;
import ixlavik.zotye.app.android.model.response.user.UpdatePwdResponse;
import ixlavik.zotye.app.android.model.response.user.UpdateUserVehicleResponse;
import ixlavik.zotye.app.android.network.IRequestFinished;
import ixlavik.zotye.app.android.network.PayloadHandler;

import java.io.Serializable;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Because this extends java.util.Observable, notifications reach observers only after setChanged,
 * and every notifying path here calls it first. Serialization covers only this class's own fields.
 * Observable is not Serializable, so a deserialized instance starts with an empty observer list
 * and observers must register again.
 */
public class DataStore extends Observable implements IRequestFinished,
		Serializable {

	/**
	 * Fixed so that serialized instances stay readable after recompiling. Changing it makes
	 * earlier serialized data fail with InvalidClassException on deserialization.
	 */
	private static final long serialVersionUID = -6896017884997271135L;
	/**
	 * Taken from inside a PayloadVehicleStatus wrapper on a successful vehicleStatus response. A
	 * wrapper whose inner status is null sets this to null instead of keeping the older value.
	 */
	private VehicleStatus vehicleStatus;
	/**
	 * Each control field from here through sendToCarServiceStatus holds the last successfully
	 * parsed response of its own request type. A failed request, or a null result from
	 * PayloadHandler, leaves the previous value in place.
	 */
	private RealSearchResponse realSearchServiceStatus;
	private DoorUnLockResponse doorUnLockServiceStatus;
	private DoorLockResponse doorLockServiceStatus;
	private AirOpenResponse airOpenServiceStatus;
	private AirCloseResponse airCloseServiceStatus;
	private BackDoorOpenResponse backDoorServiceStatus;
	/**
	 * Filled by backDoorClose responses. clear does not reset this field, while it does reset the
	 * other control results above and below.
	 */
	private BackDoorCloseRespone backDoorCloseServiceStatus;
	private BlinkResponse blinkServiceStatus;
	private EngineOpenResponse engineOpenServiceStatus;
	private EngineCloseResponse engineCloseServiceStatus;
	private SkylightOpenResponse skylightOpenServiceStatus;
	private SkylightCloseResponse skylightCloseServiceStatus;
	private WindowLockResponse windowLockServiceStatus;
	private WindowUnLockResponse windowUnLockServiceStatus;
	private SendToCarResponse sendToCarServiceStatus;
	/**
	 * Replaced only when both the position wrapper and its inner position are non-null. An empty
	 * position payload keeps the last known position.
	 */
	private PositionVO position;
	/**
	 * Replaced only when the parsed wrapper carries a non-null list. An empty list is still
	 * non-null, so it does replace the stored one.
	 */
	private List<Destination> destinationList;
	/**
	 * Filled by deleteDestination responses and reset by clear.
	 */
	private DeleteDestinationResponse deleteDestinationResponse;
	/**
	 * Filled by addDestinationPoi responses and reset by clear.
	 */
	private AddDestinationResponse addDestinationResponse;

	/**
	 * No response branch writes this. It changes only through its setter, and clear sets it back
	 * to null.
	 */
	private String tokenBase64;
	/**
	 * Set only through its setter. onRequstFinished never writes it, and clear resets it.
	 */
	private PayloadVehicleInfo vehicleUserInfo;
	/**
	 * Starts false and clear returns it to false. Only setDemo can make it true.
	 */
	private boolean isDemo = false;
	/**
	 * Set only through its setter and reset by clear.
	 */
	private String loginName;
	/**
	 * onRequstFinished does not write this. faultInfo results go to payloadFault instead, so this
	 * list changes only through setCarFaultList and clear.
	 */
	private List<CarFaultType> carFaultList;
	/**
	 * Replaced by each successful getMessageCount response and reset by clear.
	 */
	private PayloadMessageCount messageCount;
	/**
	 * Holds the last successful faultInfo payload. clear does not reset it.
	 */
	private PayloadFaultList payloadFault;
	/**
	 * Filled by getMaintenance responses and kept across clear.
	 */
	private MaintenanceResponse maintenanceResponse;
	/**
	 * No response branch writes this, because getIllegalList results go to illViolations. This
	 * field changes only through its setter.
	 */
	private IllegalResponse illegalResponse;
	// 修改用户车辆信息
	private UpdateUserVehicleResponse updateUserVehicle;

	private UpdatePwdResponse updatePwd;// 修改密码
	/**
	 * Replaced by each successful getMessageList response and kept across clear.
	 */
	private MessageListVo messageList;

	/**
	 * Both getMy4sList and get4SDataList write this, so it holds whichever of the two succeeded
	 * last. A screen that issues both should check the TransferData type before reading it.
	 */
	private Get4SDataListResponseVO get4sDataList;
	/**
	 * Filled by upgradeapp responses and kept across clear.
	 */
	private OnLineUpGradeResponseVo onLineUpGrade;
	/**
	 * Filled by addShopToMy4S responses.
	 */
	private AddMy4S addMy4s;
	private DeleteMy4S deleteMy4S;
	/**
	 * Both deleteMessage and deleteAllMessageAll write this, and the latest successful one wins.
	 */
	private DeleteMessageVo deleteMessage;

	/**
	 * Filled by getTripList responses and kept across clear.
	 */
	private VehicleTripsResponseVO vehicleTrip;

	/**
	 * 维修登记返回结果
	 */
	private AddOrUpdateMaintenaResponse addOrUpdateManitena;

	/**
	 * 违章信息
	 */
	private IllViolation illViolations;

	/**
	 * 获取kickTbox是否打开
	 */
	private KickTboxResponseVO kickTbox;

	/**
	 * 根据commandID获取车辆指令状态
	 */
	private GetCommandResponse getCommand;

	/**
	 * These two are set only through setters. Unlike tokenBase64, clear does not reset them, so
	 * they outlive a clear.
	 */
	private String strToken;
	private String strUserId;
	/**
	 * Filled by successful authenticate responses and kept across clear.
	 */
	private AuthenticateResponseVO authenticateResponse;
	
	public AuthenticateResponseVO getAuthenticateResponse() {
		return authenticateResponse;
	}

	public void setAuthenticateResponse(
			AuthenticateResponseVO authenticateResponse) {
		this.authenticateResponse = authenticateResponse;
	}

	public String getStrToken() {
		return strToken;
	}

	public void setStrToken(String strToken) {
		this.strToken = strToken;
	}

	public String getStrUserId() {
		return strUserId;
	}

	public void setStrUserId(String strUserId) {
		this.strUserId = strUserId;
	}

	/**
	 * Returns the status last parsed from either a commandStatus or a getcommandstatusredis
	 * response. Both types write the same field, so the value alone does not show which request
	 * produced it.
	 */
	public GetCommandResponse getGetCommand() {
		return getCommand;
	}

	public void setGetCommand(GetCommandResponse getCommand) {
		this.getCommand = getCommand;
	}

	public KickTboxResponseVO getKickTbox() {
		return kickTbox;
	}

	public void setKickTbox(KickTboxResponseVO kickTbox) {
		this.kickTbox = kickTbox;
	}

	public IllViolation getIllViolations() {
		return illViolations;
	}

	public void setIllViolations(IllViolation illViolations) {
		this.illViolations = illViolations;
	}

	public PayloadFaultList getPayloadFault() {
		return payloadFault;
	}

	public void setPayloadFault(PayloadFaultList payloadFault) {
		this.payloadFault = payloadFault;
	}

	public AddOrUpdateMaintenaResponse getAddOrUpdateManitena() {
		return addOrUpdateManitena;
	}

	public void setAddOrUpdateManitena(
			AddOrUpdateMaintenaResponse addOrUpdateManitena) {
		this.addOrUpdateManitena = addOrUpdateManitena;
	}

	public VehicleTripsResponseVO getVehicleTrip() {
		return vehicleTrip;
	}

	public void setVehicleTrip(VehicleTripsResponseVO vehicleTrip) {
		this.vehicleTrip = vehicleTrip;
	}

	public DeleteMessageVo getDeleteMessage() {
		return deleteMessage;
	}

	public void setDeleteMessage(DeleteMessageVo deleteMessage) {
		this.deleteMessage = deleteMessage;
	}

	public DeleteMy4S getDeleteMy4S() {
		return deleteMy4S;
	}

	public void setDeleteMy4S(DeleteMy4S deleteMy4S) {
		this.deleteMy4S = deleteMy4S;
	}

	public AddMy4S getAddMy4s() {
		return addMy4s;
	}

	public void setAddMy4s(AddMy4S addMy4s) {
		this.addMy4s = addMy4s;
	}

	public OnLineUpGradeResponseVo getOnLineUpGrade() {
		return onLineUpGrade;
	}

	public void setOnLineUpGrade(OnLineUpGradeResponseVo onLineUpGrade) {
		this.onLineUpGrade = onLineUpGrade;
	}

	public Get4SDataListResponseVO getGet4sDataList() {
		return get4sDataList;
	}

	public void setGet4sDataList(Get4SDataListResponseVO get4sDataList) {
		this.get4sDataList = get4sDataList;
	}

	public MessageListVo getMessageList() {
		return this.messageList;
	}

	public void setMessageList(MessageListVo messageListResponse) {
		this.messageList = messageListResponse;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public MaintenanceResponse getMaintenanceResponse() {
		return maintenanceResponse;
	}

	public void setMaintenanceResponse(
			MaintenanceResponse maintenanceResponse) {
		this.maintenanceResponse = maintenanceResponse;
	}

	public IllegalResponse getIllegalResponse() {
		return illegalResponse;
	}

	public void setIllegalResponse(IllegalResponse illegalResponse) {
		this.illegalResponse = illegalResponse;
	}

	public UpdatePwdResponse getUpdatePwd() {
		return updatePwd;
	}

	public void setUpdatePwd(UpdatePwdResponse updatePwd) {
		this.updatePwd = updatePwd;
	}

	public UpdateUserVehicleResponse getUpdateUserVehicle() {
		return updateUserVehicle;
	}

	public void setUpdateUserVehicle(
			UpdateUserVehicleResponse updateUserVehicle) {
		this.updateUserVehicle = updateUserVehicle;
	}

	public String getTokenBase64() {
		return tokenBase64;
	}

	public void setTokenBase64(String tokenBase64) {
		this.tokenBase64 = tokenBase64;
	}

	public PayloadVehicleInfo getVehicleUserInfo() {
		return vehicleUserInfo;
	}

	public void setVehicleUserInfo(PayloadVehicleInfo vehicleUserInfo) {
		this.vehicleUserInfo = vehicleUserInfo;
	}

	/**
	 * May be null before the first successful vehicleStatus response, after a wrapper without
	 * inner status, or after clear.
	 */
	public VehicleStatus getVehicleStatus() {
		return vehicleStatus;
	}

	public void setVehicleStatus(VehicleStatus vehicleStatus) {
		this.vehicleStatus = vehicleStatus;
	}

	public RealSearchResponse getRealSearchServiceStatus() {
		return realSearchServiceStatus;
	}

	public void setRealSearchServiceStatus(
			RealSearchResponse realSearchServiceStatus) {
		this.realSearchServiceStatus = realSearchServiceStatus;
	}

	public DoorUnLockResponse getDoorUnLockServiceStatus() {
		return doorUnLockServiceStatus;
	}

	public void setDoorUnLockServiceStatus(
			DoorUnLockResponse doorUnLockServiceStatus) {
		this.doorUnLockServiceStatus = doorUnLockServiceStatus;
	}

	public DoorLockResponse getDoorLockServiceStatus() {
		return doorLockServiceStatus;
	}

	public void setDoorLockServiceStatus(DoorLockResponse doorLockServiceStatus) {
		this.doorLockServiceStatus = doorLockServiceStatus;
	}

	public AirOpenResponse getAirOpenServiceStatus() {
		return airOpenServiceStatus;
	}

	public void setAirOpenServiceStatus(AirOpenResponse airOpenServiceStatus) {
		this.airOpenServiceStatus = airOpenServiceStatus;
	}

	public AirCloseResponse getAirCloseServiceStatus() {
		return airCloseServiceStatus;
	}

	public void setAirCloseServiceStatus(AirCloseResponse airCloseServiceStatus) {
		this.airCloseServiceStatus = airCloseServiceStatus;
	}

	public BackDoorOpenResponse getBackDoorServiceStatus() {
		return backDoorServiceStatus;
	}

	public void setBackDoorServiceStatus(
			BackDoorOpenResponse backDoorServiceStatus) {
		this.backDoorServiceStatus = backDoorServiceStatus;
	}

	public BackDoorCloseRespone getBackDoorCloseServiceStatus() {
		return backDoorCloseServiceStatus;
	}

	public void setBackDoorCloseServiceStatus(
			BackDoorCloseRespone backDoorCloseServiceStatus) {
		this.backDoorCloseServiceStatus = backDoorCloseServiceStatus;
	}

	public BlinkResponse getBlinkServiceStatus() {
		return blinkServiceStatus;
	}

	public void setBlinkServiceStatus(BlinkResponse blinkServiceStatus) {
		this.blinkServiceStatus = blinkServiceStatus;
	}

	public EngineOpenResponse getEngineOpenServiceStatus() {
		return engineOpenServiceStatus;
	}

	public void setEngineOpenServiceStatus(
			EngineOpenResponse engineOpenServiceStatus) {
		this.engineOpenServiceStatus = engineOpenServiceStatus;
	}

	public EngineCloseResponse getEngineCloseServiceStatus() {
		return engineCloseServiceStatus;
	}

	public void setEngineCloseServiceStatus(
			EngineCloseResponse engineCloseServiceStatus) {
		this.engineCloseServiceStatus = engineCloseServiceStatus;
	}

	public SkylightOpenResponse getSkylightOpenServiceStatus() {
		return skylightOpenServiceStatus;
	}

	public void setSkylightOpenServiceStatus(
			SkylightOpenResponse skylightOpenServiceStatus) {
		this.skylightOpenServiceStatus = skylightOpenServiceStatus;
	}

	public SkylightCloseResponse getSkylightCloseServiceStatus() {
		return skylightCloseServiceStatus;
	}

	public void setSkylightCloseServiceStatus(
			SkylightCloseResponse skylightCloseServiceStatus) {
		this.skylightCloseServiceStatus = skylightCloseServiceStatus;
	}

	public WindowLockResponse getWindowLockServiceStatus() {
		return windowLockServiceStatus;
	}

	public void setWindowLockServiceStatus(
			WindowLockResponse windowLockServiceStatus) {
		this.windowLockServiceStatus = windowLockServiceStatus;
	}

	public WindowUnLockResponse getWindowUnLockServiceStatus() {
		return windowUnLockServiceStatus;
	}

	public void setWindowUnLockServiceStatus(
			WindowUnLockResponse windowUnLockServiceStatus) {
		this.windowUnLockServiceStatus = windowUnLockServiceStatus;
	}

	public SendToCarResponse getSendToCarServiceStatus() {
		return sendToCarServiceStatus;
	}

	public void setSendToCarServiceStatus(
			SendToCarResponse sendToCarServiceStatus) {
		this.sendToCarServiceStatus = sendToCarServiceStatus;
	}

	public PositionVO getPosition() {
		return position;
	}

	public void setPosition(PositionVO position) {
		this.position = position;
	}

	/**
	 * Returns the stored list reference itself, so changes a caller makes to it change the list
	 * this store holds.
	 */
	public List<CarFaultType> getCarFaultList() {
		return carFaultList;
	}

	public void setCarFaultList(List<CarFaultType> carFaultList) {
		this.carFaultList = carFaultList;
	}

	public PayloadMessageCount getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(PayloadMessageCount messageCount) {
		this.messageCount = messageCount;
	}

	/**
	 * Returns the same list object that was parsed from the last accepted getDestinationList
	 * response, or null before any and after clear.
	 */
	public List<Destination> getDestinationList() {
		return destinationList;
	}

	public void setDestinationList(List<Destination> destinationList) {
		this.destinationList = destinationList;
	}

	public DeleteDestinationResponse getDeleteDestinationResponse() {
		return deleteDestinationResponse;
	}

	public void setDeleteDestinationResponse(
			DeleteDestinationResponse deleteDestinationResponse) {
		this.deleteDestinationResponse = deleteDestinationResponse;
	}

	public AddDestinationResponse getAddDestinationResponse() {
		return addDestinationResponse;
	}

	public void setAddDestinationResponse(
			AddDestinationResponse addDestinationResponse) {
		this.addDestinationResponse = addDestinationResponse;
	}

	public boolean isDemo() {
		return isDemo;
	}

	public void setDemo(boolean isDemo) {
		this.isDemo = isDemo;
	}

	/**
	 * Passed as the update argument to observers. model is forwarded exactly as received, so it is
	 * null when the callback got null, and it carries a non-zero error code on failure. One
	 * instance goes to all observers of a notification, and its fields are public and mutable, so
	 * an observer that changes them changes what later observers see.
	 */
	public static class TransferData {
		public RequestType type;
		public ResponseBaseModel model;

		public TransferData(RequestType type, ResponseBaseModel model) {
			this.type = type;
			this.model = model;
		}
	}

	/**
	 * Observable throws NullPointerException for a null observer and ignores one that is already
	 * registered. The logged count therefore grows only when a new observer is added.
	 */
	@Override
	public void addObserver(Observer observer) {
		super.addObserver(observer);
		Log.i("DataStore", "observable size" + this.countObservers());
	};

	/**
	 * Only delegates to Observable, and removing an unregistered observer has no effect.
	 * Observable keeps strong references, so an observer stays reachable until it is removed here.
	 */
	@Override
	public synchronized void deleteObserver(Observer observer) {
		super.deleteObserver(observer);
	}

	/**
	 * Passes null as the argument. It does nothing unless setChanged was called since the last
	 * notification, because Observable clears the changed flag before calling observers.
	 */
	@Override
	public void notifyObservers() {
		super.notifyObservers();
	}

	/**
	 * Observers are called synchronously on the calling thread, and Observable does not guarantee
	 * that delivery follows registration order.
	 */
	@Override
	public void notifyObservers(Object data) {
		super.notifyObservers(data);
	}

	/**
	 * Runs on whichever thread delivers the response and notifies on that same thread. Observers
	 * that update views must move the work to the UI thread themselves. At most one branch matches
	 * a type. A type with no branch stores nothing but still notifies.
	 */
	@Override
	public void onRequstFinished(RequestType type, ResponseBaseModel model) {
		// Logged on every callback, before the error check.
		Log.i("test", "come in");
		// Error code 0 is the only success value. A doorLock response with error code 0 stores its
		// parsed DoorLockResponse in doorLockServiceStatus. The same response with error code 5
		// stores nothing and reaches observers only through TransferData.
		if (model != null && model.getErrorCode() == 0) {
			if (type == RequestType.vehicleStatus/* 获取车辆状态 */) {
				// The status sits inside a wrapper, so the wrapper is parsed and its inner status
				// stored. Apart from position and destinations, every other branch stores the
				// parsed object as a whole.
				PayloadVehicleStatus payloadVehicleStatus = PayloadHandler
						.handler(model.getPayload(),
								PayloadVehicleStatus.class);
				// Only the wrapper is checked, so a wrapper with no inner status sets
				// vehicleStatus to null.
				if (payloadVehicleStatus != null) {
					vehicleStatus = payloadVehicleStatus.getVehicleStatus();
				}
			} else if (type == RequestType.realSearch/* 实时查车 */) {

				// Each branch from here on follows one pattern: convert the payload into the
				// response class, then replace the field only when PayloadHandler returns an
				// object, so a null result keeps the previous one.
				RealSearchResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								RealSearchResponse.class);
				if (controlResponse != null) {
					realSearchServiceStatus = controlResponse;
				}

			} else if (type == RequestType.getMessageCount/* 获取未读消息数 */) {
				PayloadMessageCount payloadMessageCount = PayloadHandler
						.handler(model.getPayload(),
								PayloadMessageCount.class);
				if (payloadMessageCount != null) {
					messageCount = payloadMessageCount;
				}
			} else if (type == RequestType.doorLock/* 锁车门 */) {
				DoorLockResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								DoorLockResponse.class);
				if (controlResponse != null) {
					doorLockServiceStatus = controlResponse;
				}

			} else if (type == RequestType.doorUnlock/* 解锁车门 */) {
				DoorUnLockResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								DoorUnLockResponse.class);
				if (controlResponse != null) {
					doorUnLockServiceStatus = controlResponse;
				}
			} else if (type == RequestType.airClose/* 关闭空调 */) {

				AirCloseResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								AirCloseResponse.class);
				if (controlResponse != null) {
					airCloseServiceStatus = controlResponse;
				}

			} else if (type == RequestType.airOpen/* 打开空调 */) {

				AirOpenResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								AirOpenResponse.class);
				if (controlResponse != null) {
					airOpenServiceStatus = controlResponse;
				}

			} else if (type == RequestType.windowLock/* 锁车窗 */) {

				WindowLockResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								WindowLockResponse.class);
				if (controlResponse != null) {
					windowLockServiceStatus = controlResponse;
				}

			} else if (type == RequestType.windowUnlock/* 解锁车窗 */) {
				WindowUnLockResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								WindowUnLockResponse.class);
				if (controlResponse != null) {
					windowUnLockServiceStatus = controlResponse;
				}
			} else if (type == RequestType.backDoorOpen/* 打开后备箱 */) {
				BackDoorOpenResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								BackDoorOpenResponse.class);
				if (controlResponse != null) {
					backDoorServiceStatus = controlResponse;
				}
			} else if (type == RequestType.backDoorClose/* 关闭后备箱 */) {
				BackDoorCloseRespone controlResponse = PayloadHandler
						.handler(model.getPayload(),
								BackDoorCloseRespone.class);
				if (controlResponse != null) {
					backDoorCloseServiceStatus = controlResponse;
				}
			} else if (type == RequestType.engineClose/* 关闭发动机 */) {

				EngineCloseResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								EngineCloseResponse.class);
				if (controlResponse != null) {
					engineCloseServiceStatus = controlResponse;
				}

			} else if (type == RequestType.engineOpen/* 打开发动机 */) {

				EngineOpenResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								EngineOpenResponse.class);
				if (controlResponse != null) {
					engineOpenServiceStatus = controlResponse;
				}

			} else if (type == RequestType.skylightClose/* 关闭天窗 */) {
				SkylightCloseResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								SkylightCloseResponse.class);
				if (controlResponse != null) {
					skylightCloseServiceStatus = controlResponse;
				}
			} else if (type == RequestType.skylightOpen/* 打开天窗 */) {

				SkylightOpenResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								SkylightOpenResponse.class);
				if (controlResponse != null) {
					skylightOpenServiceStatus = controlResponse;
				}

			} else if (type == RequestType.blink/* 寻车 */) {
				BlinkResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								BlinkResponse.class);
				if (controlResponse != null) {
					blinkServiceStatus = controlResponse;
				}
			} else if (type == RequestType.sendToCar/* 推送位置到车 */) {
				SendToCarResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								SendToCarResponse.class);
				if (controlResponse != null) {
					sendToCarServiceStatus = controlResponse;
				}
			} else if (type == RequestType.faultInfo/* 获取车辆故障列表 */) {
				PayloadFaultList payloadFaultList = PayloadHandler
						.handler(model.getPayload(),
								PayloadFaultList.class);
				if (payloadFaultList != null) {
					payloadFault = payloadFaultList;
				}
			} else if (type == RequestType.vehiclesPosition/* 获取车辆位置 */) {
				PayloadVehiclePosition payloadVehiclePosition = PayloadHandler
						.handler(model.getPayload(),
								PayloadVehiclePosition.class);
				// Both levels are checked, so a missing inner position never erases the stored
				// one.
				if (payloadVehiclePosition != null
						&& payloadVehiclePosition.getPosition() != null) {
					position = payloadVehiclePosition.getPosition();
				}
			} else if (type == RequestType.getDestinationList/* 获取目的地列表 */) {
				PayloadDestinationList payloadDestinationList = PayloadHandler
						.handler(model.getPayload(),
								PayloadDestinationList.class);
				// Checks only for null, so an empty destination list from the server replaces a
				// non-empty stored list.
				if (payloadDestinationList != null
						&& payloadDestinationList.getDestinationList() != null) {
					destinationList = payloadDestinationList
							.getDestinationList();
				}
			} else if (type == RequestType.deleteDestination/* 删除目的地 */) {
				DeleteDestinationResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								DeleteDestinationResponse.class);
				if (controlResponse != null) {
					deleteDestinationResponse = controlResponse;
				}
			} else if (type == RequestType.addDestinationPoi/* 添加目的地 */) {
				AddDestinationResponse controlResponse = PayloadHandler
						.handler(model.getPayload(),
								AddDestinationResponse.class);
				if (controlResponse != null) {
					addDestinationResponse = controlResponse;
				}
			} else if (type == RequestType.updateVehicle) {// 修改用户车辆信息
				UpdateUserVehicleResponse updateResponse = PayloadHandler
						.handler(model.getPayload(),
								UpdateUserVehicleResponse.class);
				if (updateResponse != null) {
					updateUserVehicle = updateResponse;
				}
			} else if (type == RequestType.updatePassword) {// 修改密码
				UpdatePwdResponse updatePwdResponse = PayloadHandler
						.handler(model.getPayload(),
								UpdatePwdResponse.class);
				if (updatePwdResponse != null) {
					updatePwd = updatePwdResponse;
				}
			} else if (type == RequestType.getMaintenance) {
				MaintenanceResponse mainteResponse = PayloadHandler
						.handler(model.getPayload(),
								MaintenanceResponse.class);
				if (mainteResponse != null) {
					maintenanceResponse = mainteResponse;
				}
			} else if (type == RequestType.getMessageList) {
				MessageListVo messageListResponse = PayloadHandler
						.handler(model.getPayload(),
								MessageListVo.class);
				if (messageListResponse != null) {
					messageList = messageListResponse;
				}
			} else if (type == RequestType.getMy4sList) {
				// Parsed into the same class as get4SDataList below, and overwrites the shared
				// get4sDataList field.
				Get4SDataListResponseVO get4sListResponse = PayloadHandler
						.handler(model.getPayload(),
								Get4SDataListResponseVO.class);
				if (get4sListResponse != null) {
					get4sDataList = get4sListResponse;
				}
			} else if (type == RequestType.get4SDataList) {
				Get4SDataListResponseVO get4sListResponse = PayloadHandler
						.handler(model.getPayload(),
								Get4SDataListResponseVO.class);
				if (get4sListResponse != null) {
					get4sDataList = get4sListResponse;
				}
			} else if (type == RequestType.upgradeapp) {
				OnLineUpGradeResponseVo onLineUpGradeResponse = PayloadHandler
						.handler(model.getPayload(),
								OnLineUpGradeResponseVo.class);
				if (onLineUpGradeResponse != null) {
					onLineUpGrade = onLineUpGradeResponse;
				}
			} else if (type == RequestType.addShopToMy4S) {
				AddMy4S addMy4sResponse = PayloadHandler.handler(
						model.getPayload(), AddMy4S.class);
				if (addMy4sResponse != null) {
					addMy4s = addMy4sResponse;
				}
			} else if (type == RequestType.deleteMy4S) {
				DeleteMy4S deleteMy4SResponse = PayloadHandler
						.handler(model.getPayload(), DeleteMy4S.class);
				if (deleteMy4SResponse != null) {
					deleteMy4S = deleteMy4SResponse;
				}
			} else if (type == RequestType.deleteMessage) {
				DeleteMessageVo deleteMessageResponse = PayloadHandler
						.handler(model.getPayload(),
								DeleteMessageVo.class);
				if (deleteMessageResponse != null) {
					deleteMessage = deleteMessageResponse;
				}
			} else if (type == RequestType.deleteAllMessageAll) {
				// Clearing all messages is recorded in the same field as deleting one message.
				DeleteMessageVo deleteMessageResponse = PayloadHandler
						.handler(model.getPayload(),
								DeleteMessageVo.class);
				if (deleteMessageResponse != null) {
					deleteMessage = deleteMessageResponse;
				}
			} else if (type == RequestType.getTripList) {
				VehicleTripsResponseVO vehicleTripResponse = PayloadHandler
						.handler(model.getPayload(),
								VehicleTripsResponseVO.class);
				if (vehicleTripResponse != null) {
					vehicleTrip = vehicleTripResponse;
				}
			} else if (type == RequestType.addOrUpdateMaintenance) {

				AddOrUpdateMaintenaResponse addOrUpdateManitenaResponse = PayloadHandler
						.handler(model.getPayload(),
								AddOrUpdateMaintenaResponse.class);
				if (addOrUpdateManitenaResponse != null) {
					addOrUpdateManitena = addOrUpdateManitenaResponse;
				}

			} else if (type == RequestType.getIllegalList) {

				IllViolation illViolationResponse = PayloadHandler
						.handler(model.getPayload(),
								IllViolation.class);

				if (illViolationResponse != null) {
					illViolations = illViolationResponse;
				}
			} else if (type == RequestType.kickTbox) {

				KickTboxResponseVO kickTboxResponse = PayloadHandler
						.handler(model.getPayload(),
								KickTboxResponseVO.class);
				if (kickTboxResponse != null) {
					kickTbox = kickTboxResponse;
				}

			} else if (type == RequestType.commandStatus) {
				GetCommandResponse commandResponse = PayloadHandler
						.handler(model.getPayload(),
								GetCommandResponse.class);
				if (commandResponse != null) {
					getCommand = commandResponse;
				}
			} else if (type == RequestType.getcommandstatusredis) {
				// Same handling as commandStatus, so the two request types overwrite each other's
				// result in getCommand.
				GetCommandResponse commandResponse = PayloadHandler
						.handler(model.getPayload(),
								GetCommandResponse.class);
				if (commandResponse != null) {
					getCommand = commandResponse;
				}
			} 
			else if(type == RequestType.authenticate){
				// Stores the whole authentication response. The token and user id fields are not
				// updated here.
				AuthenticateResponseVO authResponse = PayloadHandler.handler(model.getPayload(),AuthenticateResponseVO.class);
				if(authResponse != null){
					authenticateResponse = authResponse;
				}
			}
			// Notifying after storage means observers reading getters inside update already see
			// the new value. setChanged is required because Observable ignores notifyObservers
			// while the changed flag is clear.
			setChanged();
			notifyObservers(new TransferData(type, model));

		} else {
			/* 是否异常检查 异常情况下不去取具体数据 */
			setChanged();
			// Observers get the same TransferData shape as on success. They must check for a null
			// model or a non-zero error code themselves, because the getters still return earlier
			// results.
			notifyObservers(new TransferData(type, model));
		}
	}

	/**
	 * Notifies with a null argument before any field is reset, so observers can tell this event
	 * apart from a request result and still see the old values during update. Afterwards only the
	 * listed fields are reset. strToken, strUserId, authenticateResponse, payloadFault and the
	 * message, 4S, trip and command results keep their values.
	 */
	public void clear() {
		setChanged();
		notifyObservers(null);
		tokenBase64 = null;
		vehicleUserInfo = null;
		isDemo = false;
		loginName = null;
		vehicleStatus = null;
		realSearchServiceStatus = null;
		doorUnLockServiceStatus = null;
		doorLockServiceStatus = null;
		airOpenServiceStatus = null;
		airCloseServiceStatus = null;
		backDoorServiceStatus = null;
		blinkServiceStatus = null;
		engineOpenServiceStatus = null;
		engineCloseServiceStatus = null;
		skylightOpenServiceStatus = null;
		skylightCloseServiceStatus = null;
		windowLockServiceStatus = null;
		windowUnLockServiceStatus = null;
		sendToCarServiceStatus = null;

		carFaultList = null;
		messageCount = null;
		destinationList = null;
		position = null;
		deleteDestinationResponse = null;
		addDestinationResponse = null;

	}

	/**
	 * Returns 0 whatever the state. Nothing in this class reads it.
	 */
	public int describeContents() {
		return 0;
	}
}
