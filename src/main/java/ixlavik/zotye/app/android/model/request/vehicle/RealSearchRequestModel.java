/*
 * Carries the VIN alone, fixed at construction, with no accessors.
 */
package ixlavik.zotye.app.android.model.request.vehicle;

/**
 * Live status query (getCanData).
 */
public class RealSearchRequestModel {

	private String vin;

	public RealSearchRequestModel(String vin) {
		this.vin = vin;
	}
}
