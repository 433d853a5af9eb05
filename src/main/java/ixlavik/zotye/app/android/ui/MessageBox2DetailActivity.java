/*
 * Message-box screen that reuses CarFaultDetailFragment, the same fragment CarFaultDetailActivity
 * hosts, so both screens share one layout and behaviour; it registers with SRApplication after its
 * base creation.
 */
package ixlavik.zotye.app.android.ui;

import android.os.Bundle;

import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.ui.fragment.BaseFragment;
import ixlavik.zotye.app.android.ui.fragment.CarFaultDetailFragment;

/**
 * Shows the codes of one fault from the message box; CarFaultDetailFragment reads it under
 * "carFaultType".
 */
public class MessageBox2DetailActivity extends BaseActivity {

	@Override
	public BaseFragment getFragment() {
		// A new fragment on every call; this class keeps no reference to it.
		return new CarFaultDetailFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tracked so that SRApplication.finshAllActivity can close it on logout.
		SRApplication.addActivity(this);
	}

}
