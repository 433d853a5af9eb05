/*
 * An immutable pair of name and address for one parking place, both fixed by the constructor and
 * only read afterwards.
 */
package ixlavik.zotye.app.android.entity;

import java.io.Serializable;

/**
 * A parking place, as the park list shows it.
 */
public class ParkEntity implements Serializable {

	private String name;
	private String address;

	public ParkEntity(String name, String address) {
		this.name = name;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}
}
