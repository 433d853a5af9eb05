package com.amap.api.services.help;

/**
 * Stand-in for the AMap SDK's Tip: an input suggestion, a place name and its district's adcode.
 */
public class Tip {

	private final String name;
	private final String adcode;

	Tip(String name, String adcode) {
		this.name = name;
		this.adcode = adcode;
	}

	public String getName() {
		return name;
	}

	public String getAdcode() {
		return adcode;
	}
}
