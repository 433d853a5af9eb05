/*
 * A mutable bean for a shop the user keeps, filled through setters after the no-argument
 * constructor. Every field but remark can be read back; remark has only a setter. The coordinates
 * are strings, and isDefault is false until it is set.
 */
package ixlavik.zotye.app.android.entity;

import java.io.Serializable;

/**
 * One of the user's own 4S shops; isDefault marks the main one.
 */
public class MyCar4SShop implements Serializable {

	/**
	 * id is 0 in a new object until setId runs.
	 */
	private int id;
	private String name;
	private String address;
	private String phone;
	private String latitude;
	private String longitude;
	private String recommend;
	private String remark;
	private boolean isDefault;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns the flag, which is false in a new object.
	 */
	public boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
}
