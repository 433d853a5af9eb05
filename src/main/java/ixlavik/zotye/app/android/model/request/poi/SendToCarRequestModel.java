/*
 * Holds the same seven string fields as AddDestinationRequestModel, in the same constructor order,
 * fixed at construction and never read back here.
 */
package ixlavik.zotye.app.android.model.request.poi;

/**
 * Sends a place to the vehicle.
 */
public class SendToCarRequestModel {

	private String vin;
	private String name;
	private String address;
	private String phone;
	private String latitude;
	private String longitude;
	private String creattime;

	public SendToCarRequestModel(String vin, String name, String address, String phone, String latitude, String longitude, String creattime) {
		this.vin = vin;
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.latitude = latitude;
		this.longitude = longitude;
		this.creattime = creattime;
	}
}
