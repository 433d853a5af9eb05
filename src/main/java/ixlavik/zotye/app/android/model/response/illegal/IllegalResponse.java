package ixlavik.zotye.app.android.model.response.illegal;

import java.io.Serializable;

/**
 * Reply to the violation query.
 */
public class IllegalResponse implements Serializable {
}
