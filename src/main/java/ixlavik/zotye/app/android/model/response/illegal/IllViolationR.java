/*
 * Middle layer of the violation nesting. It holds the IllViolationResponse that carries the info
 * list, reached through getViolation().getViolationResponse().
 */
package ixlavik.zotye.app.android.model.response.illegal;

import java.io.Serializable;

public class IllViolationR implements Serializable {

	private IllViolationResponse violationResponse;

	public IllViolationR(IllViolationResponse violationResponse) {
		super();
		this.violationResponse = violationResponse;
	}

	public IllViolationResponse getViolationResponse() {
		return violationResponse;
	}

	public void setViolationResponse(IllViolationResponse violationResponse) {
		this.violationResponse = violationResponse;
	}

	@Override
	public String toString() {
		// A null violationResponse prints as the text null instead of throwing, because string
		// concatenation accepts null.
		return "IllViolationR [violationResponse=" + violationResponse + "]";
	}
	
	
}
