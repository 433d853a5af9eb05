/*
 * A read-only shop record with an int id and string name, address, phone, coordinates and
 * recommend. It has no setters and no constructor arguments, so its values come only from whatever
 * fills the fields directly.
 */
package ixlavik.zotye.app.android.model.response.fourshop;

import java.io.Serializable;

/**
 * A 4S shop as the server lists it.
 */
public class Data4SVO implements Serializable {

	private int id;
	private String name;
	private String address;
	private String phone;
	private String latitude;
	private String longitude;
	private String recommend;

	public int getId() {
		return id;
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

	public String getRecommend() {
		return recommend;
	}
}
