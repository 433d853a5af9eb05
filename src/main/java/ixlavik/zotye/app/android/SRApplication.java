/*
 * Android Application that publishes itself and its application context through static fields once
 * onCreate runs, and keeps a static list of activities that can all be finished together. It also
 * holds per-process settings such as a message count, a model flag and the car series string,
 * behind plain getters and setters.
 */
package ixlavik.zotye.app.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SRApplication extends Application {
	private static SRApplication instance;
	public static final int mRequestTimeOut = 45;
	//远控轮询开关	
	public final boolean mIsPolling = true;
	public boolean mIsWindowsOpen = false;
	public static Context mContext;
	
	private int mMessageSize;
	
	public static boolean isRestore = false;
	
	private boolean mIsB11 = false;//车型标识
	
	/**
	 * Starts as an empty string, not null.
	 */
	public String mCarType = "";	//车系
	

	/**
	 * Returns null until the framework has called onCreate.
	 */
	public static SRApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mContext = getApplicationContext();
	}

	/**
	 * An activity leaves the list when it is destroyed, and finshAllActivity empties it.
	 */
	private static List<Activity> mActivityList = new ArrayList<Activity>();

	public static void addActivity(Activity act) {
		mActivityList.add(act);
	}

	public static void removeActivity(Activity act) {
		mActivityList.remove(act);
	}

	/**
	 * The list is cleared after the loop, so later removeActivity calls for these activities find
	 * nothing left to remove.
	 */
	public static void finshAllActivity() {
		for (Activity act : mActivityList) {
			act.finish();
		}
		mActivityList.clear();
	}
	
	public int getmMessageSize() {
		return mMessageSize;
	}

	public void setmMessageSize(int mMessageSize) {
		this.mMessageSize = mMessageSize;
	}

	public boolean ismIsB11() {
		return mIsB11;
	}

	public void setmIsB11(boolean mIsB11) {
		this.mIsB11 = mIsB11;
	}

	public String getmCarType() {
		return mCarType;
	}

	public void setmCarType(String mCarType) {
		this.mCarType = mCarType;
	}
}
