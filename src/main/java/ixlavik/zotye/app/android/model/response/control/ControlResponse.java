package ixlavik.zotye.app.android.model.response.control;

import java.io.Serializable;

/**
 * Shared result shape for vehicle commands and other replies that carry a service status. Most
 * subclasses only change the type; MaintenanceResponse and DeleteDestinationResponse add fields.
 */
public class ControlResponse implements Serializable {

	private ServiceStatusVO ServiceStatus;

	public ServiceStatusVO getServiceStatus() {
		return ServiceStatus;
	}

	public void setServiceStatus(ServiceStatusVO serviceStatus) {
		ServiceStatus = serviceStatus;
	}

	@Override
	public String toString() {
		// An unset status prints as "null" rather than throwing.
		return "ControlResponse [ServiceStatus=" + ServiceStatus + "]";
	}

}
