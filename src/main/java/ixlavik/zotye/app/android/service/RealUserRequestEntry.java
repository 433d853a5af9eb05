/*
 * Builds and posts server requests for the vehicle and user currently cached in the app. Each send
 * method reads the PayloadVehicleInfo held by the NetworkManager singleton's DataStore and checks
 * the fields it needs. It then serializes a request model with Gson, wraps that JSON in a
 * RequestBaseModel, and hands it with a RequestType to NetworkManager.asyncPostRequest. No method
 * returns a result, so responses must be picked up wherever NetworkManager delivers them. The
 * DataStore must already hold the vehicle and user info before any call can send anything; most
 * methods also need a VIN.
 */
package ixlavik.zotye.app.android.service;

import android.util.Log;

import com.google.gson.Gson;

import ixlavik.zotye.app.android.entity.MyCar4SShop;
import ixlavik.zotye.app.android.model.request.RequestBaseModel;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.request.command.CommandStatusRequestVO;
import ixlavik.zotye.app.android.model.request.control.ControlRequestModel;
import ixlavik.zotye.app.android.model.request.fault.SearchFaultRequestModel;
import ixlavik.zotye.app.android.model.request.fours.AddMy4sRequestModel;
import ixlavik.zotye.app.android.model.request.fours.DeleteMy4sInfoRequestModel;
import ixlavik.zotye.app.android.model.request.fours.Get4SDataListRequestModel;
import ixlavik.zotye.app.android.model.request.fours.GetMy4sListRequestModel;
import ixlavik.zotye.app.android.model.request.illegal.IllegalRequestModel;
import ixlavik.zotye.app.android.model.request.kicktbox.KickTobxRequest;
import ixlavik.zotye.app.android.model.request.maintena.AddOrUpdateMaintena;
import ixlavik.zotye.app.android.model.request.message.MessageCountRequestModel;
import ixlavik.zotye.app.android.model.request.message.MessageOpenRequestModel;
import ixlavik.zotye.app.android.model.request.poi.AddDestinationRequestModel;
import ixlavik.zotye.app.android.model.request.poi.DeleteDestinationRequestModel;
import ixlavik.zotye.app.android.model.request.poi.DestinationRequestModel;
import ixlavik.zotye.app.android.model.request.poi.SendToCarRequestModel;
import ixlavik.zotye.app.android.model.request.poi.VehiclePositionRequestModel;
import ixlavik.zotye.app.android.model.request.trip.DeleteVehicleTripRequestModel;
import ixlavik.zotye.app.android.model.request.trip.VehicleTripsRequestModel;
import ixlavik.zotye.app.android.model.request.upgrade.OnLineUpGradeRequest;
import ixlavik.zotye.app.android.model.request.user.AuthenticateRequestVO;
import ixlavik.zotye.app.android.model.request.user.ChangePasswordRequestModel;
import ixlavik.zotye.app.android.model.request.user.UpdateUserVehicle;
import ixlavik.zotye.app.android.model.request.vehicle.RealSearchRequestModel;
import ixlavik.zotye.app.android.model.request.vehicle.VehicleStatusRequestModel;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.zotye.app.android.network.NetworkManager;

/**
 * Implements RequestEntryIF by turning each interface call into one POST. The RequestType picks
 * the endpoint or action, and the model object supplies the body. When the needed data is missing,
 * a method sends nothing and reports no failure to its caller.
 */
public class RealUserRequestEntry implements RequestEntryIF {

	/**
	 * Set once in the constructor from the singleton, so it points at whatever DataStore
	 * NetworkManager held when this object was created. The methods below fetch the store again
	 * through NetworkManager on every call.
	 */
	DataStore dataStore;
	
	/**
	 * NetworkManager.getInstance() must already be usable here, because its getDataStore() is
	 * called during construction.
	 */
	public RealUserRequestEntry() {
		super();
		dataStore = NetworkManager.getInstance().getDataStore();
	}
	
	@Override
	public void sendGetVehicleListRequest() {
		
	}

	/**
	 * Asks the server for the vehicle's status, keyed by the cached VIN. This is the template most
	 * methods below follow: read the info, check it for null, check the VIN, then post the JSON
	 * body, or log when the VIN is absent.
	 */
	@Override
	public void sendGetVehicleStatusRequest() {
		// The info is read fresh on every call, so a vehicle stored in the DataStore after
		// construction is still used.
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		// With no cached info at all, the method returns silently and logs nothing; only the
		// missing-VIN branch below logs.
		if(info != null) {
			// Both checks are needed: calling getVin() on a null vehicle info would throw a
			// NullPointerException before the VIN could be tested.
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
			// The body is Gson's JSON for the model, carried inside RequestBaseModel. The method
			// ends once asyncPostRequest returns and gets no response value here.
			NetworkManager.getInstance().asyncPostRequest(RequestType.vehicleStatus,
					new RequestBaseModel(new Gson().toJson(new VehicleStatusRequestModel(
							info.getVehicleInfo().getVin()))));
			}else{
				// Reached when the vehicle info is missing or has a null VIN; the request is
				// dropped and only this error log records it.
				Log.e("RealUserRequset sendGetVehicleStatusRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Same flow as the status request, with a VIN-only position model and the vehiclesPosition
	 * type.
	 */
	@Override
	public void sendGetVehiclePositonRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
			NetworkManager.getInstance().asyncPostRequest(RequestType.vehiclesPosition,
					new RequestBaseModel(new Gson().toJson(new VehiclePositionRequestModel(
							info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendGetVehiclePositonRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Queries fault information for the cached VIN through SearchFaultRequestModel.
	 */
	@Override
	public void sendGetFaultInfoRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.faultInfo,
						new RequestBaseModel(new Gson().toJson(new SearchFaultRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendGetFaultInfoRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}
	
	/**
	 * Each remote-control method from here through the engine and back-door methods sends the same
	 * VIN-only ControlRequestModel. Only the RequestType differs, so that type alone tells the
	 * server which action to perform.
	 */
	@Override
	public void sendWindowLockRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				// A body built from VIN "X" is the same as the one sendWindowUnlockRequest builds;
				// the windowLock type is what makes this a lock.
				NetworkManager.getInstance().asyncPostRequest(RequestType.windowLock,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendWindowLockRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}
	
	@Override
	public void sendWindowUnlockRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.windowUnlock,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendWindowUnlockRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Door lock follows the same control pattern; the action comes only from RequestType.doorLock.
	 */
	@Override
	public void sendDoorLockRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.doorLock,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendDoorLockRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	@Override
	public void sendDoorUnlockRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.doorUnlock,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendDoorUnlockRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	@Override
	public void sendSkylightCloseRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.skylightClose,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendSkylightCloseRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	@Override
	public void sendSkylightOpenRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.skylightOpen,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendSkylightOpenRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Asks for the blink action with the shared VIN-only control body.
	 */
	@Override
	public void sendBlinkRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.blink,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendBlinkRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Unlike its neighbours, this method uses the VIN given by the caller instead of the cached
	 * one and checks nothing, so a null vin goes straight into the model.
	 */
	@Override
	public void sendGetControlStatusRequest(String vin) {
		Log.e("RealUserReq --- sendGetControlStatusRequest", vin+"vin");
		// The stored status is cleared before posting, so code that reads the DataStore right
		// after this call finds null rather than the result of an earlier query.
		NetworkManager.getInstance().getDataStore().setRealSearchServiceStatus(null);
		NetworkManager.getInstance().asyncPostRequest(RequestType.realSearch,
				new RequestBaseModel(new Gson().toJson(new RealSearchRequestModel(vin))));
	}

	@Override
	public void sendAirOpenRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.airOpen,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendAirOpenRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	@Override
	public void sendAirCloseRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.airClose,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendAirCloseRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Engine start uses the same shared control body; the action is carried only by engineOpen.
	 */
	@Override
	public void sendEngineOpenRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.engineOpen,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendEngineOpenRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	@Override
	public void sendEngineCloseRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.engineClose,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendEngineCloseRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Lists the saved destination POIs for the cached VIN.
	 */
	@Override
	public void sendGetDestinationList() {
		//整车目的地poi列表查询
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.getDestinationList,
						new RequestBaseModel(new Gson().toJson(new DestinationRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendGetDestinationList", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}
	
	/**
	 * Adds a POI for the cached vehicle. All six strings are forwarded unchanged, with no checks
	 * on format or null, so the coordinates and creation time must already be in the form the
	 * server expects.
	 */
	@Override
	public void sendAddDestination(String name, String address ,String phone,String latitude,String longitude,String creattime) {
		//新增poi
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.addDestinationPoi,
						new RequestBaseModel(new Gson()
								.toJson(new AddDestinationRequestModel(info
										.getVehicleInfo().getVin(), name, address, phone, latitude, longitude, creattime))));
			}else{
				Log.e("RealUserRequset sendAddDestination", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Fetches the message list. It uses the same VIN-only MessageCountRequestModel as the count
	 * request; the RequestType alone tells the two apart.
	 */
	@Override
	public void sendGetMsgListRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.getMessageList,
						new RequestBaseModel(new Gson()
								.toJson(new MessageCountRequestModel(info
										.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendGetMsgListRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}
	
	/**
	 * Opens one message by id. The VIN is not needed, so only the info is checked, and a missing
	 * info drops the request without a log.
	 */
	@Override
	public void sendOpenMsgRequest(int mid) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			// The int id is sent as its decimal string, so mid 42 is serialized as "42".
			NetworkManager.getInstance().asyncPostRequest(
					RequestType.openMessage,
					new RequestBaseModel(new Gson()
							.toJson(new MessageOpenRequestModel(Integer
									.toString(mid)))));
		}
	}
	
	@Override
	public void sendGetMsgCountRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.getMessageCount,
						new RequestBaseModel(new Gson()
								.toJson(new MessageCountRequestModel(info
										.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendGetMsgCountRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}
	
	/**
	 * Reuses MessageOpenRequestModel with the same id-as-string conversion; only
	 * RequestType.deleteMessage makes this a delete instead of an open.
	 */
	@Override
	public void sendDeleteMsgRequest(int mid) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			NetworkManager.getInstance().asyncPostRequest(
					RequestType.deleteMessage,
					new RequestBaseModel(new Gson()
							.toJson(new MessageOpenRequestModel(Integer
									.toString(mid)))));
		}
	}

	/**
	 * Reads the user's maintenance settings. The body is again a VIN-only
	 * MessageCountRequestModel, while the getMaintenance type selects the endpoint.
	 */
	@Override
	public void sendGetMaintenance() {
		// 获取该用户的保养设置
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.getMaintenance,
						new RequestBaseModel(new Gson()
								.toJson(new MessageCountRequestModel(info
										.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendGetMaintenance", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Creates or updates maintenance settings. The model gets the VIN, then intervalMileage,
	 * intervalTime, lastMileage, lastTime and id in that order. Mileages and the last time are
	 * strings; the interval time and id are ints.
	 */
	@Override
	public void sendAddOrUpdateMaintenance(String intervalMileage,int intervalTime, String lastMileage, String lastTime, int id) {
		// 发送新增或修改保养设置
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.addOrUpdateMaintenance,
						new RequestBaseModel(new Gson()
								.toJson(new AddOrUpdateMaintena(info
										.getVehicleInfo().getVin(), intervalMileage, intervalTime, lastMileage,lastTime, id))));
			}else{
				Log.e("RealUserRequset sendAddOrUpdateMaintenance", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Searches 4S shops by keyword. The search body holds only the keyword and no VIN, so only the
	 * presence of cached info gates it.
	 */
	@Override
	public void sendGet4SDataList(String keyword) {
		//4s店查询
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.get4SDataList,
						new RequestBaseModel(new Gson()
								.toJson(new Get4SDataListRequestModel(keyword))));
		}
	}

	/**
	 * Lists the 4S shops linked to the cached VIN.
	 */
	@Override
	public void sendGetMy4sList() {
		//查询我的4s店列表
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.getMy4sList,
						new RequestBaseModel(new Gson()
								.toJson(new GetMy4sListRequestModel(info
										.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendGetMy4sList", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	@Override
	public void sendGetMy4sInfo(int id) {
	}

	/**
	 * Switches the main 4S shop. The body is a MyCar4SShop entity with only its id set, serialized
	 * directly rather than through a request model.
	 */
	@Override
	public void sendChangeMy4s(int id) {
		//更换主4s店
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		// The entity is built before the null check, so when info is null it is created and then
		// discarded.
		MyCar4SShop my4s = new MyCar4SShop();
		my4s.setId(id);
		if (info != null) {
			NetworkManager.getInstance().asyncPostRequest(
					RequestType.changeMy4s,
					new RequestBaseModel(new Gson()
							.toJson(my4s)));
		}
	}

	/**
	 * Requests traffic-violation records for the cached VIN.
	 */
	@Override
	public void sendGetIllegalRequest() {
		//获取违章
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.getIllegalList,
						new RequestBaseModel(new Gson()
								.toJson(new IllegalRequestModel(info
										.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendGetIllegalRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Queries trips for the cached VIN between startTime and stopTime. Both are forwarded as the
	 * caller formatted them, with no parsing or ordering check.
	 */
	@Override
	public void sendGetTripQueryRequest(String startTime, String stopTime) {
		// 发送行车日志查询
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.getTripList,
						new RequestBaseModel(new Gson()
								.toJson(new VehicleTripsRequestModel(
														info.getVehicleInfo()
																.getVin(),
														startTime, stopTime))));
			}else{
				Log.e("RealUserRequset sendGetTripQueryRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}

	}

	/**
	 * Deletes one trip, identified by the VIN, the long tripId and the trip's startTime string,
	 * all placed in one DeleteVehicleTripRequestModel.
	 */
	@Override
	public void sendTripDelRequest(long tripId, String startTime) {
		// 删除行车日志
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager
						.getInstance()
						.asyncPostRequest(
								RequestType.deleteTrip,
								new RequestBaseModel(new Gson()
										.toJson(new DeleteVehicleTripRequestModel(
												info.getVehicleInfo().getVin(),
												tripId, startTime))));
			}else{
				Log.e("RealUserRequset sendTripDelRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Pushes a POI to the car. It takes the same six parameters as sendAddDestination but posts
	 * them as a sendToCar request.
	 */
	@Override
	public void sendPoiToCarRequest(String name ,String address ,String phone ,String latitude ,String longitude ,String creattime) {
		// Poi 下发车机 
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				// The body carries the VIN, the POI name, address and phone, the coordinates and the
				// creation time exactly as the caller supplied them.
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.sendToCar,
						new RequestBaseModel(new Gson()
								.toJson(new SendToCarRequestModel(info
										.getVehicleInfo().getVin(),	name,
										address, phone ,
										latitude ,longitude ,creattime))));
			}else{
				Log.e("RealUserRequset sendPoiToCarRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Tailgate open and close follow the same VIN-only control pattern.
	 */
	@Override
	public void sendBackDoorOpenRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.backDoorOpen,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendBackDoorOpenRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	@Override
	public void sendBackDoorCloseRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.backDoorClose,
						new RequestBaseModel(new Gson().toJson(new ControlRequestModel(
								info.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendBackDoorCloseRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Deletes a saved destination by its pid alone; no VIN goes into the body, so only the
	 * presence of cached info is checked.
	 */
	@Override
	public void sendDeleteDestination(int pid) {
		//删除poi
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			NetworkManager.getInstance().asyncPostRequest(RequestType.deleteDestination,
					new RequestBaseModel(new Gson().toJson(new DeleteDestinationRequestModel(pid))));
		}
	}

	/**
	 * Changes the password. This method is keyed on the cached user id rather than the VIN.
	 */
	@Override
	public void sendUpdatePasswordRequest(String oldPassword, String newPassword) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info!=null) {
			// The old and new passwords go into the body unchanged, next to the user id.
			if(info.getUserInfo()!=null&&info.getUserInfo().getUserId()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.updatePassword,
						new RequestBaseModel(new Gson().toJson(new ChangePasswordRequestModel(
								info.getUserInfo().getUserId(),
								oldPassword,
								newPassword))));
			}else {
				Log.e("RealUserRequset sendUpdatePasswordRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Updates the phone number and registration number. It needs a non-null VIN and a non-null
	 * user info, but the user id itself is not checked, so it may be null.
	 */
	@Override
	public void sendUpdateUserVehicleInfo(String phone, String registrationNumber) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info!=null) {
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null&&info.getUserInfo()!=null){
				// The model receives the VIN, phone, registrationNumber and user id in that order.
				NetworkManager.getInstance().asyncPostRequest(RequestType.updateVehicle,
						new RequestBaseModel(new Gson().toJson(new UpdateUserVehicle(
								info.getVehicleInfo().getVin(),
								phone,
								registrationNumber,
								info.getUserInfo().getUserId()))));
		}else{
			Log.e("RealUserRequset sendUpdateUserVehicleInfo", "info.getVehicleInfo().getVin() 为空--------");
		}
		}
	}

	/**
	 * Checks for an app upgrade. Only the caller's version string varies between calls; the other
	 * model argument is fixed.
	 */
	@Override
	public void sendUpGradeAppRequese(String version) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//这个接口不用判断VIN为null
			NetworkManager.getInstance().asyncPostRequest(
					RequestType.upgradeapp,
					new RequestBaseModel(new Gson()
							.toJson(new OnLineUpGradeRequest("1", version))));
		}
	}

	/**
	 * Links the shop with the given id to the cached VIN as one of the user's 4S shops.
	 */
	@Override
	public void sendAddMy4s(int id) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.addShopToMy4S,
						new RequestBaseModel(new Gson()
								.toJson(new AddMy4sRequestModel(info
										.getVehicleInfo().getVin(), id))));
			}else{
				Log.e("RealUserRequset sendAddMy4s", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Deletes all messages for the cached VIN.
	 */
	@Override
	public void sendDeleteMsgAllRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				// The two-argument MessageOpenRequestModel gets the VIN and a null id. With
				// default Gson settings, null fields are left out of the JSON, so that field does
				// not appear in the body.
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.deleteAllMessageAll,
						new RequestBaseModel(new Gson()
								.toJson(new MessageOpenRequestModel(info
										.getVehicleInfo().getVin(), null))));
			}else{
				Log.e("RealUserRequset sendDeleteMsgAllRequest", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	/**
	 * Removes a linked 4S shop by id only; the VIN is not sent.
	 */
	@Override
	public void sendDeleteMy4S(int id) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.deleteMy4S,
						new RequestBaseModel(new Gson()
								.toJson(new DeleteMy4sInfoRequestModel(id))));
		}
	}

	/**
	 * Sends a kickTbox request carrying only the cached VIN.
	 */
	@Override
	public void sendKICKTBOX() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.kickTbox,
						new RequestBaseModel(new Gson()
								.toJson(new KickTobxRequest(info
										.getVehicleInfo().getVin()))));
			}else{
				Log.e("RealUserRequset sendKICKTBOX", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
		
	}

	/**
	 * Polls the status of a command identified by customerServiceId for the cached VIN.
	 */
	@Override
	public void sendGetCommand(String customerServiceId) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(
						RequestType.commandStatus,
						new RequestBaseModel(new Gson()
								.toJson(new CommandStatusRequestVO(info
										.getVehicleInfo().getVin(), customerServiceId))));
			}else{
				Log.e("RealUserRequset sendGetCommand", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
		
	}

	/**
	 * Authenticates the cached user against the cached vehicle. A single condition checks info,
	 * user info and vehicle info, but the user id and VIN themselves are not checked. If either is
	 * null, default Gson leaves it out of the JSON.
	 */
	@Override
	public void sendGetAuthenticate() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		// When any of the three objects is null, the request is skipped silently, with no log in
		// any case.
		if(info != null&&info.getUserInfo()!=null&&info.getVehicleInfo()!=null) {
				NetworkManager.getInstance().asyncPostRequest(RequestType.authenticate,
						new RequestBaseModel(new Gson().toJson(new AuthenticateRequestVO(info.getUserInfo().getUserId(),info.getVehicleInfo().getVin()))));
		}
	}

	/**
	 * Builds the same body as sendGetCommand but posts it with the getcommandstatusredis type, so
	 * the two differ only in the endpoint they reach.
	 */
	@Override
	public void sendRedisCommand(String customerServiceId) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
		if(info != null) {
			//不为null再发
			if(info.getVehicleInfo()!=null&&info.getVehicleInfo().getVin()!=null){
				NetworkManager.getInstance().asyncPostRequest(RequestType.getcommandstatusredis,
						new RequestBaseModel(new Gson().toJson(new CommandStatusRequestVO(
								info.getVehicleInfo().getVin(), customerServiceId))));
			}else{
				// The log tag text is the same as sendGetCommand's, so a missing VIN logs the same
				// line in both methods.
				Log.e("RealUserRequset sendGetCommand", "info.getVehicleInfo().getVin() 为空--------");
			}
		}
	}

	

}
