package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap SDK's GeocodeResult. The app runs no forward geocoding, so none is made.
 */
public class GeocodeResult {
}
