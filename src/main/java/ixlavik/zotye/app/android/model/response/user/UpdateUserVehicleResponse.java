package ixlavik.zotye.app.android.model.response.user;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

/**
 * 修改车辆名称返回
 */
public class UpdateUserVehicleResponse extends ControlResponse {
	// no need other field

}
