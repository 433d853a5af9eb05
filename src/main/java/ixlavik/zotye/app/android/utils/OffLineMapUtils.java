/*
 * Builds the amapsdk/offlineMap directory on external storage for offline map data and returns its
 * path.
 */
package ixlavik.zotye.app.android.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class OffLineMapUtils {
	/**
	 * function 获取离线地图的字符串路径
	 * 
	 * @param context
	 * @return
	 */
	public static String getSdCacheDir(Context context) {
		String sdCacheDir;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File fExternalStorageDirectory = Environment
					.getExternalStorageDirectory();
			File autonaviDir = new File(fExternalStorageDirectory, "amapsdk");
			if (!autonaviDir.exists()) {
				autonaviDir.mkdir();
			}
			File minimapDir = new File(autonaviDir, "offlineMap");
			if (!minimapDir.exists()) {
				minimapDir.mkdir();
			}
			sdCacheDir = minimapDir.toString() + "/";

		} else {
			sdCacheDir = null;
		}
		return sdCacheDir;
	}
}
