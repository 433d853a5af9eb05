/*
 * Carries the VIN and the span's start and stop times as strings, fixed by the constructor, with
 * no accessors.
 */
package ixlavik.zotye.app.android.model.request.trip;

/**
 * Trip list query for a time span.
 */
public class VehicleTripsRequestModel {

	private String vin;
	private String startTime;
	private String stopTime;

	public VehicleTripsRequestModel(String vin, String startTime, String stopTime) {
		this.vin = vin;
		this.startTime = startTime;
		this.stopTime = stopTime;
	}
}
