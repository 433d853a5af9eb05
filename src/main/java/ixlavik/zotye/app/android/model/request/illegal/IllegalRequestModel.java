/*
 * Carries the VIN alone, fixed at construction, with no accessors.
 */
package ixlavik.zotye.app.android.model.request.illegal;

/**
 * Traffic violation query.
 */
public class IllegalRequestModel {

	private String vin;

	public IllegalRequestModel(String vin) {
		this.vin = vin;
	}
}
