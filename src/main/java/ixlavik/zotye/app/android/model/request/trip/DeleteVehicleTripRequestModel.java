/*
 * Names a trip by the VIN, a long trip id and its start time string, all fixed at construction.
 */
package ixlavik.zotye.app.android.model.request.trip;

/**
 * Deletes one trip.
 */
public class DeleteVehicleTripRequestModel {

	private String vin;
	private long tripId;
	private String startTime;

	public DeleteVehicleTripRequestModel(String vin, long tripId, String startTime) {
		this.vin = vin;
		this.tripId = tripId;
		this.startTime = startTime;
	}
}
