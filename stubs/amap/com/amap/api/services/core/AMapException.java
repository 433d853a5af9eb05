package com.amap.api.services.core;

/**
 * Stand-in for the AMap SDK's AMapException, the checked error of the search services. The
 * stand-in services search a local file and never throw it.
 */
public class AMapException extends Exception {

	private static final long serialVersionUID = 1L;

	public AMapException(String message) {
		super(message);
	}
}
