/*
 * Serializable snapshot of six open flags for the doors, tailgate and engine hood, plus a
 * timestamp string. getDoorStatus folds the frontLeft, frontRight, rearLeft and rearRight flags
 * into one boolean. The flags are boxed Boolean, so an unreported one stays null rather than
 * false.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class DoorStatus implements Serializable{
	private static final long serialVersionUID = -2236751512652633717L;
	/**
	 * Boxed so that null can mean not reported. Unboxing a null flag throws NullPointerException,
	 * which is why getDoorStatus checks all four for null before testing them.
	 */
	private Boolean frontLeftDoorOpen;
	
	private Boolean frontRightDoorOpen;
	
	private Boolean rearLeftDoorOpen;

	private Boolean rearRightDoorOpen;

	private Boolean tailgateOpen;
	
	private Boolean engineHoodOpen;
	
	private String timestamp;
	
	// 任一车门打开即为true；车门状态未知时为false
	public boolean getDoorStatus(){
		// Starts false, so any null among the four flags leaves the answer false even when others
		// are open; for example, frontLeft=true with rearRight=null returns false.
		boolean status=false;
		
		if ((frontLeftDoorOpen!=null)
		&&(frontRightDoorOpen!=null)
		&&(rearLeftDoorOpen!=null)
		&&(rearRightDoorOpen!=null)) {
			// The all-open branch is already covered by the any-open branch, and the all-closed
			// branch only reassigns false, so with all four set the result equals their OR.
			// tailgateOpen and engineHoodOpen never affect it.
			if(frontLeftDoorOpen && frontRightDoorOpen && rearLeftDoorOpen && rearRightDoorOpen)
				status=true;
			else if(frontLeftDoorOpen || frontRightDoorOpen || rearLeftDoorOpen || rearRightDoorOpen)
				status=true;
			else if(!frontLeftDoorOpen && !frontRightDoorOpen && !rearLeftDoorOpen && !rearRightDoorOpen)
				status=false;
		}

		return status;
	}

	public Boolean getFrontLeftDoorOpen() {
		return frontLeftDoorOpen;
	}

	public void setFrontLeftDoorOpen(Boolean frontLeftDoorOpen) {
		this.frontLeftDoorOpen = frontLeftDoorOpen;
	}

	public Boolean getFrontRightDoorOpen() {
		return frontRightDoorOpen;
	}

	public void setFrontRightDoorOpen(Boolean frontRightDoorOpen) {
		this.frontRightDoorOpen = frontRightDoorOpen;
	}

	public Boolean getRearLeftDoorOpen() {
		return rearLeftDoorOpen;
	}

	public void setRearLeftDoorOpen(Boolean rearLeftDoorOpen) {
		this.rearLeftDoorOpen = rearLeftDoorOpen;
	}

	public Boolean getRearRightDoorOpen() {
		return rearRightDoorOpen;
	}

	public void setRearRightDoorOpen(Boolean rearRightDoorOpen) {
		this.rearRightDoorOpen = rearRightDoorOpen;
	}

	public Boolean getTailgateOpen() {
		return tailgateOpen;
	}

	public void setTailgateOpen(Boolean tailgateOpen) {
		this.tailgateOpen = tailgateOpen;
	}

	public Boolean getEngineHoodOpen() {
		return engineHoodOpen;
	}

	public void setEngineHoodOpen(Boolean engineHoodOpen) {
		this.engineHoodOpen = engineHoodOpen;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		// Lists every flag and the timestamp, and null values print as the text null.
		return "DoorStatus [frontLeftDoorOpen=" + frontLeftDoorOpen + ", frontRightDoorOpen=" + frontRightDoorOpen
				+ ", rearLeftDoorOpen=" + rearLeftDoorOpen + ", rearRightDoorOpen=" + rearRightDoorOpen
				+ ", tailgateOpen=" + tailgateOpen + ", engineHoodOpen=" + engineHoodOpen + ", timestamp=" + timestamp
				+ "]";
	}
	
}
