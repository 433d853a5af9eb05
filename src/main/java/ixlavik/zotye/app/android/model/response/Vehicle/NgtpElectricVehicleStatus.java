/*
 * Holds isPluggedIn, isPreconditioning and isCharging as raw Strings, not booleans.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class NgtpElectricVehicleStatus implements Serializable{
	 private String isPluggedIn;
	  private String isPreconditioning;
	  private String isCharging;
}
