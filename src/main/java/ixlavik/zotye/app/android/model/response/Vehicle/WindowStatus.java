/*
 * Models the open or closed state of the four side windows as nullable Boolean flags plus a
 * timestamp string. getWindowStatus reduces the four flags to one boolean, and toString lists all
 * five fields for logging.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class WindowStatus implements Serializable {

	private static final long serialVersionUID = 3368936187570361757L;
	private Boolean frontLeftWindowOpen;// 左前窗开关
	private Boolean frontRightWindowOpen;// 右前窗开关
	private Boolean rearLeftWindowOpen;// 左后窗开关
	private Boolean rearRightWindowOpen;// 右后窗开关
	private String timestamp;

	/**
	 * Returns false when any flag is null or when all four windows are closed, and true otherwise:
	 * all open, or any mix such as only the front left open with the other three closed, which
	 * falls to the last branch.
	 */
	public boolean getWindowStatus() {
		boolean windowStatus = false;
		if (frontLeftWindowOpen != null && frontRightWindowOpen != null
				&& rearLeftWindowOpen != null && rearRightWindowOpen != null) {
			if (frontLeftWindowOpen && frontRightWindowOpen
					&& rearLeftWindowOpen && rearRightWindowOpen) {
				windowStatus = true;// 全开
			} else if (!frontLeftWindowOpen && !frontRightWindowOpen
					&& !rearLeftWindowOpen && !rearRightWindowOpen) {
				windowStatus = false;// 全关
			} else if (!frontLeftWindowOpen && !frontRightWindowOpen
					&& !rearLeftWindowOpen && !rearRightWindowOpen) {
				windowStatus = false;
			} else {
				// Mixed states count the same as all open, so a caller cannot tell the two apart
				// from this result alone.
				windowStatus = true;// 部分未关闭
			}
		}
		return windowStatus;
	}

	public Boolean getFrontLeftWindowOpen() {
		return frontLeftWindowOpen;
	}

	public void setFrontLeftWindowOpen(Boolean frontLeftWindowOpen) {
		this.frontLeftWindowOpen = frontLeftWindowOpen;
	}

	public Boolean getFrontRightWindowOpen() {
		return frontRightWindowOpen;
	}

	public void setFrontRightWindowOpen(Boolean frontRightWindowOpen) {
		this.frontRightWindowOpen = frontRightWindowOpen;
	}

	public Boolean getRearLeftWindowOpen() {
		return rearLeftWindowOpen;
	}

	public void setRearLeftWindowOpen(Boolean rearLeftWindowOpen) {
		this.rearLeftWindowOpen = rearLeftWindowOpen;
	}

	public Boolean getRearRightWindowOpen() {
		return rearRightWindowOpen;
	}

	public void setRearRightWindowOpen(Boolean rearRightWindowOpen) {
		this.rearRightWindowOpen = rearRightWindowOpen;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		// Prints null for any flag or timestamp not yet set, without throwing.
		return "WindowStatus [frontLeftWindowOpen=" + frontLeftWindowOpen
				+ ", frontRightWindowOpen=" + frontRightWindowOpen
				+ ", rearLeftWindowOpen=" + rearLeftWindowOpen
				+ ", rearRightWindowOpen=" + rearRightWindowOpen
				+ ", timestamp=" + timestamp + "]";
	}
}
