/*
 * Carries the client type and its current version, both strings fixed at construction.
 */
package ixlavik.zotye.app.android.model.request.upgrade;

/**
 * Asks for the newest app version; type "1" is this Android client.
 */
public class OnLineUpGradeRequest {

	private String type;
	private String version;

	public OnLineUpGradeRequest(String type, String version) {
		this.type = type;
		this.version = version;
	}
}
