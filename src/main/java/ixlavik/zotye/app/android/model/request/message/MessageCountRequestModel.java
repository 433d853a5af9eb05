/*
 * Carries the VIN only; it is set once and has no getter.
 */
package ixlavik.zotye.app.android.model.request.message;

/**
 * Body of the VIN-only message and maintenance queries.
 */
public class MessageCountRequestModel {

	private String vin;

	public MessageCountRequestModel(String vin) {
		this.vin = vin;
	}
}
