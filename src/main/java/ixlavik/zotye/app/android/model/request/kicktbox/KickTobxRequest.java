/*
 * Carries the VIN alone, fixed at construction, with no accessors.
 */
package ixlavik.zotye.app.android.model.request.kicktbox;

/**
 * Asks whether the vehicle's T-box is active.
 */
public class KickTobxRequest {

	private String vin;

	public KickTobxRequest(String vin) {
		this.vin = vin;
	}
}
