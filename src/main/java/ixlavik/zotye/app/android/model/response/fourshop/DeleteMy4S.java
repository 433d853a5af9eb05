package ixlavik.zotye.app.android.model.response.fourshop;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

/**
 * @ClassName: DeleteMy4S
 */
public class DeleteMy4S extends ControlResponse {

}
