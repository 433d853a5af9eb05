/*
 * Shows the car's door lock state and sends remote lock and unlock commands, then follows each
 * command until a final vehicle status read. DataStore notifications reach update, tagged with a
 * TransferData type. An accepted lock or unlock reply starts verification through setVerfyControl,
 * and commandStatus or getcommandstatusredis poll results are then checked for timeout and
 * execution state. Once a command is executed, or times out, a vehicle-status request is sent; its
 * reply reaches notifyStatusChange, which redraws the icon and reports the result. The fields
 * isStop, isUpdate, requestType and controlInfo carry this state from one notification to the
 * next.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.ControlInfo;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.Calendar;
import java.util.Observable;

public class CarControlDoorFragment extends BaseFragment {

	private ImageView door_status;

	private TextView door_txt;
	private TextView door_txt1;
	private TextView door_time;
	private TextView door_time1;
	/**
	 * These are static, so they hold the buttons of whichever instance ran init last; each new
	 * view replaces them.
	 */
	public static View door_lock_view;
	public static View door_unlock_view;

	private TitleViews titleview;
	/**
	 * Starts true and is cleared only in onResume, so update ignores notifications until the
	 * fragment resumes, and again after onPause or onStop.
	 */
	private boolean isStop = true;
	/**
	 * Progress state of the running command or refresh, created by setVerfyControl or
	 * setControlTypeInfo; its begin time drives the timeout checks, and clearRunParams ends it.
	 */
	private ControlInfo controlInfo;
	/**
	 * False until a status has been shown or a lock or unlock reply has arrived; while it is
	 * false, both button listeners send nothing.
	 */
	private boolean isUpdate = false;
	/**
	 * The command that the next vehicle-status reply is judged against; onResume clears it, and
	 * notifyStatusChange clears it after reporting.
	 */
	private RequestType requestType;
	/**
	 * Every getcommandstatusredis branch except WAITING sets this back to false.
	 */
	private boolean mIsWaiting = false;

	private boolean mIsLock = false;

	/**
	 * 判定是否刷新按钮
	 */
	private boolean mIsRefresh = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.car_control_door, null);

		// The listeners in onViewCreated use the fields filled here, so init must run first.
		init(view);

		return view;
	}

	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		door_status = (ImageView) view.findViewById(R.id.door_status);

		door_txt = (TextView) view.findViewById(R.id.door_txt);

		door_time = (TextView) view.findViewById(R.id.door_time);

		door_lock_view = view.findViewById(R.id.door_lock_view);
		door_unlock_view = view.findViewById(R.id.door_unlock_view);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		door_lock_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 当util页面获取不到最新数据状态，禁止点击
				if (isUpdate) {
					// Sends the lock command and passes 1 to changeBg; the unlock listener passes
					// 2, and polling results pass 3.
					remoteControlService.DoorLock();
					changeBg(1, door_lock_view, door_unlock_view);
				}

			}
		});

		door_unlock_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 当util页面获取不到最新数据状态，禁止点击
				if (isUpdate) {
					remoteControlService.DoorUnlock();
					changeBg(2, door_lock_view, door_unlock_view);
				}
			}
		});

		// The fragment itself handles clicks on the title bar.
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing the pending command stops a stale result toast. The null data then takes
		// update's else branch, which redraws from the cached vehicle status or shows unknown.
		requestType = null;
		isStop = false;
		update(NetworkManager.getInstance().getDataStore(), null);
	}

	@Override
	public void onStop() {
		super.onStop();
		isStop = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		isStop = true;
	}

	@Override
	public void update(Observable observable, Object data) {

		super.update(observable, data);
		// Only DataStore notifications are handled, and only while the fragment is resumed.
		if (observable instanceof DataStore && isStop == false) {
			DataStore dataStore = (DataStore) observable;
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				// Reply to the refresh started in sendRequest: OK verifies with a refresh failure
				// text, REJECT shows the reject string, and any other status ends with a generic
				// failure.
				case realSearch:
					if (controlInfo != null) {
						if (dataStore.getRealSearchServiceStatus() != null
								&& dataStore.getRealSearchServiceStatus()
										.getServiceStatus() != null
								&& dataStore.getRealSearchServiceStatus()
										.getServiceStatus().getStatus() != null) {
							if (dataStore.getRealSearchServiceStatus()
									.getServiceStatus().getStatus()
									.equals("OK")) {
								// Marks the coming poll as a refresh, so a commandStatus failure
								// skips the warning toast once and resets this flag.
								mIsRefresh = true;
								verfyControlStatus(dataStore
										.getRealSearchServiceStatus()
										.getServiceStatus(), controlInfo,
										"刷新失败。", false);
							} else if (dataStore.getRealSearchServiceStatus()
									.getServiceStatus().getStatus()
									.equals("REJECT")) {
								clearRunParams(controlInfo);
								ToastUtil.show(R.string.reject);
							} else {
								clearRunParams(controlInfo);
								ToastUtil.show("指令失败");
							}
						}
					}
					break;
				// ----------车辆状态
				case vehicleStatus:
					// A status reply ends any running progress before the screen is redrawn.
					if (controlInfo != null)
						clearRunParams(controlInfo);
					if (dataStore.getVehicleStatus() != null) {
						Log.e("tim",
								"-------------------------------------------------------");
						notifyStatusChange(dataStore.getVehicleStatus());
					} else {
						ToastUtil.show("获取状态失败");
					}
					break;
				// ----------上锁
				case doorLock:
					// Recorded before the reply is checked, so notifyStatusChange can later report
					// this command's outcome.
					requestType = RequestType.doorLock;
					isUpdate = true;
					if (dataStore.getDoorLockServiceStatus() != null
							&& dataStore.getDoorLockServiceStatus()
									.getServiceStatus() != null
							&& dataStore.getDoorLockServiceStatus()
									.getServiceStatus().getStatus() != null) {

						if (dataStore.getDoorLockServiceStatus()
								.getServiceStatus().getStatus()
								.equals("OK")) {
							// 开始验证是否处于轮询状态
							controlInfo = setVerfyControl(dataStore
									.getDoorLockServiceStatus(), "上锁失败。",
									false);
						} else if (dataStore.getDoorLockServiceStatus()
								.getServiceStatus().getStatus()
								.equals("REJECT")) {
							dismissZtDialog();
							ToastUtil.show(R.string.reject);
						} else {
							dismissZtDialog();
							ToastUtil.show("指令失败");
						}
					} else {
						dismissZtDialog();
						ToastUtil.show("指令失败");
					}
					break;
				// ----------解锁
				case doorUnlock:
					// Same flow as doorLock, using the unlock status and failure text.
					requestType = RequestType.doorUnlock;
					isUpdate = true;
					if (dataStore.getDoorUnLockServiceStatus() != null
							&& dataStore.getDoorUnLockServiceStatus()
									.getServiceStatus() != null
							&& dataStore.getDoorUnLockServiceStatus()
									.getServiceStatus().getStatus() != null) {
						if (dataStore.getDoorUnLockServiceStatus()
								.getServiceStatus().getStatus()
								.equals("OK")) {
							// 开始验证是否处于轮询状态
							controlInfo = setVerfyControl(dataStore
									.getDoorUnLockServiceStatus(), "解锁失败。",
									false);
						} else if (dataStore.getDoorUnLockServiceStatus()
								.getServiceStatus().getStatus()
								.equals("REJECT")) {
							dismissZtDialog();
							ToastUtil.show(R.string.reject);
						} else {
							dismissZtDialog();
							ToastUtil.show("指令失败");
						}
					} else {
						dismissZtDialog();
						ToastUtil.show("指令失败");
					}
					break;

				case commandStatus:// 指令执行状态
					changeBg(3, door_lock_view, door_unlock_view);
					// Polling result: the timeout is checked first, and only EXECUTED counts as
					// success here.
					if (controlInfo != null && controlInfo.getBeginCal() != null) {
						// 超时判定，超时后获取车辆状态
						if (DateUtil.getIntervalCalendarSeconds(
								Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
							if (controlInfo != null) {
								((ProgressDialogFragment) controlInfo
										.getProgressDialog())
										.setMTitle("远程操作超时,正在获取上次状态");
							}
							// Polling is stopped before status is requested, so the vehicleStatus
							// reply becomes the final step.
							removeDashboardRun();

							requestEntryIF.sendGetVehicleStatusRequest();
						} else {
							// 处理status OK
							if (dataStore.getGetCommand() != null
									&& dataStore.getGetCommand()
											.getServiceStatus() != null
									&& dataStore.getGetCommand()
											.getServiceStatus().getExecution() != null) {
								if (dataStore.getGetCommand().getServiceStatus()
										.getExecution()
										.equals("EXECUTED")) {
									if (controlInfo != null) {
										((ProgressDialogFragment) controlInfo
												.getProgressDialog())
												.setMTitle("操作已执行，正读取结果...");
									}
									removeDashboardRun();

									requestEntryIF.sendGetVehicleStatusRequest();
									Log.e("tim", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>");
								} else {
									if (controlInfo != null) {
										clearRunParams(controlInfo);
									}
									// A refresh flow gets no warning; the flag is reset so that
									// the next real command does warn.
									if (!mIsRefresh) {
										ToastUtil.show("指令操作异常，请关注车锁状态");
									} else {
										mIsRefresh = false;
									}
								}
							} else {
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								if (!mIsRefresh) {
									ToastUtil.show("指令操作异常，请关注车锁状态");
								} else {
									mIsRefresh = false;
								}
							}
						}
					}
					break;
				// Unlike commandStatus, this variant tells WAITING and WORKING apart, and both
				// keep the progress running with a new title. TIMEOUT, any unknown value or a
				// missing reply ends the flow with a toast.
				case getcommandstatusredis:// redis存取
					changeBg(3, door_lock_view, door_unlock_view);

					// 超时判定，超时后获取车辆状态
					if (controlInfo != null && DateUtil.getIntervalCalendarSeconds(
							Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
						if (controlInfo != null) {
							((ProgressDialogFragment) controlInfo
									.getProgressDialog())
									.setMTitle("远程操作超时,正在获取上次状态");
						}
						removeDashboardRun();
						requestEntryIF.sendGetVehicleStatusRequest();
					} else {
						// 处理status OK
						if (dataStore.getGetCommand() != null
								&& dataStore.getGetCommand()
										.getServiceStatus() != null
								&& dataStore.getGetCommand()
										.getServiceStatus().getExecution() != null) {
							if (dataStore.getGetCommand().getServiceStatus()
									.getExecution()
									.equals("EXECUTED")) {
								if (controlInfo != null) {
									((ProgressDialogFragment) controlInfo
											.getProgressDialog())
											.setMTitle("操作已执行，正读取结果...");
								}
								removeDashboardRun();
								requestEntryIF.sendGetVehicleStatusRequest();
								mIsWaiting = false;
							} else if (dataStore.getGetCommand()
									.getServiceStatus().getExecution()
									.equals("WAITING")) {
								// controlInfo and polling are left as they are, so the next poll
								// result continues the flow.
								if (controlInfo != null) {
									((ProgressDialogFragment) controlInfo
											.getProgressDialog())
											.setMTitle("车辆已接受，正执行操作…");
								}

							} else if (dataStore.getGetCommand()
									.getServiceStatus().getExecution()
									.equals("TIMEOUT")) {// 超时
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								ToastUtil.show("指令操作异常，请关注车锁状态");
								mIsWaiting = false;
							} else if (dataStore.getGetCommand()
									.getServiceStatus().getExecution()
									.equals("WORKING")) {
								if (controlInfo != null) {
									((ProgressDialogFragment) controlInfo
											.getProgressDialog()).setMTitle(
											"正在执行...");
								}
								mIsWaiting = false;
							} else {
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								ToastUtil.show("操作失败,请重试");
								mIsWaiting = false;
							}
						} else {
							if (controlInfo != null) {
								clearRunParams(controlInfo);
							}
							ToastUtil.show("服务器没有响应,指令失败");
							mIsWaiting = false;
						}
					}

					break;
				default:
					break;
				}
			} else {
				// Reached from onResume with null data: redraw from the cached status, or show
				// unknown.
				if (dataStore.getVehicleStatus() != null) {
					notifyStatusChange(dataStore.getVehicleStatus());
				} else {
					noDataStatus();
				}
			}
		}
	}

	@Override
	public void notifyStatusChange(VehicleStatus vehicleStatus) {
		if (controlInfo != null)
			clearRunParams(controlInfo);

		// Only "true" or "1" shows locked; any other non-null value shows unlocked. A null value
		// leaves the icon and text unchanged and skips the result toast.
		if (vehicleStatus.getCarLocked() != null) {
			if (vehicleStatus.getCarLocked().equals("true")
					|| vehicleStatus.getCarLocked().equals("1")) {
				door_status.setImageResource(R.drawable.door_lock);
				door_txt.setText("已锁");
			} else {
				door_status.setImageResource(R.drawable.door_unlock);
				door_txt.setText("未锁");
			}

			// The result is reported only for a pending command while the fragment is visible.
			// Lock succeeds only when getLock() is 1, but unlock fails only when getUnlock() is 0,
			// so an unlock value of 2 counts as success. A realSearch request matches neither case
			// and shows no toast.
			if (requestType != null && !isStop) {
				if (vehicleStatus.getControlStatus() != null) {
					if (requestType.equals(RequestType.doorLock)) {
						if (vehicleStatus.getControlStatus().getLock() == 1)
							ToastUtil.show("操作成功");
						else
							ToastUtil.show("操作失败");
					} else if (requestType.equals(RequestType.doorUnlock)) {
						if (vehicleStatus.getControlStatus().getUnlock() == 0)
							ToastUtil.show("操作失败");
						else
							ToastUtil.show("操作成功");
					}
				}
				// Cleared even when getControlStatus is null, so later status reads never repeat
				// the toast.
				requestType = null;
			}

		}
		// Any status read enables the lock and unlock buttons.
		isUpdate = true;
		if (vehicleStatus.getDoors() != null ) {
			// An empty timestamp keeps the previous time text.
			if(!StringUtil.isNullOrEmpty(vehicleStatus.getDoors().getTimestamp()))
			door_time.setText(vehicleStatus.getDoors().getTimestamp());
		}

	}

	@Override
	public void noDataStatus() {
		if (controlInfo != null)
			clearRunParams(controlInfo);
		// Text and time show unknown, while the icon keeps its last image.
		door_txt.setText(getString(R.string.unknow));
		door_time.setText(getString(R.string.unknow));
	}

	@Override
	public void sendRequest() {

		// 判断网络连接 然后滚轴显示
		NetworkManager netManager = new NetworkManager();
		// Connectivity is checked on a fresh NetworkManager rather than the shared instance used
		// in onResume.
		if (!netManager.isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
		} else {
			// The refresh is tagged realSearch, so its final status read clears requestType
			// without showing a result toast.
			requestType = RequestType.realSearch;
			controlInfo = setControlTypeInfo(
					getString(R.string.refreshing), null);
			refrushRequest(controlInfo);
		}
	}

}
