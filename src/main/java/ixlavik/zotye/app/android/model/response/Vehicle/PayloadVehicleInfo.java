/*
 * Serializable container for the parts of a vehicle-info reply: user info, vehicle info,
 * attributes, service status, vehicle service and an error message. Each part is independently
 * nullable. With only getters and setters, nothing stops an error message and data from being set
 * together.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import ixlavik.zotye.app.android.model.response.control.ServiceStatusVO;
import ixlavik.zotye.app.android.model.response.user.UserInfo;

import java.io.Serializable;

public class PayloadVehicleInfo implements Serializable {
	
	private static final long serialVersionUID = -8621610516366676402L;

	private UserInfo userInfo;
	
	private VehicleInfo vehicleInfo;
	
	private VehicleAttributes vehicleAttributes;
	
	/**
	 * The field is named ServiceStatus with a capital S, while the bean property from its
	 * accessors is serviceStatus. Anything that binds by field name sees the capitalised form.
	 */
	private ServiceStatusVO ServiceStatus;
	
	private VehicleServiceVo vehicleService;
	
	private String errorMessage;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public VehicleInfo getVehicleInfo() {
		return vehicleInfo;
	}

	public void setVehicleInfo(VehicleInfo vehicleInfo) {
		this.vehicleInfo = vehicleInfo;
	}

	public VehicleAttributes getVehicleAttributes() {
		return vehicleAttributes;
	}

	public void setVehicleAttributes(VehicleAttributes vehicleAttributes) {
		this.vehicleAttributes = vehicleAttributes;
	}

	public ServiceStatusVO getServiceStatus() {
		return ServiceStatus;
	}

	/**
	 * No this. is needed, because the parameter serviceStatus differs in case from the field
	 * ServiceStatus, so the assignment targets the field.
	 */
	public void setServiceStatus(ServiceStatusVO serviceStatus) {
		ServiceStatus = serviceStatus;
	}

	public VehicleServiceVo getVehicleService() {
		return vehicleService;
	}

	public void setVehicleService(VehicleServiceVo vehicleService) {
		this.vehicleService = vehicleService;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}	
}
