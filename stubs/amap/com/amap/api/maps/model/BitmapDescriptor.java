package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's BitmapDescriptor: a marker icon, here a drawable resource id.
 */
public class BitmapDescriptor {

	final int resId;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}

	public int getResId() {
		return resId;
	}
}
