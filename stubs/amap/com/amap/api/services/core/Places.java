package com.amap.api.services.core;

import com.amap.api.services.poisearch.PoiItemDetail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the AMap SDK stand-in (no SDK class): the places the stand-in search services answer
 * from, read once from the class path file amap_places.tsv (kept in stubs/amap/data). Each line is
 * id, name, type, phone, province, city, district, adcode, address, latitude, longitude, split by
 * tabs; lines starting with # are comments.
 */
public class Places {

	private static List<PoiItem> places;

	public static synchronized List<PoiItem> all() {
		if (places == null) {
			places = new ArrayList<PoiItem>();
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						Places.class.getResourceAsStream("/amap_places.tsv"), "UTF-8"));
				String line;
				while ((line = in.readLine()) != null) {
					if (line.length() == 0 || line.startsWith("#")) {
						continue;
					}
					String[] f = line.split("\t");
					PoiItem item = new PoiItemDetail(f[0], new LatLonPoint(Double.parseDouble(f[9]),
							Double.parseDouble(f[10])), f[1], f[8]);
					item.typeDes = f[2];
					item.tel = f[3];
					item.provinceName = f[4];
					item.cityName = f[5];
					item.adName = f[6];
					item.adCode = f[7];
					places.add(item);
				}
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException("amap_places.tsv unreadable", e);
			}
		}
		return places;
	}

	/**
	 * An empty city is the whole country. A city is named by its name ("杭州" or "杭州市"), by the
	 * adcode of the place's district, or by a longer text that contains the city name, such as a
	 * formatted address.
	 */
	public static boolean inCity(PoiItem item, String city) {
		return city == null || city.length() == 0 || city.equals(item.adCode) || city.contains(item.cityName)
				|| item.cityName.contains(city);
	}

	/**
	 * Distance in metres on a sphere of the earth's mean radius.
	 */
	public static double distance(LatLonPoint a, LatLonPoint b) {
		double lat1 = Math.toRadians(a.getLatitude());
		double lat2 = Math.toRadians(b.getLatitude());
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2)
				* Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
