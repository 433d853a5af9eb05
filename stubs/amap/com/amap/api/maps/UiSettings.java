package com.amap.api.maps;

/**
 * Stand-in for the AMap SDK's UiSettings. The stand-in map draws no logo, zoom buttons, compass or
 * location button, so these settings change nothing.
 */
public class UiSettings {

	public void setLogoPosition(int position) {
	}

	public void setZoomControlsEnabled(boolean enabled) {
	}

	public void setCompassEnabled(boolean enabled) {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	}
}
