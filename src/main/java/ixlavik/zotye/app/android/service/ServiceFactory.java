/*
 * Chooses between real and demo implementations of the request and remote-control services, based
 * on the demo flag in NetworkManager's data store. The flag is read on every call and a new object
 * is returned each time, so a change of mode affects only later calls.
 */
package ixlavik.zotye.app.android.service;

import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.ui.fragment.BaseFragment;

/**
 * 请求方实体工厂类
 * 
 * 我们需要了解，每个请求都需要一个界面作为处理该数据的实体，这里我们区分了真实用户，和演示用户
 */

public class ServiceFactory {

	static RequestEntryIF demoUser;
	static RequestEntryIF realUser;
	static NetworkManager manager = NetworkManager.getInstance();

	/**
	 * 通过判断用户是否是演示用户来得到不同的请求实体，不同的实体存有不同的数据源
	 * 该方法适用于普通界面，比如用户中心界面
	 */
	public static RequestEntryIF getRequestEntry() {
		if (!manager.getDataStore().isDemo()) {
			return new RealUserRequestEntry();
		} else {
			return new DemoUserRequestEntry();
		}

	}

	/**
	 * 远程控制使用的请求实体
	 */
	public static RemoteControlGlobalHandlerIF getRemoteControlService(
			BaseFragment baseFragment) {
		if (!manager.getDataStore().isDemo()) {
			return new RealUserRemoteControl(baseFragment);
		} else {
			return new DemoUserRemoteControl(baseFragment);
		}
	}

}
