/*
 * Small static helpers for strings and for the app's version name.
 */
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

	/**
	 * A version name as one number to compare: its first three dotted parts, each worth a thousand
	 * of the next ("1.10" is 1010000 and passes "1.9.1", 1009001). A part counts by the digits it
	 * starts with, so "2-beta" is 2.
	 */
	public static int getVersionNumber(String version) {
		// split takes a regex, hence the escaped dot. "1.2" has only two parts and the missing
		// third counts as 0, giving 1002000.
		String[] parts = version.split("\\.");
		int number = 0;
		for (int i = 0; i < 3; i++) {
			String digits = i < parts.length ? parts[i].replaceAll("^(\\d*).*$", "$1") : "";
			number = number * 1000 + (digits.isEmpty() ? 0 : Integer.parseInt(digits));
		}
		return number;
	}
}
