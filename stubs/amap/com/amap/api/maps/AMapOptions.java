package com.amap.api.maps;

/**
 * Stand-in for the AMap SDK's AMapOptions: the logo position constant the app passes to UiSettings.
 */
public class AMapOptions {

	public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;
}
