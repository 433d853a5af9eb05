/*
 * Turns each remote vehicle command into a network request for a real (non-demo) user, confirmed
 * through a PINDialogFragment. Each command method opens the dialog through the fragment passed to
 * the constructor and returns at once; nothing is sent until the dialog calls back. When the code
 * passes, the callback checks connectivity, shows a progress dialog, then asks the fragment's
 * request entry to send the matching request. When the code fails, or the dialog is cancelled, the
 * door, window, skylight, air and engine commands call changeBg on a pair of static views held by
 * the control fragments; the blink and back-door commands only show a toast on failure and do
 * nothing on cancel.
 */
package ixlavik.zotye.app.android.service;

import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.ui.fragment.BaseFragment;
import ixlavik.zotye.app.android.ui.fragment.CarControlDoorFragment;
import ixlavik.zotye.app.android.ui.fragment.CarControlEngineAcFragment;
import ixlavik.zotye.app.android.ui.fragment.CarControlEngineFragment;
import ixlavik.zotye.app.android.ui.fragment.CarControlEngineWindowFragment;
import ixlavik.zotye.app.android.ui.fragment.CarControlSkyLightFragment;
import ixlavik.zotye.app.android.ui.fragment.PINDialogFragment;
import ixlavik.zotye.app.android.ui.fragment.PINDialogFragment.ValidateListener;
import ixlavik.zotye.app.android.ui.fragment.ProgressDialogFragment;
import ixlavik.zotye.app.android.utils.ToastUtil;

/**
 * 远程控制处理类
 */

public class RealUserRemoteControl implements RemoteControlGlobalHandlerIF {

	/**
	 * Each instance creates its own NetworkManager, used only by isNetworkConnected() inside the
	 * dialog callbacks. Connectivity is therefore judged when the user confirms the code, not when
	 * the command method is called.
	 */
	NetworkManager netManager = new NetworkManager();
	/**
	 * Host fragment that supplies every UI hook used here (showInputDialog,
	 * showZtStaticInputDialog, changeBg) and the RequestEntryIF that sends the requests. It must
	 * be non-null before any command method runs, because each method dereferences it immediately.
	 */
	BaseFragment baseFragment; // 作为一个参数,控制状态更新

	/**
	 * Only stores the fragment. ServiceFactory.getRemoteControlService creates this class when the
	 * data store is not in demo mode.
	 */
	public RealUserRemoteControl(BaseFragment baseFragment) {
		this.baseFragment = baseFragment;

	}

	/**
	 * Shows the code dialog and returns; the lock request is sent later, from validateCallback.
	 * Trace: valid code with the network up gives a progress dialog and then sendDoorLockRequest.
	 * Valid code with no network gives a toast and sends nothing. Invalid code gives a toast plus
	 * the door view reset.
	 */
	@Override
	public void DoorLock() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						// isValidate carries the dialog's verdict on the entered code, and only
						// true leads toward a network request.
						if (isValidate) {
							// Connectivity is checked only after the code is accepted, so an
							// offline user is still asked for the code first. When offline, no
							// progress dialog is shown and no request is made.
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								// The progress dialog goes up before the request is sent. This
								// class never dismisses it.
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								// getRequestEntryIF() is read at confirmation time, not when
								// DoorLock was called.
								baseFragment.getRequestEntryIF()
										.sendDoorLockRequest();
							}
						} else {
							// A rejected code ends the attempt: the toast asks for the correct
							// code, and the door views are then reset.
							ToastUtil.show("请输入正确的操作码");
							// door_lock_view is a static field of CarControlDoorFragment and can
							// be null, in which case the reset is skipped. changeBg always
							// receives 3, then the lock view, then the unlock view.
							if (CarControlDoorFragment.door_lock_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlDoorFragment.door_lock_view,
												CarControlDoorFragment.door_unlock_view);
							}
						}
					}

					// Cancelling makes exactly the same changeBg call as a rejected code, only
					// without a toast, so both outcomes leave the door views in the same state.
					@Override
					public void cancelCallback() {
						if (CarControlDoorFragment.door_lock_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlDoorFragment.door_lock_view,
											CarControlDoorFragment.door_unlock_view);
						}
					}
				}));
	}

	/**
	 * Identical to DoorLock except that it calls sendDoorUnlockRequest. On failure or cancel it
	 * passes the same arguments to changeBg as DoorLock (lock view first), so the visual result
	 * does not depend on which door command was tried.
	 */
	@Override
	public void DoorUnlock() {

		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendDoorUnlockRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
							if (CarControlDoorFragment.door_lock_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlDoorFragment.door_lock_view,
												CarControlDoorFragment.door_unlock_view);
							}
						}
					}

					@Override
					public void cancelCallback() {
						if (CarControlDoorFragment.door_lock_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlDoorFragment.door_lock_view,
											CarControlDoorFragment.door_unlock_view);
						}
					}

				}));

	}

	/**
	 * Unlike the door, window, skylight, air and engine commands, a rejected code here only shows
	 * a toast, and cancel does nothing; no view pair is reset.
	 */
	@Override
	public void Blink() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendBlinkRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
						}
					}

					@Override
					public void cancelCallback() {
					}
				}));

	}

	/**
	 * Same flow as DoorLock, ending in sendWindowLockRequest. Rejection and cancel reset the
	 * window views held statically by CarControlEngineWindowFragment.
	 */
	@Override
	public void WindowLock() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendWindowLockRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
							// The guard checks only window_open_view; window_close_view is passed
							// to changeBg without a null check of its own.
							if (CarControlEngineWindowFragment.window_open_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlEngineWindowFragment.window_open_view,
												CarControlEngineWindowFragment.window_close_view);
							}
						}
					}

					@Override
					public void cancelCallback() {
						if (CarControlEngineWindowFragment.window_open_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlEngineWindowFragment.window_open_view,
											CarControlEngineWindowFragment.window_close_view);
						}
					}
				}));
	}

	/**
	 * Same as WindowLock apart from sendWindowUnlockRequest, with an identical window-view reset
	 * (open view first, close view second).
	 */
	@Override
	public void WindowUnlock() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendWindowUnlockRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
							if (CarControlEngineWindowFragment.window_open_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlEngineWindowFragment.window_open_view,
												CarControlEngineWindowFragment.window_close_view);
							}
						}
					}

					@Override
					public void cancelCallback() {
						if (CarControlEngineWindowFragment.window_open_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlEngineWindowFragment.window_open_view,
											CarControlEngineWindowFragment.window_close_view);
						}
					}
				}));
	}

	/**
	 * Same flow, ending in sendSkylightCloseRequest. Failure and cancel reset the
	 * CarControlSkyLightFragment open/close views, guarded on skylight_open_view alone.
	 */
	@Override
	public void SkylightClose() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendSkylightCloseRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
							if (CarControlSkyLightFragment.skylight_open_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlSkyLightFragment.skylight_open_view,
												CarControlSkyLightFragment.skylight_close_view);
							}
						}
					}

					@Override
					public void cancelCallback() {
						if (CarControlSkyLightFragment.skylight_open_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlSkyLightFragment.skylight_open_view,
											CarControlSkyLightFragment.skylight_close_view);
						}
					}
				}));
	}

	/**
	 * Mirror of SkylightClose that calls sendSkylightOpenRequest. The reset arguments are
	 * unchanged: open view before close view.
	 */
	@Override
	public void SkylightOpen() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendSkylightOpenRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
							if (CarControlSkyLightFragment.skylight_open_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlSkyLightFragment.skylight_open_view,
												CarControlSkyLightFragment.skylight_close_view);
							}
						}
					}

					@Override
					public void cancelCallback() {
						if (CarControlSkyLightFragment.skylight_open_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlSkyLightFragment.skylight_open_view,
											CarControlSkyLightFragment.skylight_close_view);
						}
					}
				}));
	}

	/**
	 * Same flow, ending in sendAirOpenRequest. The reset uses CarControlEngineAcFragment's on/off
	 * views and is guarded on ac_on_view alone.
	 */
	@Override
	public void AirOpen() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendAirOpenRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
							if (CarControlEngineAcFragment.ac_on_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlEngineAcFragment.ac_on_view,
												CarControlEngineAcFragment.ac_off_view);
							}
						}
					}

					@Override
					public void cancelCallback() {
						if (CarControlEngineAcFragment.ac_on_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlEngineAcFragment.ac_on_view,
											CarControlEngineAcFragment.ac_off_view);
						}
					}

				}));

	}

	/**
	 * Mirror of AirOpen that calls sendAirCloseRequest, with the same on-then-off reset.
	 */
	@Override
	public void AirClose() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendAirCloseRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
							if (CarControlEngineAcFragment.ac_on_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlEngineAcFragment.ac_on_view,
												CarControlEngineAcFragment.ac_off_view);
							}
						}
					}

					@Override
					public void cancelCallback() {
						if (CarControlEngineAcFragment.ac_on_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlEngineAcFragment.ac_on_view,
											CarControlEngineAcFragment.ac_off_view);
						}
					}
				}));
	}

	/**
	 * Same flow, ending in sendEngineOpenRequest. On failure or cancel it resets
	 * CarControlEngineFragment's engine views, guarded on engine_on_view.
	 */
	@Override
	public void EngineOpen() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendEngineOpenRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
							if (CarControlEngineFragment.engine_on_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlEngineFragment.engine_on_view,
												CarControlEngineFragment.engine_off_view);
							}
						}
					}

					@Override
					public void cancelCallback() {
						if (CarControlEngineFragment.engine_on_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlEngineFragment.engine_on_view,
											CarControlEngineFragment.engine_off_view);
						}
					}
				}));
	}

	/**
	 * Mirror of EngineOpen that calls sendEngineCloseRequest; the reset call is the same.
	 */
	@Override
	public void EngineClose() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendEngineCloseRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
							if (CarControlEngineFragment.engine_on_view != null) {
								baseFragment
										.changeBg(
												3,
												CarControlEngineFragment.engine_on_view,
												CarControlEngineFragment.engine_off_view);
							}
						}
					}

					@Override
					public void cancelCallback() {
						if (CarControlEngineFragment.engine_on_view != null) {
							baseFragment
									.changeBg(
											3,
											CarControlEngineFragment.engine_on_view,
											CarControlEngineFragment.engine_off_view);
						}
					}

				}));

	}

	/**
	 * As with Blink, only the success path does more than show a toast: there is no view reset on
	 * rejection, and cancel is empty.
	 */
	@Override
	public void BackDoorOpen() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendBackDoorOpenRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
						}

					}

					@Override
					public void cancelCallback() {
					}
				}));
	}

	/**
	 * Same as BackDoorOpen but calls sendBackDoorCloseRequest.
	 */
	@Override
	public void BackDoorClose() {
		baseFragment.showInputDialog(new PINDialogFragment(
				new ValidateListener() {

					@Override
					public void validateCallback(boolean isValidate) {
						if (isValidate) {
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								baseFragment
										.showZtStaticInputDialog(new ProgressDialogFragment(
												"指令发送中...", null));
								baseFragment.getRequestEntryIF()
										.sendBackDoorCloseRequest();
							}
						} else {
							ToastUtil.show("请输入正确的操作码");
						}
					}

					// Cancel leaves every view untouched and sends nothing.
					@Override
					public void cancelCallback() {
					}
				}));
	}

}
