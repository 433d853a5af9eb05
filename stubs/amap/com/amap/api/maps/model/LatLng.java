package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's LatLng: a map point in degrees.
 */
public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		// Values are kept as given, while the SDK's LatLng clamps latitude to ±90 and wraps
		// longitude into −180 to 180.
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
