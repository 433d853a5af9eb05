/*
 * Carries the VIN, the phone, the registration number and the user id, fixed by the constructor,
 * whose order puts userId last, after the vehicle fields.
 */
package ixlavik.zotye.app.android.model.request.user;

/**
 * Updates the user's phone and the vehicle's registration number.
 */
public class UpdateUserVehicle {

	private String vin;
	private String phone;
	private String registrationNumber;
	private String userId;

	public UpdateUserVehicle(String vin, String phone, String registrationNumber, String userId) {
		this.vin = vin;
		this.phone = phone;
		this.registrationNumber = registrationNumber;
		this.userId = userId;
	}
}
