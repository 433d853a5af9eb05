package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

/**
 * A vehicle colour.
 */
public class Color implements Serializable {
}
