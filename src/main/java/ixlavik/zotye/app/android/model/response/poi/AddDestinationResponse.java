/*
 * Reply to adding a destination, carrying only the inherited ControlResponse fields.
 */
package ixlavik.zotye.app.android.model.response.poi;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

/**
 * 
 *	目的地添加接口
 *
 */
public class AddDestinationResponse extends ControlResponse {
	
	/**
	 * A fixed serial version keeps serialized forms compatible.
	 */
	private static final long serialVersionUID = -7585378099393722356L;
	
	//no need other attribute
	
}
