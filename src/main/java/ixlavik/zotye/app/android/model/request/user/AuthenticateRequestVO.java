/*
 * Pairs the user id with the VIN; both strings are fixed by the constructor.
 */
package ixlavik.zotye.app.android.model.request.user;

/**
 * Authenticates the user for the vehicle.
 */
public class AuthenticateRequestVO {

	private String userId;
	private String vin;

	public AuthenticateRequestVO(String userId, String vin) {
		this.userId = userId;
		this.vin = vin;
	}
}
