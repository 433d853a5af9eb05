/*
 * Serializable entry of three strings, serviceNameCN, serviceSelected and serviceCode, all null
 * until set. serviceSelected is text, not a boolean. With no explicit serialVersionUID, Java
 * derives one from the class shape, so adding a field changes it.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class ServiceContext implements Serializable {

	private String serviceNameCN;

	private String serviceSelected;

	private String serviceCode;

	public String getServiceNameCN() {
		return serviceNameCN;
	}

	public void setServiceNameCN(String serviceNameCN) {
		this.serviceNameCN = serviceNameCN;
	}

	public String getServiceSelected() {
		return serviceSelected;
	}

	public void setServiceSelected(String serviceSelected) {
		this.serviceSelected = serviceSelected;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

}
