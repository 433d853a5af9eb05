package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Stand-in for the AMap SDK's MapView. It draws no map: it holds one AMap, shows each marker as its
 * icon placed around the camera centre, and the open info window above its marker. A click on a
 * marker, on the info window or on the map goes to the AMap's listeners. The map counts as loaded
 * after its first layout.
 */
public class MapView extends FrameLayout {

	private final AMap map = new AMap(this);
	private View infoWindow;
	private boolean loaded;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMap getMap() {
		return map;
	}

	// The stand-in keeps no tiles or state, so the lifecycle calls have nothing to do.
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	void addMarkerView(final Marker marker) {
		ImageView view = new ImageView(getContext());
		if (marker.getIcon() != null) {
			view.setImageResource(marker.getIcon().getResId());
		}
		view.setTag(marker);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				map.markerClicked(marker);
			}
		});
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	void removeMarkerView(Marker marker) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			if (getChildAt(i).getTag() == marker) {
				removeViewAt(i);
			}
		}
	}

	/**
	 * The adapter's getInfoWindow view is the whole window; otherwise its getInfoContents view, or
	 * the title and snippet, go into a plain white window.
	 */
	void showInfoWindow(Marker marker, AMap.InfoWindowAdapter adapter) {
		if (infoWindow != null) {
			removeView(infoWindow);
			infoWindow = null;
		}
		if (marker == null) {
			return;
		}
		View view = adapter != null ? adapter.getInfoWindow(marker) : null;
		if (view == null) {
			View contents = adapter != null ? adapter.getInfoContents(marker) : null;
			if (contents == null) {
				TextView text = new TextView(getContext());
				text.setTextColor(Color.BLACK);
				text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n"
						+ marker.getSnippet());
				contents = text;
			}
			FrameLayout window = new FrameLayout(getContext());
			window.setBackgroundColor(Color.WHITE);
			window.setPadding(12, 8, 12, 8);
			window.addView(contents);
			view = window;
		}
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				map.infoWindowClicked();
			}
		});
		infoWindow = view;
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Pixels per degree at the camera's zoom level, as on a 256 px tile map.
	 */
	private double scale() {
		// Latitude and longitude use the same pixels per degree here, a flat projection, while the
		// SDK's map uses a Mercator projection that stretches north–south distances more the
		// farther they lie from the equator.
		return 256 * Math.pow(2, map.getCameraPosition().zoom) / 360;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		LatLng centre = map.getCameraPosition().target;
		double scale = scale();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			Object marker = child == infoWindow ? map.getInfoWindowMarker() : child.getTag();
			if (!(marker instanceof Marker)) {
				continue;
			}
			LatLng point = ((Marker) marker).getPosition();
			int x = (int) (getWidth() / 2 + (point.longitude - centre.longitude) * scale);
			// Icons stand on their point; the info window stands on the icon.
			int y = (int) (getHeight() / 2 - (point.latitude - centre.latitude) * scale);
			if (child == infoWindow) {
				y -= markerHeight((Marker) marker);
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			child.layout(x - w / 2, y - h, x - w / 2 + w, y);
		}
		if (!loaded) {
			loaded = true;
			post(new Runnable() {
				@Override
				public void run() {
					map.mapLoaded();
				}
			});
		}
	}

	private int markerHeight(Marker marker) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).getTag() == marker) {
				return getChildAt(i).getMeasuredHeight();
			}
		}
		return 0;
	}

	/**
	 * A tap on the map, away from markers and the info window, reports the point tapped.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every lifted touch counts as a tap here, the end of a drag included, and no gesture pans
		// or zooms the camera; the SDK's MapView pans and zooms on drags and pinches, while here
		// only moveCamera changes the view.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			LatLng centre = map.getCameraPosition().target;
			double scale = scale();
			map.mapClicked(new LatLng(centre.latitude - (event.getY() - getHeight() / 2) / scale,
					centre.longitude + (event.getX() - getWidth() / 2) / scale));
		}
		return true;
	}
}
