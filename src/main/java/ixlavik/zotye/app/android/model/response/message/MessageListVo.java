/*
 * Wraps one MessageDataVo under the field messageInfoList. That field holds a single object, not a
 * list.
 */
package ixlavik.zotye.app.android.model.response.message;

import java.io.Serializable;

public class MessageListVo implements Serializable {

	private MessageDataVo messageInfoList;

	public MessageListVo(MessageDataVo messageInfoList) {
		super();
		this.messageInfoList = messageInfoList;
	}

	public MessageDataVo getMessageInfoList() {
		return messageInfoList;
	}

	public void setMessageInfoList(MessageDataVo messageInfoList) {
		this.messageInfoList = messageInfoList;
	}

	@Override
	public String toString() {
		// The nested content comes from MessageDataVo's own toString.
		return "MessageListVo [messageInfoList=" + messageInfoList + "]";
	}

}
