/*
 * Links NgtpServiceDate to NgtpUplink through its single uplink field.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class NtgpServiceDataCoreMessage implements Serializable {
		  private NgtpUplink uplink;
}
