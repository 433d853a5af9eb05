/*
 * Carries the VIN alone, fixed at construction, with no accessors.
 */
package ixlavik.zotye.app.android.model.request.vehicle;

/**
 * Vehicle status query.
 */
public class VehicleStatusRequestModel {

	private String vin;

	public VehicleStatusRequestModel(String vin) {
		this.vin = vin;
	}
}
