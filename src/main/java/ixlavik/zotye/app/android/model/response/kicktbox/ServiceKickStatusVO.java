/*
 * Holds a TuActivity read through its getter, which returns null when the field was never set.
 */
package ixlavik.zotye.app.android.model.response.kicktbox;

import java.io.Serializable;

/**
 * Status part of the kick reply: whether the T-box is active.
 */
public class ServiceKickStatusVO implements Serializable {

	private TuActivity tuActiveInfo;

	public TuActivity getTuActiveInfo() {
		return tuActiveInfo;
	}
}
