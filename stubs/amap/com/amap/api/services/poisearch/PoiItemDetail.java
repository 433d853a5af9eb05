package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/**
 * Stand-in for the AMap SDK's PoiItemDetail: a PoiItem with its details. The stand-in search
 * answers every place as a PoiItemDetail.
 */
public class PoiItemDetail extends PoiItem {

	private static final long serialVersionUID = 1L;

	public PoiItemDetail(String poiId, LatLonPoint point, String title, String snippet) {
		super(poiId, point, title, snippet);
	}
}
