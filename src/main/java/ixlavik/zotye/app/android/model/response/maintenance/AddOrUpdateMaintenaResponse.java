package ixlavik.zotye.app.android.model.response.maintenance;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

/**
 * 添加或更新保养提醒返回
 */
public class AddOrUpdateMaintenaResponse extends ControlResponse {

}
