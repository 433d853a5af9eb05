/*
 * Three request-outcome constants whose ordinals run from 0 for timeOut to 2 for success.
 */
package ixlavik.zotye.app.android.model.request;

public enum ServiceType {
	/* 服务请求状态 */
	 timeOut,
	 fail,
	 success
}
