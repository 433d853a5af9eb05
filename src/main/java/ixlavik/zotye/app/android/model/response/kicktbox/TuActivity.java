/*
 * Plain holder of three String fields, each set and read on its own with no parsing or checks.
 */
package ixlavik.zotye.app.android.model.response.kicktbox;

import java.io.Serializable;

public class TuActivity implements Serializable{
    private String timeoutPeriod;
    private String lastActiveTime;
    /**
     * Kept as a String, not a boolean, so callers compare text values. It is null until set.
     */
    private String isActived;
	public String getTimeoutPeriod() {
		return timeoutPeriod;
	}
	public void setTimeoutPeriod(String timeoutPeriod) {
		this.timeoutPeriod = timeoutPeriod;
	}
	public String getLastActiveTime() {
		return lastActiveTime;
	}
	public void setLastActiveTime(String lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}
	public String getIsActived() {
		return isActived;
	}
	public void setIsActived(String isActived) {
		this.isActived = isActived;
	}
    
    
}
