package ixlavik.zotye.app.android.model.response.command;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

/**
 * 请求远程指令发送结果响应VO ClassName: GetCommandResponse
 * 
 */
public class GetCommandResponse extends ControlResponse {

}
