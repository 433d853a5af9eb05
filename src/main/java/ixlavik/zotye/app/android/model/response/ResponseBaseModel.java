/*
 * Read-only holder with getters only. The constructor sets just errorCode and errorMessage, so
 * payload stays null on objects built through it, and nothing in this class sets payload.
 */
package ixlavik.zotye.app.android.model.response;

/**
 * Envelope of every reply: errorCode 0 means success, and payload holds the reply's JSON as a
 * string, which PayloadHandler parses into the class for the request type. Failures built on the
 * client carry a negative NetworkErrorType code and a message.
 */
public class ResponseBaseModel {

	private int errorCode;
	private String payload;
	private String errorMessage;

	public ResponseBaseModel(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getPayload() {
		return payload;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
