/*
 * Shifts geographic coordinates that fall inside a fixed latitude/longitude box by offsets from
 * two trigonometric polynomials, and converts between the AMap map and search point types.
 * transformFromWGSToGCJ checks the box with outOfChina, evaluates transformLat and transformLon at
 * the point's offsets from 105° longitude and 35° latitude, then scales both results into degrees
 * using semiMajorAxis, eccentricitySquared and the input latitude.
 */
package ixlavik.zotye.app.android.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class MapUtil {

	static double semiMajorAxis = 6378245;
	static double eccentricitySquared = 0.00669342162296594323;

	/**
	 * Points outside the box come back as a new LatLng with the same values; a null argument fails
	 * on the first field access.
	 */
	public static LatLng transformFromWGSToGCJ(LatLng wgLoc) {
		LatLng mglLoc = null;
		if (outOfChina(wgLoc.latitude, wgLoc.longitude)) {
			mglLoc = new LatLng(wgLoc.latitude, wgLoc.longitude);
			return mglLoc;
		}

		double deltaWgLat = transformLat(wgLoc.longitude - 105.0,
				wgLoc.latitude - 35.0);
		double deltaWgLon = transformLon(wgLoc.longitude - 105.0,
				wgLoc.latitude - 35.0);
		// The raw offsets are scaled by terms built from semiMajorAxis and eccentricitySquared at the
		// input latitude before they are added in degrees.
		double radWgLat = wgLoc.latitude / 180.0 * Math.PI;
		double magic = Math.sin(radWgLat);
		magic = 1 - eccentricitySquared * magic * magic;
		double sqrtMagic = Math.sqrt(magic);
		deltaWgLat = (deltaWgLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * Math.PI);
		deltaWgLon = (deltaWgLon * 180.0)
				/ (semiMajorAxis / sqrtMagic * Math.cos(radWgLat) * Math.PI);
		mglLoc = new LatLng(wgLoc.latitude + deltaWgLat, wgLoc.longitude
				+ deltaWgLon);
		return mglLoc;
	}

	/**
	 * x is the longitude offset and y the latitude offset passed by the caller; the result is an
	 * unscaled offset, and the square-root term takes the absolute value of x so it stays defined
	 * for negative x.
	 */
	public static double transformLat(double x, double y) {
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y
				+ 0.2 * Math.sqrt(x > 0 ? x : -x);
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math
				.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y
				* Math.PI / 30.0)) * 2.0 / 3.0;
		return ret;
	}

	public static double transformLon(double x, double y) {
		double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1
				* Math.sqrt(x > 0 ? x : -x);
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math
				.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x
				/ 30.0 * Math.PI)) * 2.0 / 3.0;
		return ret;
	}

	/**
	 * 将LatLng转换为LatLonPoint
	 * @param latlon
	 * @return
	 */
	public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
		return new LatLonPoint(latlon.latitude,latlon.longitude);
	}
	/**
	 * 将LatLonPoint转换为LatLng
	 * @param latLonPoint
	 * @return
	 */
	public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
		return new LatLng(latLonPoint.getLatitude(),latLonPoint.getLongitude());
	} 
	/**
	 * 
	 * @param lat latitude(纬度)
	 * @param lon longtitude（经度）
	 * @return
	 */
	public static boolean outOfChina(double lat, double lon) {
		if (lon < 72.004 || lon > 137.8347)
			return true;
		if (lat < 0.8293 || lat > 55.8271)
			return true;
		return false;
	}
	public static void main(String args[]){
		
		System.out.println("2222222222");
	}

}
