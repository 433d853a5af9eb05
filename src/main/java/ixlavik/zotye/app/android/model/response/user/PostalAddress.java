package ixlavik.zotye.app.android.model.response.user;

import java.io.Serializable;

/**
 * A postal address.
 */
public class PostalAddress implements Serializable {
}
