/*
 * Pairs the VIN with an int shop id; both are fixed at construction.
 */
package ixlavik.zotye.app.android.model.request.fours;

/**
 * Adds a 4S shop to the vehicle's own list.
 */
public class AddMy4sRequestModel {

	private String vin;
	private int id;

	public AddMy4sRequestModel(String vin, int id) {
		this.vin = vin;
		this.id = id;
	}
}
