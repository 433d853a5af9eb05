/*
 * A read-only reply with a version string, a download link string and a primitive flag, which
 * reads false when it was never set.
 */
package ixlavik.zotye.app.android.model.response.upgrade;

import java.io.Serializable;

/**
 * The newest app version, where to get it, and whether to update.
 */
public class OnLineUpGradeResponseVo implements Serializable {

	private String appVersion;
	private String androidurl;
	private boolean appisupdate;

	public String getAppVersion() {
		return appVersion;
	}

	public String getAndroidurl() {
		return androidurl;
	}

	public boolean isAppisupdate() {
		return appisupdate;
	}
}
