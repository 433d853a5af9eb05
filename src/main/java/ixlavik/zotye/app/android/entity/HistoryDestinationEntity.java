/*
 * Serializable record of a history destination: a name, a location text, a dates string, a
 * longitude and latitude pair and a poiid.
 */
package ixlavik.zotye.app.android.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime computes one from the class shape, so any field
 * or method change stops older serialized copies from loading.
 */
public class HistoryDestinationEntity implements Serializable {
	private String historyDestinationName;
	private String historyDestinaLocation;
	private String dates;
	private double longitude;
	private double latitude;
	private int poiid;

	/**
	 * Leaves longitude and latitude at 0.0 and poiid at 0 until the setters change them.
	 */
	public HistoryDestinationEntity(String historyDestinationName, String historyDestinaLocation, String dates) {
		this.historyDestinationName = historyDestinationName;
		this.historyDestinaLocation = historyDestinaLocation;
		this.dates = dates;
	}

	/**
	 * Longitude comes before latitude here, the reverse of the latitude, longitude column order in
	 * HistoryNote; both are double, so swapped arguments still compile.
	 */
	public HistoryDestinationEntity(String historyDestinationName, String historyDestinaLocation, String dates,
			double longitude, double latitude, int poiid) {
		this.historyDestinationName = historyDestinationName;
		this.historyDestinaLocation = historyDestinaLocation;
		this.dates = dates;
		this.longitude = longitude;
		this.latitude = latitude;
		this.poiid = poiid;
	}

	public int getPoiid() {
		return poiid;
	}

	public void setPoiid(int poiid) {
		this.poiid = poiid;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getHistoryDestinationName() {
		return historyDestinationName;
	}

	public void setHistoryDestinationName(String historyDestinationName) {
		this.historyDestinationName = historyDestinationName;
	}

	public String getHistoryDestinaLocation() {
		return historyDestinaLocation;
	}

	public void setHistoryDestinaLocation(String historyDestinaLocation) {
		this.historyDestinaLocation = historyDestinaLocation;
	}

	public String getDates() {
		return dates;
	}

	public void setDates(String dates) {
		this.dates = dates;
	}

}
