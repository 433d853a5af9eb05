/*
 * Holds a single token string, readable only through its getter.
 */
package ixlavik.zotye.app.android.model.response.user;

import java.io.Serializable;

/**
 * Reply to authenticate.
 */
public class AuthenticateResponseVO implements Serializable {

	private String token;

	public String getToken() {
		return token;
	}
}
