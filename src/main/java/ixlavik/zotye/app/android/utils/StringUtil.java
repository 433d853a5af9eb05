package ixlavik.zotye.app.android.utils;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

public class StringUtil {

	/**
	 * True for null and for "", but not for blanks; callers trim first where they need to.
	 */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * The versionName of this app's package, or null if the package manager does not know it.
	 */
	public static String getSoftwareVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return null;
		}
	}
}
