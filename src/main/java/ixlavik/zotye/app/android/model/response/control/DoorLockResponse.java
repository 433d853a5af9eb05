/*
 * Typed ControlResponse whose only content is the inherited service status object.
 */
package ixlavik.zotye.app.android.model.response.control;

public class DoorLockResponse extends ControlResponse {
	/** serialVersionUID */
	private static final long serialVersionUID = -7585378099393722356L;
}
