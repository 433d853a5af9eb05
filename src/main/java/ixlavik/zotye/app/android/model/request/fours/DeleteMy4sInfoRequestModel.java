/*
 * Carries just the shop id, an int fixed by the constructor.
 */
package ixlavik.zotye.app.android.model.request.fours;

/**
 * Removes a 4S shop from the own list by its id.
 */
public class DeleteMy4sInfoRequestModel {

	private int id;

	public DeleteMy4sInfoRequestModel(int id) {
		this.id = id;
	}
}
