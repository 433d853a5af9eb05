/*
 * Holds the VIN and the registration number; only the registration number has a setter, so the VIN
 * cannot be changed through this class.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

/**
 * The user's vehicle: VIN and registration number.
 */
public class VehicleInfo implements Serializable {

	private String vin;
	private String registrationNumber;

	public String getVin() {
		return vin;
	}

	public String getRegistrationNumber() {
		return registrationNumber;
	}

	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}
}
