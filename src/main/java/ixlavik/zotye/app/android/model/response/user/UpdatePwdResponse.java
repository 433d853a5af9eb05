package ixlavik.zotye.app.android.model.response.user;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

/**
 * 
 * <p>
 * 描述：修改密码返回
 * </p>
 * 
 */
public class UpdatePwdResponse extends ControlResponse {

}
