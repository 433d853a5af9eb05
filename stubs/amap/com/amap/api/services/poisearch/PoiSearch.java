package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the AMap SDK's PoiSearch. It searches the stand-in's place file: the keyword in a
 * place's name, address or type, the category in its type, within the query's city when one is
 * given, and within the bound's radius when a bound is set (nearest first). The page the query
 * asks for comes back with rCode 0 on the main looper, after searchPOIAsyn returns.
 */
public class PoiSearch {

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	/**
	 * What to search: keyword, category and city (an empty one is the whole country), and which
	 * page of what size. Pages count from 0.
	 */
	public static class Query {

		private final String query;
		private final String ctgr;
		private final String city;
		private int pageSize = 20;
		private int pageNum;

		public Query(String query, String ctgr, String city) {
			this.query = query;
			this.ctgr = ctgr;
			this.city = city;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}
	}

	public static class SearchBound {

		private final LatLonPoint center;
		private final int radius;
		private final boolean isDistanceSort;

		public SearchBound(LatLonPoint center, int radiusInMeters) {
			this(center, radiusInMeters, true);
		}

		public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
			this.center = center;
			this.radius = radiusInMeters;
			this.isDistanceSort = isDistanceSort;
		}
	}

	private final Query query;
	private SearchBound bound;
	private OnPoiSearchListener listener;

	/**
	 * The context is not kept because the search runs over the local place file, while the SDK's
	 * PoiSearch uses it to call the online service.
	 */
	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void setBound(SearchBound bound) {
		this.bound = bound;
	}

	public void searchPOIAsyn() {
		final List<PoiItem> found = new ArrayList<PoiItem>();
		for (PoiItem item : Places.all()) {
			if (contains(query.query, item.getTitle(), item.getSnippet(), item.getTypeDes())
					&& contains(query.ctgr, item.getTypeDes()) && Places.inCity(item, query.city)
					&& (bound == null || Places.distance(bound.center, item.getLatLonPoint()) <= bound.radius)) {
				found.add(item);
			}
		}
		if (bound != null && bound.isDistanceSort) {
			Collections.sort(found, new Comparator<PoiItem>() {
				@Override
				public int compare(PoiItem a, PoiItem b) {
					return Double.compare(Places.distance(bound.center, a.getLatLonPoint()),
							Places.distance(bound.center, b.getLatLonPoint()));
				}
			});
		}
		int from = Math.min(query.pageNum * query.pageSize, found.size());
		int to = Math.min(from + query.pageSize, found.size());
		final PoiResult result = new PoiResult(query, (found.size() + query.pageSize - 1) / query.pageSize,
				new ArrayList<PoiItem>(found.subList(from, to)));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onPoiSearched(result, 0);
				}
			}
		});
	}

	/**
	 * An empty or missing word matches anything; otherwise one of the texts must contain it.
	 */
	private static boolean contains(String word, String... texts) {
		if (word == null || word.length() == 0) {
			return true;
		}
		for (String text : texts) {
			if (text.contains(word)) {
				return true;
			}
		}
		return false;
	}
}
