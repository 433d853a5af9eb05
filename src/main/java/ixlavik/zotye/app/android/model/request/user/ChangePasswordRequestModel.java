/*
 * Holds the user id and the old and new passwords as strings fixed by the constructor; nothing
 * here hashes them, so callers pass them ready.
 */
package ixlavik.zotye.app.android.model.request.user;

/**
 * Password change; both passwords arrive MD5-hashed.
 */
public class ChangePasswordRequestModel {

	private String userId;
	private String oldPassword;
	private String newPassword;

	public ChangePasswordRequestModel(String userId, String oldPassword, String newPassword) {
		this.userId = userId;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
}
