/*
 * Negative error codes that the network layer puts into a ResponseBaseModel when a request fails.
 */
package ixlavik.zotye.app.android.network;

public interface NetworkErrorType {

	int NO_NETWORK = -1;
	int UNKNOW_ERROR = -2;
	int SERVER_ERROR = -3;
}
