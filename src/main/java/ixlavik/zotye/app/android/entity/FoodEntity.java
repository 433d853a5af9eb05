/*
 * Serializable holder for the diningroomname, diningroomlocation and meter strings, filled through
 * the constructor and changed through setters.
 */
package ixlavik.zotye.app.android.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape and any change
 * to it stops older serialized copies from loading.
 */
public class FoodEntity implements Serializable {
	private String diningroomname;
	private String diningroomlocation;
	private String meter;

	public FoodEntity(String diningroomname, String diningroomlocation, String meter) {
		super();
		this.diningroomname = diningroomname;
		this.diningroomlocation = diningroomlocation;
		this.meter = meter;
	}

	public String getDiningroomname() {
		return diningroomname;
	}

	public void setDiningroomname(String diningroomname) {
		this.diningroomname = diningroomname;
	}

	public String getDiningroomlocation() {
		return diningroomlocation;
	}

	public void setDiningroomlocation(String diningroomlocation) {
		this.diningroomlocation = diningroomlocation;
	}

	public String getMeter() {
		return meter;
	}

	public void setMeter(String meter) {
		this.meter = meter;
	}

	@Override
	public String toString() {
		// Built from the raw fields, so a null field prints as null.
		return "FoodEntity [diningroomname=" + diningroomname + ", diningroomlocation=" + diningroomlocation + ", meter="
				+ meter + "]";
	}
}
