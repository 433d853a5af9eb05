/*
 * A read-only record of three strings, address, city and creation time, with getters and no
 * setters.
 */
package ixlavik.zotye.app.android.model.response.trip;

import java.io.Serializable;

/**
 * One point of a trip: address, city and time.
 */
public class TripTypeVO implements Serializable {

	private String address;
	private String city;
	private String createTime;

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getCreateTime() {
		return createTime;
	}
}
