/*
 * Serializable wrapper around a single VehicleStatus.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class PayloadVehicleStatus implements Serializable {

	private static final long serialVersionUID = 6964543522560190307L;
	
	/**
	 * The field shares its type's name, VehicleStatus; in expressions the simple name resolves to
	 * the field, so the setter assigns it without this.
	 */
	private VehicleStatus VehicleStatus;

	public VehicleStatus getVehicleStatus() {
		return VehicleStatus;
	}

	public void setVehicleStatus(VehicleStatus vehicleStatus) {
		VehicleStatus = vehicleStatus;
	}
}
