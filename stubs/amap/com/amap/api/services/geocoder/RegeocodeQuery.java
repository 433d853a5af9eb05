package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap SDK's RegeocodeQuery: the point to name. The stand-in names the nearest
 * place whatever the radius and coordinate type.
 */
public class RegeocodeQuery {

	final LatLonPoint point;

	public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
		this.point = point;
	}
}
