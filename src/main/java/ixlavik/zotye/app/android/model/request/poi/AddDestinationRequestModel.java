/*
 * Carries a destination and the VIN as seven strings, fixed by the constructor. The time field is
 * named creattime, unlike createTime in Destination.
 */
package ixlavik.zotye.app.android.model.request.poi;

/**
 * Adds a destination to the vehicle's list.
 */
public class AddDestinationRequestModel {

	private String vin;
	private String name;
	private String address;
	private String phone;
	private String latitude;
	private String longitude;
	private String creattime;

	public AddDestinationRequestModel(String vin, String name, String address, String phone, String latitude, String longitude, String creattime) {
		this.vin = vin;
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.latitude = latitude;
		this.longitude = longitude;
		this.creattime = creattime;
	}
}
