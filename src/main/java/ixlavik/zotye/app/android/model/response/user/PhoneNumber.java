/*
 * A mutable wrapper around one number string, with a getter and a setter.
 */
package ixlavik.zotye.app.android.model.response.user;

import java.io.Serializable;

/**
 * One phone number of a contact.
 */
public class PhoneNumber implements Serializable {

	private String number;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
