package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's Inputtips: the names of the stand-in's places that contain the typed
 * text, within the city when one is given, answered with rCode 0 on the main looper after the
 * request returns.
 */
public class Inputtips {

	public interface InputtipsListener {
		void onGetInputtips(List<Tip> tips, int rCode);
	}

	private final InputtipsListener listener;

	/**
	 * The context goes unused here, while the SDK's Inputtips uses it to call the online service.
	 */
	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	public void requestInputtips(String keyword, String city) throws AMapException {
		final List<Tip> tips = new ArrayList<Tip>();
		for (PoiItem item : Places.all()) {
			if (item.getTitle().contains(keyword) && Places.inCity(item, city)) {
				tips.add(new Tip(item.getTitle(), item.getAdCode()));
			}
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onGetInputtips(tips, 0);
			}
		});
	}
}
