/*
 * Serializable wrapper for a list of ServiceContext entries; the setter stores the given list
 * reference, and the getter returns it, null if unset.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;
import java.util.List;

public class ServiceDataVo implements Serializable{

	private List<ServiceContext> serviceList;

	public List<ServiceContext> getServiceList() {
		return serviceList;
	}

	public void setServiceList(List<ServiceContext> serviceList) {
		this.serviceList = serviceList;
	}

}
