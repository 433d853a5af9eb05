/*
 * Carries appAck, messageType and the core message; appAckRequired is primitive, so it defaults to
 * false.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class NgtpServiceDate  implements Serializable{
	 private String appAck;
	  private boolean appAckRequired;
	  private String messageType;
	  private NtgpServiceDataCoreMessage serviceDataCoreMessage;
}
