/*
 * Outermost wrapper of the chain, holding one NgtpMessageDetai in its field NGTPMessage.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class NgtpMessage implements  Serializable{
	private NgtpMessageDetai NGTPMessage;
}
