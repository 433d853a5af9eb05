/*
 * Carries the VIN alone, fixed at construction, with no accessors.
 */
package ixlavik.zotye.app.android.model.request.fault;

/**
 * Fault list query for one vehicle.
 */
public class SearchFaultRequestModel {

	private String vin;

	public SearchFaultRequestModel(String vin) {
		this.vin = vin;
	}
}
