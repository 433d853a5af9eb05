/*
 * Shows long-duration toasts from text or a string resource id, using the application-wide context
 * held in SRApplication.mContext.
 */
package ixlavik.zotye.app.android.utils;

import android.widget.Toast;

import ixlavik.zotye.app.android.SRApplication;

public class ToastUtil {
	public static void show(String info) {
		Toast.makeText(SRApplication.mContext, info, Toast.LENGTH_LONG).show();
	}
	
	public static void show(int resId) {
		Toast.makeText(SRApplication.mContext, resId, Toast.LENGTH_LONG).show();
	}
}
