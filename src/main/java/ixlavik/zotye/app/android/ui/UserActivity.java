/*
 * User screen that mounts a UserFragment through BaseActivity and forwards the back key to a
 * listener supplied through setBackListener.
 */
package ixlavik.zotye.app.android.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;

import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.ui.fragment.BaseFragment;
import ixlavik.zotye.app.android.ui.fragment.UserFragment;

public class UserActivity extends BaseActivity {

	@Override
	public BaseFragment getFragment() {
		// BaseActivity calls this once per onCreate, so each creation gets a new fragment.
		return new UserFragment();
	}

	private BackListener mBackListener;

	public interface BackListener {
		public void back();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so logout can finish it; BaseActivity.onDestroy removes it.
		SRApplication.addActivity(this);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void setBackListener(BackListener backListener) {
		this.mBackListener = backListener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a first, non-repeated back press is consumed and forwarded; setBackListener must
		// have been called before, or back() throws NullPointerException.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			mBackListener.back();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
