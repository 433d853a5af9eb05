/*
 * Fetches an APK from a URL through NetworkManager into update.apk in the app's external files
 * directory. On success it asks the system to open the file with the Android package MIME type; on
 * failure it shows a toast. The handler made for each download is kept in a static field until
 * loopj reports it finished.
 */
package ixlavik.zotye.app.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import ixlavik.zotye.app.android.network.NetworkManager;

import java.io.File;

/**
 * Downloads a new version of the app and offers it for install.
 */
public class UpdateManager {

	private Context mContext;
	/** Held while it runs: loopj reaches its handler only through a weak reference. */
	private static FileAsyncHttpResponseHandler mDownload;

	/**
	 * The download answers on the thread that started it, so the caller's handler is not needed.
	 */
	public UpdateManager(Context context, Handler handler) {
		mContext = context;
	}

	/**
	 * 下载安装包，完成后打开安装界面
	 */
	public void DownloadFile(String url) {
		// Every download writes the same file name, so a new download replaces the previous file.
		File apk = new File(mContext.getExternalFilesDir(null), "update.apk");
		mDownload = new FileAsyncHttpResponseHandler(apk) {

			@Override
			public void onSuccess(File file) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				// mContext need not be an activity, and starting an activity from any other kind
				// of context requires a new task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}

			@Override
			public void onFailure(Throwable e, File file) {
				ToastUtil.show("下载失败");
			}

			@Override
			public void onFinish() {
				mDownload = null;
			}
		};
		NetworkManager.getInstance().asyncGetReqeust(url, mDownload);
	}
}
