/*
 * Adds a string pid to ControlResponse's fields; here pid is a String, while the delete request
 * sends an int.
 */
package ixlavik.zotye.app.android.model.response.poi;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

/**
 * Reply to deleting a destination; pid names the deleted one.
 */
public class DeleteDestinationResponse extends ControlResponse {

	private String pid;

	public String getPid() {
		return pid;
	}
}
