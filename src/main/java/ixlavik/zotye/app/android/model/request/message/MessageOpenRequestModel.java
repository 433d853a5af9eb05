/*
 * Has two constructors: the one-argument form sets only messageId and leaves vin null, and the
 * two-argument form sets both.
 */
package ixlavik.zotye.app.android.model.request.message;

/**
 * Names one message by its id; deleting all messages sends the VIN and no id.
 */
public class MessageOpenRequestModel {

	private String vin;
	private String messageId;

	public MessageOpenRequestModel(String messageId) {
		this.messageId = messageId;
	}

	public MessageOpenRequestModel(String vin, String messageId) {
		this.vin = vin;
		this.messageId = messageId;
	}
}
