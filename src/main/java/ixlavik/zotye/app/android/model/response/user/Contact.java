/*
 * Holds a list of PhoneNumber; the getter hands out the list itself, which may be null.
 */
package ixlavik.zotye.app.android.model.response.user;

import java.io.Serializable;
import java.util.List;

/**
 * A person's contact data.
 */
public class Contact implements Serializable {

	private List<PhoneNumber> phoneNumbers;

	public List<PhoneNumber> getPhoneNumbers() {
		return phoneNumbers;
	}
}
