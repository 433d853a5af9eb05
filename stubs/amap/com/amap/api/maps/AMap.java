package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Stand-in for the AMap SDK's AMap: keeps the markers, the camera position, the UiSettings and the
 * listeners of one MapView, and calls the listeners as the map is used.
 */
public class AMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMarkerDragListener {
		void onMarkerDragStart(Marker marker);

		void onMarkerDrag(Marker marker);

		void onMarkerDragEnd(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);
	}

	private final MapView mapView;
	private final UiSettings uiSettings = new UiSettings();
	// The SDK starts on Beijing at zoom level 10.
	private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
	private Marker infoWindowMarker;
	private OnMarkerClickListener markerClickListener;
	private OnInfoWindowClickListener infoWindowClickListener;
	private InfoWindowAdapter infoWindowAdapter;
	private OnMapLoadedListener mapLoadedListener;
	private OnMapClickListener mapClickListener;

	AMap(MapView mapView) {
		this.mapView = mapView;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		mapView.addMarkerView(marker);
		return marker;
	}

	/**
	 * Removes every marker and the open info window.
	 */
	public void clear() {
		showInfoWindow(null);
		mapView.removeAllViews();
	}

	/**
	 * Called by Marker.remove.
	 */
	public void removeMarker(Marker marker) {
		mapView.removeMarkerView(marker);
	}

	public void moveCamera(CameraUpdate update) {
		// Any zoom is kept as given, while the SDK's map holds zoom within its own minimum and
		// maximum levels.
		cameraPosition = update.position;
		mapView.requestLayout();
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	/**
	 * Markers cannot be dragged on the stand-in map, so no drag is ever reported.
	 */
	public void setOnMarkerDragListener(OnMarkerDragListener listener) {
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mapLoadedListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	/**
	 * Shows the info window of the marker, or none for null. Called by Marker.
	 */
	public void showInfoWindow(Marker marker) {
		infoWindowMarker = marker;
		mapView.showInfoWindow(marker, infoWindowAdapter);
	}

	public Marker getInfoWindowMarker() {
		return infoWindowMarker;
	}

	void mapLoaded() {
		if (mapLoadedListener != null) {
			mapLoadedListener.onMapLoaded();
		}
	}

	/**
	 * A listener returning false (or none) leaves the default: the marker's info window opens.
	 */
	void markerClicked(Marker marker) {
		if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
			marker.showInfoWindow();
		}
	}

	void infoWindowClicked() {
		if (infoWindowClickListener != null) {
			infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
		}
	}

	void mapClicked(LatLng latLng) {
		if (mapClickListener != null) {
			mapClickListener.onMapClick(latLng);
		}
	}
}
