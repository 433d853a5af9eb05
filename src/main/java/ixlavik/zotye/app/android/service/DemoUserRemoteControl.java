/*
 * Handles remote-control commands for demo users: only DoorLock, DoorUnlock and Blink do anything,
 * each calling globalHanderDemo to make the fragment show the demo-user prompt. Every other
 * command returns without effect.
 */
package ixlavik.zotye.app.android.service;

import ixlavik.zotye.app.android.ui.fragment.BaseFragment;

/**
 * 体验用户的远程控制,不可以远程控制
 */
public class DemoUserRemoteControl implements RemoteControlGlobalHandlerIF {

	BaseFragment fragment;

	/**
	 * The fragment must be non-null before any of the three prompting commands runs, or
	 * globalHanderDemo throws NullPointerException.
	 */
	public DemoUserRemoteControl(BaseFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Shared by the three prompting commands so they all show the same prompt.
	 */
	private void globalHanderDemo() {
		fragment.showDemoUserRemoteControlPrompt();
	}

	/**
	 * 车门锁止
	 */
	@Override
	public void DoorLock() {
		globalHanderDemo();

	}

	/**
	 * 车门解锁
	 */
	@Override
	public void DoorUnlock() {
		globalHanderDemo();
	}

	/**
	 * 后备箱开启
	 */
	@Override
	public void BackDoorOpen() {
	}

	/**
	 * 后备箱关闭
	 */
	@Override
	public void BackDoorClose() {
	}

	/**
	 * 车窗锁止
	 */
	@Override
	public void WindowLock() {
	}

	/**
	 * 车窗解锁
	 */
	@Override
	public void WindowUnlock() {
	}

	/**
	 * 天窗关闭
	 */
	@Override
	public void SkylightClose() {
	}

	/**
	 * 天窗开启
	 */
	@Override
	public void SkylightOpen() {
	}

	/**
	 * 空调开启
	 */
	@Override
	public void AirOpen() {
	}

	/**
	 * 空调关闭
	 */
	@Override
	public void AirClose() {
	}

	/**
	 * 车辆启动
	 */
	@Override
	public void EngineOpen() {
	}

	/**
	 * 车辆熄火
	 */
	@Override
	public void EngineClose() {
	}

	/**
	 * 鸣笛闪灯
	 */
	@Override
	public void Blink() {
		globalHanderDemo();
	}
}
