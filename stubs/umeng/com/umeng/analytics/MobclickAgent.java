// Stand-in for the Umeng analytics SDK (MobclickAgent): the calls the app makes, doing nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void updateOnlineConfig(Context context) {
	}

	/**
	 * Empty here, so no session is tracked, unlike Umeng's SDK, which starts session timing.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
