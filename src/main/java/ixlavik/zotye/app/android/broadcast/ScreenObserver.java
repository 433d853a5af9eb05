/*
 * Turns three system broadcasts into listener callbacks. requestScreenStateUpdate stores the
 * listener and registers the inner receiver for screen on, screen off and closed system dialogs,
 * and onReceive then maps each action to one callback. The listener is one shared field, so a
 * later request replaces it. stopScreenStateUpdate unregisters that same receiver, so it belongs
 * after a request.
 */
package ixlavik.zotye.app.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports screen on, screen off and the home key to one listener, through a receiver registered
 * on the given context until stopScreenStateUpdate.
 */
public class ScreenObserver {

	private Context mContext;
	private ScreenBroadcastReceiver mScreenReceiver;
	private ScreenStateListener mScreenStateListener;

	public ScreenObserver(Context context) {
		mContext = context;
		mScreenReceiver = new ScreenBroadcastReceiver();
	}

	private class ScreenBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				mScreenStateListener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				mScreenStateListener.onScreenOff();
			} else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)
					&& "homekey".equals(intent.getStringExtra("reason"))) {
				// 按下home键
				mScreenStateListener.onScreenHome();
			}
		}
	}

	/**
	 * 开始监听屏幕状态
	 */
	public void requestScreenStateUpdate(ScreenStateListener listener) {
		mScreenStateListener = listener;
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		mContext.registerReceiver(mScreenReceiver, filter);
	}

	/**
	 * 停止监听屏幕状态
	 */
	public void stopScreenStateUpdate() {
		mContext.unregisterReceiver(mScreenReceiver);
	}

	public interface ScreenStateListener {
		void onScreenOn();

		void onScreenOff();

		void onScreenHome();
	}
}
