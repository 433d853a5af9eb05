/*
 * Carries only pid, the int id of the destination, fixed at construction.
 */
package ixlavik.zotye.app.android.model.request.poi;

/**
 * Deletes one destination by its id.
 */
public class DeleteDestinationRequestModel {

	private int pid;

	public DeleteDestinationRequestModel(int pid) {
		this.pid = pid;
	}
}
