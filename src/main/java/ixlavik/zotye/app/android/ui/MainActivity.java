/*
 * Main screen on a sliding-menu activity: it hosts the main fragment plus left and right menu
 * fragments, and makes the main fragment the only observer of the shared data store. Like
 * BaseActivity, which it does not extend, it registers for sticky logout events, saves and
 * restores the data store once per process, and reports resume and pause to analytics. The main
 * fragment is saved under a bundle key and reused after recreation, and back must be pressed twice
 * within one second to finish.
 */
package ixlavik.zotye.app.android.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.entity.EventBusEntity;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.fragment.BaseFragment;
import ixlavik.zotye.app.android.ui.fragment.MainFragment;
import ixlavik.zotye.app.android.ui.fragment.RightSlidingFragment;
import ixlavik.zotye.app.android.ui.fragment.SlidingFragment;

public class MainActivity extends SlidingFragmentActivity{

	private BaseFragment fragment;
	private SlidingMenu sm;
	private boolean mFlag = true;
	boolean isQuit = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adding to the application's list lets finshAllActivity in logout finish this activity;
		// onDestroy removes it.
		SRApplication.addActivity(this);
		MobclickAgent.updateOnlineConfig(this);
		// 在所有的Activity的子类onCreate方法中注册
		EventBus.getDefault().registerSticky(this, "logout", EventBusEntity.class);
		setContentView(R.layout.activity_main);
		// 设置左侧滑动菜单
		if (findViewById(R.id.menu_frame) == null) {
			setBehindContentView(R.layout.frame_mene);
		} else {
			View v = new View(this);
			setBehindContentView(v);
		}
		// After recreation the fragment manager returns the saved instance, so a second
		// MainFragment is not created.
		if (savedInstanceState != null) {
			fragment = (BaseFragment) this.getSupportFragmentManager().getFragment(savedInstanceState, "mMainFragment");
		}
		if (fragment == null) {
			fragment = new MainFragment();
		}

		// 设置主UI，
		this.getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();
		// Transactions run in order, so the later replace in setSlidingMenu, tagged "LEFT",
		// supersedes this SlidingFragment.
		this.getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new SlidingFragment()).commit();
		// 设置slidingmenu
		this.setSlidingMenu();

		// Clearing all observers first means only this fragment receives store updates, including
		// dropping any fragment an earlier BaseActivity registered.
		NetworkManager.getInstance().getDataStore().deleteObservers();
		NetworkManager.getInstance().getDataStore().addObserver(fragment);
	}

	/**
	 * 设置slidingmenu
	 * 
	 */
	public void setSlidingMenu() {
		// The behind layout must be set before committing to menu_frame so that container exists.
		setBehindContentView(R.layout.frame_mene);
		// 添加fragment
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.menu_frame, new SlidingFragment(), "LEFT");
		transaction.commit();
		// 实例化
		sm = getSlidingMenu();
		// 设置滑动模式
		sm.setMode(SlidingMenu.LEFT_RIGHT);
		// 设置阴影宽度
		sm.setShadowWidth(20);
		// 设置阴影图片
		sm.setShadowDrawable(R.drawable.shadow_left);
		// SlidingMenu划出时主页面显示的剩余宽度
		sm.setBehindOffset(150);
		//主页面褪色度
		sm.setFadeDegree(0.35f);
		// 添加右侧menu布局
		sm.setSecondaryMenu(R.layout.rightframe_mene);
		
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_right, new RightSlidingFragment(), "RIGHT").commit();

	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("datastore", NetworkManager.getInstance().getDataStore());
		// Saved under the key onCreate reads back; putFragment needs the fragment to be attached
		// to this manager.
		getSupportFragmentManager().putFragment(outState, "mMainFragment", fragment);
	}

	@Override
	public void onBackPressed() {
		// First press sets isQuit and shows a toast, and a runnable clears it after 1000 ms; a
		// second press at, say, 600 ms finds isQuit true and finishes, while one at 1200 ms starts
		// over.
		if (!isQuit) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					isQuit = false;
				}

			}, 1000);
			isQuit = true;
			Toast.makeText(this, R.string.quit_prompt, Toast.LENGTH_SHORT).show();
		} else {
			finish();
		}
	}

	// 恢复被系统杀掉的值
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Same once-per-process restore rule as BaseActivity.
		if (!SRApplication.isRestore) {
			DataStore store = (DataStore) savedInstanceState.getSerializable("datastore");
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
	/**
	 * Invoked by EventBus through the "logout" name registered in onCreate.
	 */
	public void logout(EventBusEntity event) {
		// 处理事件
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您的账号已在别处登录"+"\r\n\n");
		builder.setTitle("请重新登录");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(MainActivity.this, LoginActivity.class);
				startActivity(intent);
				SRApplication.finshAllActivity();
				dialog.dismiss();
			}
		});
		builder.create();
		builder.setCancelable(false);
		builder.show();
		// mFlag limits removeKickTboxRun to the first logout event per instance.
		if(mFlag){
			MainFragment.removeKickTboxRun();
			mFlag=false;
		}
	}
}
