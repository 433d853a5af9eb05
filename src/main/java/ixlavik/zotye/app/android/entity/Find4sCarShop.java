/*
 * Holds one shop's details as strings, all set once by the constructor; only the name, the
 * coordinates and the location can be read back.
 */
package ixlavik.zotye.app.android.entity;

import java.io.Serializable;

/**
 * A 4S shop found near the vehicle.
 */
public class Find4sCarShop implements Serializable {

	private String name;
	private String address;
	private String phone;
	/**
	 * Latitude and longitude stay strings, so callers parse them before using them as numbers.
	 */
	private String latitude;
	private String longitude;
	private String time;
	private String location;
	private String remark;
	private String distance;
	/**
	 * flag is the only field that can change; it starts false and has a setter but no getter.
	 */
	private boolean flag;

	public Find4sCarShop(String name, String address, String phone, String latitude, String longitude, String time, String location, String remark, String distance) {
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.latitude = latitude;
		this.longitude = longitude;
		this.time = time;
		this.location = location;
		this.remark = remark;
		this.distance = distance;
	}

	public String getName() {
		return name;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLocation() {
		return location;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
