/*
 * Carries the VIN alone, fixed at construction, with no accessors.
 */
package ixlavik.zotye.app.android.model.request.poi;

/**
 * Vehicle position query.
 */
public class VehiclePositionRequestModel {

	private String vin;

	public VehiclePositionRequestModel(String vin) {
		this.vin = vin;
	}
}
