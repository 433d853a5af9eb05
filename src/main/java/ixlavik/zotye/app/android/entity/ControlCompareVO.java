/*
 * Serializable value holding a control flag and the control time as a string; the fixed
 * serialVersionUID keeps serialized copies readable across builds while the fields stay the same.
 */
package ixlavik.zotye.app.android.entity;

import java.io.Serializable;

public class ControlCompareVO implements Serializable {
	private static final long serialVersionUID = 3844093217302929535L;
	/*
	 *控制状态
	 */
	private boolean controlFlag;
	/*
	 *控制时间
	 */
	private String controlTime;
	
	
	
	public boolean isControlFlag() {
		return controlFlag;
	}
	public void setControlFlag(boolean controlFlag) {
		this.controlFlag = controlFlag;
	}
	public String getControlTime() {
		return controlTime;
	}
	public void setControlTime(String controlTime) {
		this.controlTime = controlTime;
	}
	
	
	
}
