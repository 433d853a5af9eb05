/*
 * Innermost payload of the chain: a list of NgtpAlerts plus electric and extended status objects,
 * each null until filled.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;
import java.util.List;

public class NgtpUplink  implements Serializable{
	private List<NgtpAlerts> alerts;
	  private NgtpElectricVehicleStatus electricVehicleStatus;
	  private NgtpextendedVehicleStatus extendedVehicleStatus;
	  
	  
}
