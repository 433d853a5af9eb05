/*
 * Abstract base activity: on creation it subscribes to sticky logout events, installs a
 * process-wide crash handler, mounts the subclass's fragment into the main frame and adds that
 * fragment as an observer of the shared data store. The data store is written to the
 * instance-state bundle and read back at most once per process, guarded by a static flag on the
 * application. A logout event shows a non-cancellable dialog whose button opens the login screen
 * and finishes all activities the application tracks. onDestroy removes the activity from that
 * list.
 */
package ixlavik.zotye.app.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.entity.EventBusEntity;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.SRErrorHandler;
import ixlavik.zotye.app.android.ui.fragment.BaseFragment;
import ixlavik.zotye.app.android.ui.fragment.MainFragment;

public abstract class BaseActivity extends FragmentActivity {

	public Context baseAct;
	BaseFragment fragment;
	private boolean mFlag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在所有的Activity的子类onCreate方法中注册
		EventBus.getDefault().registerSticky(this, "logout", EventBusEntity.class);

		baseAct = this;
		// 异常捕获
			Thread.setDefaultUncaughtExceptionHandler(new SRErrorHandler(this));
		setContentView(R.layout.activity_main);

		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		fragment = getFragment();
		// A null fragment from getFragment skips both the transaction and the observer
		// registration.
		if (fragment != null) {
			t.replace(R.id.main_frame, fragment);
			// Allowing state loss lets the commit go through even after state has been saved.
			t.commitAllowingStateLoss();
		}
	
		if (fragment != null) {
			NetworkManager.getInstance().getDataStore().addObserver(fragment);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The data store is stored as Serializable, and onRestoreInstanceState casts it back to
		// DataStore under the same key.
		outState.putSerializable("datastore", NetworkManager.getInstance()
				.getDataStore());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// SRApplication.isRestore is static, so only the first restore in a process replaces the
		// store; later restores keep the current one.
		if (!SRApplication.isRestore) {
			DataStore store = (DataStore) savedInstanceState
					.getSerializable("datastore");
			NetworkManager.getInstance().setDataStore(store);
			SRApplication.isRestore = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在onDestroy中注销
		EventBus.getDefault().unregister(this);
		SRApplication.removeActivity(this);
	}

	/**
	 * 获取要挂载的Fragment
	 */
	public abstract BaseFragment getFragment();

	public void logout(EventBusEntity event) {
		// 处理事件
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您的账号已在别处登录"+"\r\n\n");
		builder.setTitle("请重新登录");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						Intent intent = new Intent(baseAct,
								LoginActivity.class);
						startActivity(intent);
						SRApplication.finshAllActivity();
						dialog.dismiss();
					}
				});
		builder.create();
		builder.setCancelable(false);
		builder.show();
		// mFlag limits removeKickTboxRun to the first logout event per activity instance, while
		// the dialog still appears on every event.
		if(mFlag){
			MainFragment.removeKickTboxRun();
			mFlag=false;
		}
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
}
