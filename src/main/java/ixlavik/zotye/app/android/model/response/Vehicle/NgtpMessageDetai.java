/*
 * Wraps one NgtpApplicationMessage in the capitalised field ApplicationMessage.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class NgtpMessageDetai implements Serializable {
	private NgtpApplicationMessage ApplicationMessage;
}
