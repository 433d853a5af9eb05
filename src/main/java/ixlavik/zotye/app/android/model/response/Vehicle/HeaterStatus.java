/*
 * Serializable heater snapshot with a status string, a timestamp string and two independent
 * TimerSetting slots, any of which may be null.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class HeaterStatus implements Serializable{
	private static final long serialVersionUID = -2292271810767124833L;
	
	private String status;
	
	private String timestamp;

	/**
	 * There are exactly two timer slots. toString prints each one as null or as TimerSetting's own
	 * toString.
	 */
	private TimerSetting timer1;
	
	private TimerSetting timer2;
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public TimerSetting getTimer1() {
		return timer1;
	}

	public void setTimer1(TimerSetting timer1) {
		this.timer1 = timer1;
	}

	public TimerSetting getTimer2() {
		return timer2;
	}

	public void setTimer2(TimerSetting timer2) {
		this.timer2 = timer2;
	}

	@Override
	public String toString() {
		return "HeaterStatus [status=" + status + ", timestamp=" + timestamp + ", timer1=" + timer1 + ", timer2="
				+ timer2 + "]";
	}
	
}
