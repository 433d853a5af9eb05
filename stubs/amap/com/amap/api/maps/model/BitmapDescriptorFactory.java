package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's BitmapDescriptorFactory.
 */
public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resId) {
		return new BitmapDescriptor(resId);
	}
}
