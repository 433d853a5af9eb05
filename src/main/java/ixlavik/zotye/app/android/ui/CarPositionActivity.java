/*
 * Screen that shows CarPositionFragment through the getFragment override and registers itself with
 * SRApplication once created.
 */
package ixlavik.zotye.app.android.ui;

import android.os.Bundle;

import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.ui.fragment.BaseFragment;
import ixlavik.zotye.app.android.ui.fragment.CarPositionFragment;

/**
 * Hosts CarPositionFragment.
 */
public class CarPositionActivity extends BaseActivity {

	@Override
	public BaseFragment getFragment() {
		return new CarPositionFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Base creation comes first, so if it throws, this activity is never added to
		// SRApplication's list.
		super.onCreate(savedInstanceState);
		// Tracked so that SRApplication.finshAllActivity can close it on logout.
		SRApplication.addActivity(this);
	}

}
