/*
 * Converts dp to pixels; adding 0.5 before the cast rounds, so 3 dp at density 1.5 gives 5.
 */
package ixlavik.zotye.app.android.utils;

import android.content.Context;

public class UnitUtil {

	/**
	 * Converts dp to whole pixels for the screen's density, rounded.
	 */
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
