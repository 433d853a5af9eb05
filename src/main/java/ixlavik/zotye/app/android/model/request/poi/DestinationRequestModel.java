/*
 * Carries the VIN alone, fixed at construction, with no accessors.
 */
package ixlavik.zotye.app.android.model.request.poi;

/**
 * Destination list query.
 */
public class DestinationRequestModel {

	private String vin;

	public DestinationRequestModel(String vin) {
		this.vin = vin;
	}
}
