package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

/**
 * Stand-in for the AMap SDK's GeocodeSearch. A reverse geocode answers the address of the
 * stand-in's place nearest to the point, with rCode 0 on the main looper after the call returns.
 */
public class GeocodeSearch {

	public static final String AMAP = "autonavi";

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(RegeocodeQuery query) {
		PoiItem nearest = null;
		for (PoiItem item : Places.all()) {
			if (nearest == null || Places.distance(query.point, item.getLatLonPoint())
					< Places.distance(query.point, nearest.getLatLonPoint())) {
				nearest = item;
			}
		}
		// A municipality is its own province, and is named once.
		String region = nearest.getProvinceName().equals(nearest.getCityName()) ? nearest.getCityName()
				: nearest.getProvinceName() + nearest.getCityName();
		final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(region + nearest.getAdName()
				+ nearest.getSnippet(), nearest.getCityName()));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRegeocodeSearched(result, 0);
				}
			}
		});
	}
}
