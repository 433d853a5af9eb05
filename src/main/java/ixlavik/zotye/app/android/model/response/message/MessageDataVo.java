/*
 * Wraps the list of MessageVO; the getter returns the held list itself, which may be null.
 */
package ixlavik.zotye.app.android.model.response.message;

import java.io.Serializable;
import java.util.List;

/**
 * The messages of one list reply.
 */
public class MessageDataVo implements Serializable {

	private List<MessageVO> data;

	public List<MessageVO> getData() {
		return data;
	}
}
