/*
 * Empty serializable type that carries no data and fills only NgtpUplink's extendedVehicleStatus
 * slot.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class NgtpextendedVehicleStatus  implements Serializable{
}
