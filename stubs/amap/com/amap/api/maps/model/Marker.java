package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stand-in for the AMap SDK's Marker: a point on the map with a title and snippet, whose info
 * window the map shows when the marker is clicked.
 */
public class Marker {

	private final AMap map;
	private final LatLng position;
	private final BitmapDescriptor icon;
	private String title;
	private String snippet;

	public Marker(AMap map, MarkerOptions options) {
		this.map = map;
		position = options.getPosition();
		icon = options.getIcon();
		title = options.getTitle();
		snippet = options.getSnippet();
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public void showInfoWindow() {
		map.showInfoWindow(this);
	}

	public void hideInfoWindow() {
		if (isInfoWindowShown()) {
			map.showInfoWindow(null);
		}
	}

	/**
	 * Takes the marker, and its info window if open, off the map.
	 */
	public void remove() {
		hideInfoWindow();
		map.removeMarker(this);
	}

	public boolean isInfoWindowShown() {
		return map.getInfoWindowMarker() == this;
	}
}
