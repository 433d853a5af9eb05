/*
 * Turns a RequestType into the absolute URL of its server endpoint. Each endpoint is a static
 * final string built once, when the class loads, by joining BASE_URL and a path. The one static
 * method, getRequestURL, picks a string with a switch, so callers need no instance. The method
 * reads only these constants. Because BASE_URL is fixed when the class loads, the system property
 * must be set before the class is first used for it to take effect.
 */
package ixlavik.zotye.app.android.network;

import ixlavik.zotye.app.android.model.request.RequestType;

/**
 * Maps each RequestType to the server URL for that request. Every endpoint is a constant
 * built from BASE_URL, so a host or context change is made in one place.
 */
public class URLMapping {
	/**
	 * Read once, when the class loads: the system property telematics.base.url, or the
	 * production server.
	 */
	private static final String BASE_URL = System.getProperty("telematics.base.url", "https://app.telematics.example/telematics-services-wc/");
	/**
	 * Each path is joined to BASE_URL by plain string concatenation, with no handling of
	 * separators. The result is the BASE_URL text followed by the literal path, for example
	 * BASE_URL followed by /api/users/login.
	 */
	private static final String LOGIN = BASE_URL + "/api/users/login";
	private static final String GET_VEHICLELIST_OF_USER = BASE_URL + "/api/users/vehicles";
	private static final String GET_VEHICLE_ATTRIBUTE = BASE_URL + "/api/vehicles/attributes";
	private static final String GET_USERINFO = BASE_URL + "/api/users/details";
	private static final String UPDATE_VEHICLEINFO = BASE_URL + "/api/vehicles/update";
	private static final String UPDATE_PASSWORD = BASE_URL + "/api/users/newpwd";
	private static final String GET_VEHICLES_POSITION = BASE_URL + "/api/vehicles/position";
	private static final String GET_FAULTINFO = BASE_URL + "/api/vehicles/getFault";
	private static final String REAL_SEARCH = BASE_URL + "/api/vehicles/getCanData";
	private static final String VEHICLE_STATUS = BASE_URL + "/api/vehicles/status";
	/**
	 * The remote-control endpoints come in pairs: lock/unlock, engine, air, trunk, window and
	 * skylight. Each half of a pair is reached by its own RequestType case below.
	 */
	private static final String CONTROL_DOOR_LOCK = BASE_URL + "/api/vehicles/lock";
	private static final String CONTROL_DOOR_UNLOCK = BASE_URL + "/api/vehicles/unlock";
	private static final String CONTROL_BLIND = BASE_URL + "/api/vehicles/honkBlink";
	private static final String CONTROL_ENGINE_OPEN = BASE_URL + "/api/vehicles/engineOpen";
	private static final String CONTROL_ENGINE_CLOSE = BASE_URL + "/api/vehicles/engineClose";
	private static final String CONTROL_AIR_OPEN = BASE_URL + "/api/vehicles/airOpen";
	private static final String CONTROL_AIR_CLOSE = BASE_URL + "/api/vehicles/airClose";
	private static final String CONTROL_BACKDOOR_OPEN = BASE_URL + "/api/vehicles/openTrunk";
	private static final String CONTROL_BACKDOOR_CLOSE = BASE_URL + "/api/vehicles/closeTrunk";
	private static final String CONTROL_WINDOW_UNLOCK = BASE_URL + "/api/vehicles/windowUnlock";
	private static final String CONTROL_WINDOW_LOCK = BASE_URL + "/api/vehicles/windowLock";
	private static final String CONTROL_SKYLIGHT_OPEN = BASE_URL + "/api/vehicles/skylightOpen";
	private static final String CONTROL_SKYLIGHT_CLOSE = BASE_URL + "/api/vehicles/skylightClose";
	/**
	 * Destination endpoints: list, add, delete, set level and send to car. Each is picked by the
	 * RequestType case of the same meaning.
	 */
	private static final String GET_DESTINATION_LIST = BASE_URL + "/api/vehicles/getDestinationList";
	private static final String ADD_DESTINATION = BASE_URL + "/api/vehicles/addDestinationPoi";
	private static final String DELETE_DESTINATION = BASE_URL + "/api/vehicles/deleteDestination";
	private static final String SET_DESTINATION_LEVEL = BASE_URL + "/api/vehicles/setDestinationLevel";
	private static final String SENDTOCAR = BASE_URL + "/api/vehicles/sendToCar";
	private static final String GETMAINTENANCE = BASE_URL + "/api/vehicles/getMaintenance";
	private static final String ADDORUPDATEMAINTENANCE = BASE_URL + "/api/vehicles/addOrUpdateMaintenance";
	/**
	 * Endpoints for the 4S shop list and for the user's own 4S shops. Each constant name follows
	 * the last segment of its /api/vehicles path.
	 */
	private static final String GET_4S_DATALIST = BASE_URL + "/api/vehicles/get4SDataList";
	private static final String GET_MY4S_LIST = BASE_URL + "/api/vehicles/getMy4sList";
	private static final String GET_MY4S_INFO = BASE_URL + "/api/vehicles/getMy4sInfo";
	private static final String CHANGE_MY4S = BASE_URL + "/api/vehicles/changeMy4s";
	private static final String DELETE_MY4S = BASE_URL + "/api/vehicles/deleteMy4s";
	private static final String ADDSHOP_MY4S = BASE_URL + "/api/vehicles/addShopToMy4S";
	private static final String GET_ILLEGAL_LIST = BASE_URL + "/api/vehicles/getIllegalList";
	private static final String GET_TRIP_LIST = BASE_URL + "/api/vehicles/trips";
	/**
	 * The trip delete path sits under the trip list path, so changing the list path here does not
	 * change this one.
	 */
	private static final String DELETE_TRIP = BASE_URL + "/api/vehicles/trips/delete";
	private static final String GET_MESSAGELIST = BASE_URL + "/api/vehicles/getMessageList";
	private static final String OPEN_MESSAGE = BASE_URL + "/api/vehicles/openMessage";
	private static final String GET_MESSAGE_COUNT = BASE_URL + "/api/vehicles/getMessageCount";
	private static final String DELETE_MESSAGE = BASE_URL + "/api/vehicles/deleteMessage";
	private static final String DELETE_MESSAGEAll = BASE_URL + "/api/vehicles/deleteMessageAll";
	private static final String UPGRADE_APP = BASE_URL + "api/users/appversion";
	private static final String KICKTBOX = BASE_URL + "/api/vehicles/kick";
	private static final String GET_COMMAND = BASE_URL + "/api/vehicles/getCommandStatus";
	private static final String GETCOMMANDSTATUSREDIS = BASE_URL + "/api/vehicles/getCommandStatusRedis";
	private static final String AUTHENTICATE_USER = BASE_URL + "/api/vehicles/authenticate";

	private String weizhang = "http://203.0.113.10:9091/logic/maintenance/GetMaintenance?vin=LJ8B2C3D0EB800017";
	private String ss="http://203.0.113.10:9093/logic//GetMy4sList?vin=LJ8B2C3D0EB800017&token=TOKEN_PLACEHOLDER";
	private String ss2="http://203.0.113.10:9093/GetIllegalList?vin=LJ8B2C3D0EB800017";
	private String ss3="http://203.0.113.10:9093/logic/message/GetMessageList?vin=LJ8B2C3D0EB800017";
	private String ss4="http://203.0.113.10:9093/logic/message/OpenMessage?messageId=1";
	private String ss5="http://203.0.113.10:9093/logic/users/pwd/7?userId=7&oldPassword=OLD_PASSWORD_PLACEHOLDER&newPassword=NEW_PASSWORD_PLACEHOLDER";
	private String vin = "LJ8B2C3D0EB800017";
	private String addorup = "http://203.0.113.10:9091/logic/maintenance/AddOrUpdateMaintenance?vin=LJ8B2C3D0EB800017&intervalMileage=3000&intervalTime=65&lastMileage=10230&lastTime=2015-04-29&id=1";
	private String fourlist = "http://203.0.113.10:9091/logic/maintenance/Get4SDataList?keyword=4s";
	private String addfourlist = "http://203.0.113.10:9091/logic/maintenance/addToMy4SShop?vin=LJ8B2C3D0EB800017&id=10";
	private String myfourlist = "http://203.0.113.10:9091/logic/maintenance/GetMy4sList?vin=LJ8B2C3D0EB800017";
	private String getmyfourinfo = "http://203.0.113.10:9091/logic/maintenance/GetMy4sInfo?id=1";
	private String changemyfourinfo = "http://203.0.113.10:9091/logic/maintenance/ChangeMy4s?id=2";
	private String deletemyfour="http://203.0.113.10:9091/logic/maintenance/DelMy4sInfo?id=4";
	private String getmessageinfo="http://203.0.113.10:9093/logic/message/GetMessageList?vin=LJ8B2C3D0EB800017";
	private String openmessageinfo="http://203.0.113.10:9093/logic/message/OpenMessage?messageId=9";
	private String deletemessageinfo="http://203.0.113.10:9093/logic/message/DeleteMessage?vin=LJ8B2C3D0EB800017";
	private String deleteMessageOne="http://203.0.113.10:9093/logic/message/DeleteMessage?ids=6";
	private String carShuxing="http://203.0.113.10:9093/vehicles/LJ8B2C3D0EB800017/attributes";//车辆属性
	private String sendToCar="http://203.0.113.10:9093/logic/destination/SendToCar?vin=LJ8B2C3D0EB800017&name=zx&address=xqm&phone=12345678909&latitude=22.231&longitude=23.211";
	private String carGunJi="http://203.0.113.10:9093/trips/getTripsList?vin='LJ8B2C3D0EB800017'&startTime='2015-04-16 01:15:00'&stopTime='2015-05-13 01:15:00'";
    /**
     * Returns the URL constant for the given type. For example, RequestType.doorLock returns
     * CONTROL_DOOR_LOCK. A type with no case falls to default and throws, so each new RequestType
     * value needs a case added here. Passing null throws NullPointerException, because a Java
     * switch on a null enum reference does so before any case is tested.
     */
    public static String getRequestURL(RequestType type){
    	// Left without a value here. Java accepts the later return because each case assigns url
    	// before its break and default throws.
    	String url;
    	switch (type) {
		case login://登录
			url=LOGIN;
			break;
		case vehicleListOfUser://根据用户获取注册车型列表
			url = GET_VEHICLELIST_OF_USER;
			break;
		case vehicleAttribute://车辆属性
			url = GET_VEHICLE_ATTRIBUTE;
			break;
		case userInfo://获取用户信息
			url = GET_USERINFO;
			break;
		case updateVehicle://更新车辆信息
			url = UPDATE_VEHICLEINFO;
			break;
		case updatePassword://修改密码
			url = UPDATE_PASSWORD;
			break;
		case vehiclesPosition://车辆位置信息
			url = GET_VEHICLES_POSITION;
			break;
		case faultInfo://故障信息
			url = GET_FAULTINFO;
			break;
		case realSearch://查询实时can
			url = REAL_SEARCH;
			break;
		case vehicleStatus:// 车辆状态
			url = VEHICLE_STATUS;
			break;
		case doorLock://车门上锁
			url = CONTROL_DOOR_LOCK;
			break;	
		case doorUnlock://车门解锁
			url = CONTROL_DOOR_UNLOCK;
			break;	
		case blink://紧急闪光
			url = CONTROL_BLIND;
			break;
		// The engine, air, trunk, window and skylight cases each map to one half of their endpoint
		// pair. Swapping the two halves of a pair would send the opposite command for that
		// RequestType.
		case engineOpen:
			url = CONTROL_ENGINE_OPEN;
			break;
		case engineClose:
			url = CONTROL_ENGINE_CLOSE;
			break;
		case airOpen:
			url = CONTROL_AIR_OPEN;
			break;
		case airClose:
			url = CONTROL_AIR_CLOSE;
			break;
		case backDoorOpen:
			url = CONTROL_BACKDOOR_OPEN;
			break;
		case backDoorClose:
			url = CONTROL_BACKDOOR_CLOSE;
			break;
		case windowUnlock:
			url = CONTROL_WINDOW_UNLOCK;
			break;
		case windowLock:
			url = CONTROL_WINDOW_LOCK;
			break;
		case skylightOpen:
			url = CONTROL_SKYLIGHT_OPEN;
			break;
		case skylightClose:
			url = CONTROL_SKYLIGHT_CLOSE;
			break;
		case getDestinationList://获取目的地列表
			url = GET_DESTINATION_LIST;
			break;
		case addDestinationPoi://添加目的地 
			url = ADD_DESTINATION;
			break;
		case deleteDestination://删除目的地
			url = DELETE_DESTINATION;
			break;
		case setDestinationLevel://设置常用目的地
			url = SET_DESTINATION_LEVEL;
			break;
		// From here the cases cover destinations, maintenance and 4S shops. Each type maps to its
		// own constant; no two cases share a URL.
		case sendToCar:
			url = SENDTOCAR;
			break;
		case getMaintenance:
			url = GETMAINTENANCE;
			break;
		case addOrUpdateMaintenance://保养信息
			url = ADDORUPDATEMAINTENANCE;
			break;
		case get4SDataList:
			url = GET_4S_DATALIST;
			break;
		case getMy4sList:
			url = GET_MY4S_LIST;
			break;
		case getMy4sInfo:
			url = GET_MY4S_INFO;
			break;
		case changeMy4s:
			url = CHANGE_MY4S;
			break;
		case deleteMy4S:
			url = DELETE_MY4S;
			break;
		case addShopToMy4S:
			url = ADDSHOP_MY4S;
			break;

		// The illegal-list and trip cases map to the vehicle endpoints declared with the other
		// list and delete constants above.
		case getIllegalList:
			url = GET_ILLEGAL_LIST;
			break;	
		case getTripList:
			url = GET_TRIP_LIST;
			break;

		case deleteTrip:
			url = DELETE_TRIP;
			break;	
		// The message cases map to separate list, open, count, delete and delete-all endpoints.
		// Each takes its own RequestType value.
		case getMessageList:
			url = GET_MESSAGELIST;
			break;	
		case openMessage:
			url = OPEN_MESSAGE;
			break;	
		case getMessageCount:
			url = GET_MESSAGE_COUNT;
			break;	
		case deleteMessage:
			url = DELETE_MESSAGE;
			break;	
		// Returns DELETE_MESSAGEAll, a separate endpoint from DELETE_MESSAGE. The choice between
		// deleting some messages and deleting all of them is made by the RequestType, not by a
		// request parameter.
		case deleteAllMessageAll:
			url = DELETE_MESSAGEAll;
			break;
		// upgradeapp is the only case whose endpoint is under /api/users apart from login, user
		// info and password. The rest are under /api/vehicles.
		case upgradeapp:
			url = UPGRADE_APP;
			break;	
		case kickTbox:
			url = KICKTBOX;
			break;	
		// commandStatus and getcommandstatusredis are separate types that map to separate
		// endpoints, getCommandStatus and getCommandStatusRedis. A caller chooses between them by
		// type.
		case commandStatus:
			url = GET_COMMAND;
			break;
		case getcommandstatusredis:
			url = GETCOMMANDSTATUSREDIS;
			break;	
		// authenticate maps to AUTHENTICATE_USER. That path is under /api/vehicles, not /api/users
		// as for login.
		case authenticate:
			url = AUTHENTICATE_USER;
			break;	
		// Reached only by a RequestType value with no case above. It throws an unchecked
		// RuntimeException, so the caller gets no URL and no null.
		default:
			throw new RuntimeException("unknow request type");
		}
    	// Only reached after a case has assigned url, so the returned value is always one of the
    	// constants above and never null.
    	return url;
    }
}
