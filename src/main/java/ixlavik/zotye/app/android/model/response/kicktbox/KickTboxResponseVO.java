/*
 * Response holder for one ServiceKickStatusVO. With only the default constructor, the status stays
 * null until setServiceStatus runs.
 */
package ixlavik.zotye.app.android.model.response.kicktbox;

import java.io.Serializable;

public class KickTboxResponseVO implements Serializable{

	private ServiceKickStatusVO ServiceStatus;

	public ServiceKickStatusVO getServiceStatus() {
		return ServiceStatus;
	}

	public void setServiceStatus(ServiceKickStatusVO ServiceStatus) {
		this.ServiceStatus = ServiceStatus;
	}
	
	
}
