/*
 * A destination with two constructors: the empty one leaves every field unset, and the
 * six-argument one sets every field but poiId. All fields have getters only.
 */
package ixlavik.zotye.app.android.model.response.poi;

import java.io.Serializable;

/**
 * A saved destination. The coordinates are kept as the strings they were given as.
 */
public class Destination implements Serializable {

	private int poiId;
	private String name;
	private String address;
	private String phone;
	private String latitude;
	private String longitude;
	private String createTime;

	public Destination() {
	}

	/**
	 * poiId is not a parameter and has no setter, so destinations built here keep poiId at 0.
	 */
	public Destination(String name, String address, String phone, String latitude, String longitude, String createTime) {
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.latitude = latitude;
		this.longitude = longitude;
		this.createTime = createTime;
	}

	public int getPoiId() {
		return poiId;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getCreateTime() {
		return createTime;
	}
}
