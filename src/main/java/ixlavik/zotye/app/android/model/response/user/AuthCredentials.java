package ixlavik.zotye.app.android.model.response.user;

import java.io.Serializable;

/**
 * The user's login credentials.
 */
public class AuthCredentials implements Serializable {
}
