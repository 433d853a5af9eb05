/*
 * Carries only the VIN, set once by the constructor, and has no accessors.
 */
package ixlavik.zotye.app.android.model.request.control;

/**
 * Body of every remote command; the RequestType alone names the command.
 */
public class ControlRequestModel {

	private String vin;

	public ControlRequestModel(String vin) {
		this.vin = vin;
	}
}
