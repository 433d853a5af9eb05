/*
 * Wraps a success flag and a ServiceDataVo; success is a Boolean object, so it may be null.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

/**
 * The services booked for the vehicle.
 */
public class VehicleServiceVo implements Serializable {

	private Boolean success;
	private ServiceDataVo data;

	public Boolean getSuccess() {
		return success;
	}

	public ServiceDataVo getData() {
		return data;
	}
}
