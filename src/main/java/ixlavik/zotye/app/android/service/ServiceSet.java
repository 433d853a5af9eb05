/*
 * Maps service-name codes to request flags: one method marks which service reads vehicle status,
 * the other gives a three-way flag for ending a service.
 */
package ixlavik.zotye.app.android.service;

public class ServiceSet {
	public static final String SERVICE_RDL = "RDL";
	public static final String SERVICE_RDU = "RDU";
	/** 服务类型--车辆定位 **/
	public static final String SERVICE_POSITION = "VF";
	/** 服务类型--车辆健康状态 **/
	public static final String SERVICE_HEALTH = "VHS";
	public static final String SERVICE_HBLF = "HBLF";
	public static final String SERVICE_RHOFF = "RHOFF";
	public static final String SERVICE_RHON = "RHON";
	public static final String SERVICE_REOFF = "REOFF";
	public static final String SERVICE_REON = "REON";

	/**
	 * 某个服务的请求是否是读取车辆状态的flag
	 */
	public static boolean getVehicleStatusRequestFlag(final String serviceName) {
		boolean rtn = false;

		// Switching on a String throws NullPointerException when serviceName is null; only
		// SERVICE_HEALTH yields true.
		switch (serviceName) {
			case SERVICE_HEALTH:
				rtn = true;
				break;
			default:
				break;
		}
		return rtn;
	}

	/**
	 * 结束服务的请求flag，其他服务返回null
	 */
	public static Boolean getEndServiceRequestFlag(final String serviceName) {
		Boolean forInfo = null;

		// The result has three states: "VHS" gives true, "VF" gives false, and any other code,
		// such as "RDL", gives null, so callers must check for null before unboxing.
		switch (serviceName) {
			case SERVICE_HEALTH:
				forInfo = true;
				break;
			case SERVICE_POSITION:
				forInfo = false;
				break;
			default:
				break;
		}
		return forInfo;
	}

}
