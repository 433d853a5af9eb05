/*
 * Serializable fault alert entry: a boxed alertActive flag, a raw alertData string and a time
 * string, all null until set.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class FaultAlertsVO implements Serializable{

	/**
	 * Boxed Boolean, so unboxing it while null throws NullPointerException.
	 */
	private Boolean alertActive;

	private String alertData;

	private String time;

	public Boolean getAlertActive() {
		return alertActive;
	}

	public void setAlertActive(Boolean alertActive) {
		this.alertActive = alertActive;
	}

	public String getAlertData() {
		return alertData;
	}

	public void setAlertData(String alertData) {
		this.alertData = alertData;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
