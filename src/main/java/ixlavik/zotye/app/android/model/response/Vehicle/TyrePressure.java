/*
 * Holds one serializable snapshot of tyre readings: a Float pressure and a String status for each
 * of the four wheels plus a timestamp string, all moved in and out through plain accessors.
 * isPressureNormal reads only the four pressure fields and compares each against a fixed band.
 * Each of the four must be set before it is called, since the comparisons unbox the Float values
 * and a null one throws NullPointerException.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class TyrePressure implements Serializable {
	/**
	 * Changing this value stops instances serialized under the old value from being deserialized
	 * into this class.
	 */
	private static final long serialVersionUID = 6745536193473190998L;

	private Float frontLeftTyrePressure;// 前左轮胎气压

	private Float frontRightTyrePressure;// 前右轮胎气压

	private Float rearLeftTyrePressure;// 后左轮胎气压

	private Float rearRightTyrePressure;// 后右轮胎气压
	
	/**
	 * The status strings are stored as received and are not consulted by isPressureNormal, so a
	 * wheel's status and its pressure check can disagree.
	 */
	private String frontLeftTyreStatus;// 前左轮胎状态

	private String frontRightTyreStatus;// 前右轮胎状态

	private String rearLeftTyreStatus;// 后左轮胎状态

	private String rearRightTyreStatus;// 后右轮胎状态

	/**
	 * Kept as the raw string; nothing in this class parses or compares it.
	 */
	private String timestamp;

	/**
	 * 获取胎压状态信息
	 */
	public boolean isPressureNormal() {
		/**
		 * 最小阈值187.5 Kpa 最大阈值312.5 Kpa
		 */
		if (frontLeftTyrePressure < 187.5 || frontLeftTyrePressure > 312.5) {
			// The band is inclusive: exactly 187.5 or 312.5 passes, while for example 187.4 on the
			// front left returns false here without the other three wheels being looked at.
			return false;
		} else if (frontRightTyrePressure < 187.5
				|| frontRightTyrePressure > 312.5) {
			return false;
		} else if (rearLeftTyrePressure < 187.5
				|| rearLeftTyrePressure > 312.5) {
			return false;
		} else if (rearRightTyrePressure < 187.5
				|| rearRightTyrePressure > 312.5) {
			return false;
		}
		// Reached only when all four readings lie within 187.5 to 312.5, for example 230, 240, 250
		// and 312.5.
		return true;
	}

	public Float getFrontLeftTyrePressure() {
		return frontLeftTyrePressure;
	}

	public void setFrontLeftTyrePressure(Float frontLeftTyrePressure) {
		this.frontLeftTyrePressure = frontLeftTyrePressure;
	}

	public Float getFrontRightTyrePressure() {
		return frontRightTyrePressure;
	}

	public void setFrontRightTyrePressure(Float frontRightTyrePressure) {
		this.frontRightTyrePressure = frontRightTyrePressure;
	}

	public Float getRearLeftTyrePressure() {
		return rearLeftTyrePressure;
	}

	public void setRearLeftTyrePressure(Float rearLeftTyrePressure) {
		this.rearLeftTyrePressure = rearLeftTyrePressure;
	}

	public Float getRearRightTyrePressure() {
		return rearRightTyrePressure;
	}

	public void setRearRightTyrePressure(Float rearRightTyrePressure) {
		this.rearRightTyrePressure = rearRightTyrePressure;
	}

	public String getFrontLeftTyreStatus() {
		return frontLeftTyreStatus;
	}

	public void setFrontLeftTyreStatus(String frontLeftTyreStatus) {
		this.frontLeftTyreStatus = frontLeftTyreStatus;
	}

	public String getFrontRightTyreStatus() {
		return frontRightTyreStatus;
	}

	public void setFrontRightTyreStatus(String frontRightTyreStatus) {
		this.frontRightTyreStatus = frontRightTyreStatus;
	}

	public String getRearLeftTyreStatus() {
		return rearLeftTyreStatus;
	}

	public void setRearLeftTyreStatus(String rearLeftTyreStatus) {
		this.rearLeftTyreStatus = rearLeftTyreStatus;
	}

	public String getRearRightTyreStatus() {
		return rearRightTyreStatus;
	}

	public void setRearRightTyreStatus(String rearRightTyreStatus) {
		this.rearRightTyreStatus = rearRightTyreStatus;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
