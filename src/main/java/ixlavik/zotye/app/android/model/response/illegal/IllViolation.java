/*
 * Outer layer of a three-level wrapper, IllViolation to IllViolationR to IllViolationResponse,
 * that ends in a list of IllViolationnInfo entries.
 */
package ixlavik.zotye.app.android.model.response.illegal;

import java.io.Serializable;

public class IllViolation implements Serializable {

	private IllViolationR violation;

	public IllViolation(IllViolationR violation) {
		super();
		this.violation = violation;
	}
	
	public IllViolationR getViolation() {
		return violation;
	}

	public void setViolation(IllViolationR violation) {
		this.violation = violation;
	}

	@Override
	public String toString() {
		return "IllViolation [violation=" + violation + "]";
	}
	
}
