/*
 * Callback through which a finished request hands back its request type and the response model.
 */
package ixlavik.zotye.app.android.network;

import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseBaseModel;

public interface IRequestFinished {

	void onRequstFinished(RequestType requestType, ResponseBaseModel responseModel);

}
