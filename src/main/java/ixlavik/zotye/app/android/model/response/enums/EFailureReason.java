/*
 * Fixed failure reason constants, which include a value named Unknown.
 */
package ixlavik.zotye.app.android.model.response.enums;

public enum EFailureReason {
	GatewayError, NegativeAcknowledge, StartTimeout, TimeframePassed, Unknown
}
