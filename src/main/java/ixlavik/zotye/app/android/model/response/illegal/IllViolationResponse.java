/*
 * Innermost violation layer, holding the list of IllViolationnInfo entries.
 */
package ixlavik.zotye.app.android.model.response.illegal;

import java.io.Serializable;
import java.util.List;

public class IllViolationResponse implements Serializable {

	/**
	 * Stored by reference exactly as passed in, so later changes to the caller's list show up
	 * here. It is null if constructed with null.
	 */
	private List<IllViolationnInfo> violationInfo ;

	public IllViolationResponse(List<IllViolationnInfo> violationInfo) {
		super();
		this.violationInfo = violationInfo;
	}

	public List<IllViolationnInfo> getViolationInfo() {
		return violationInfo;
	}

	public void setViolationInfo(List<IllViolationnInfo> violationInfo) {
		this.violationInfo = violationInfo;
	}

	@Override
	public String toString() {
		// List.toString renders every entry, so this text grows with the list.
		return "IllViolationResponse [violationInfo=" + violationInfo + "]";
	}
	
	
}
