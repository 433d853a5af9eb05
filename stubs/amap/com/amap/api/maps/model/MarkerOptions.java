package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's MarkerOptions. Markers are never dragged on the stand-in map, so
 * draggable is accepted and not kept.
 */
public class MarkerOptions {

	private LatLng position;
	private BitmapDescriptor icon;
	private String title;
	private String snippet;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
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

	public String getSnippet() {
		return snippet;
	}
}
