/*
 * Coordinates are boxed Doubles, so callers check them for null before unboxing, or a
 * NullPointerException follows.
 */
package ixlavik.zotye.app.android.model.response.poi;

import java.io.Serializable;

/**
 * A vehicle position; a coordinate is null when the reply lacks it.
 */
public class PositionVO implements Serializable {

	private Double latitude;
	private Double longitude;

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}
}
