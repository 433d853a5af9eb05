/*
 * A read-only message with an int id and status and a string title and send time; it has no
 * setters, so a status change is not recorded here.
 */
package ixlavik.zotye.app.android.model.response.message;

import java.io.Serializable;

/**
 * One message; status 0 means unread.
 */
public class MessageVO implements Serializable {

	private int id;
	private String title;
	private String sendTime;
	private int status;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSendTime() {
		return sendTime;
	}

	public int getStatus() {
		return status;
	}
}
