package ixlavik.zotye.app.android.model.response.fourshop;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

/**
 * @ClassName: AddMy4S
 */
public class AddMy4S extends ControlResponse {

}
