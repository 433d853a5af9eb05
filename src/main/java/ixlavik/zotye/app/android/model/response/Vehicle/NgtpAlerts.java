/*
 * Alert holder; alertActive is primitive, so it defaults to false, not null.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class NgtpAlerts implements Serializable{
		  private String alertData;
		  private boolean alertActive;
		  private String time;

}
