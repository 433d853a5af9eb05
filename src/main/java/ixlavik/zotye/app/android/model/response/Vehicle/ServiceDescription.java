/*
 * Serializable description of one service: a serviceType string and two boxed flags,
 * serviceEnabled and vehicleCapable, each null until set.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class ServiceDescription implements Serializable {

	private static final long serialVersionUID = -1938340824040195387L;

	private String serviceType;

	/**
	 * Boxed Boolean, so each flag has three states: true, false or null. Unboxing a null in a
	 * condition throws NullPointerException, so callers must check for null first.
	 */
	private Boolean serviceEnabled;

	private Boolean vehicleCapable;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public Boolean getVehicleCapable() {
		return vehicleCapable;
	}

	public void setVehicleCapable(Boolean vehicleCapable) {
		this.vehicleCapable = vehicleCapable;
	}

	public Boolean getServiceEnabled() {
		return serviceEnabled;
	}

	public void setServiceEnabled(Boolean serviceEnabled) {
		this.serviceEnabled = serviceEnabled;
	}
}
