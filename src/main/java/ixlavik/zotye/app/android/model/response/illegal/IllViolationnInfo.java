/*
 * A read-only violation record. All five fields are strings, so the fine in count and the points
 * in degree must be parsed before any arithmetic.
 */
package ixlavik.zotye.app.android.model.response.illegal;

import java.io.Serializable;

/**
 * One traffic violation: count is the fine, degree the points.
 */
public class IllViolationnInfo implements Serializable {

	private String violationTime;
	private String count;
	private String degree;
	private String location;
	private String reason;

	public String getViolationTime() {
		return violationTime;
	}

	public String getCount() {
		return count;
	}

	public String getDegree() {
		return degree;
	}

	public String getLocation() {
		return location;
	}

	public String getReason() {
		return reason;
	}
}
