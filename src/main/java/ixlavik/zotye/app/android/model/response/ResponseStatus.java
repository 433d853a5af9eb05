/*
 * Two-valued response outcome, with OK at ordinal 0 and ERROR at ordinal 1.
 */
package ixlavik.zotye.app.android.model.response;

public enum ResponseStatus {
	/* 响应类型 */
    OK,ERROR
}
