/*
 * Status constants, declared in order Started, MessageDelivered, Successful, Failed.
 */
package ixlavik.zotye.app.android.model.response.enums;

public enum EStatus {
	Started, MessageDelivered, Successful, Failed
}
