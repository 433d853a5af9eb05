/*
 * Shows the vehicle's sunroof state and sends open and close commands, reacting to updates pushed
 * by the shared DataStore observable. update() receives a TransferData type and moves through a
 * sequence: the command is accepted, its execution is polled, and the vehicle status is read at
 * the end. notifyStatusChange draws the icon, text and timestamp and reports the result of the
 * pending command. The fields controlInfo, requestType, mIsRefresh and isStop carry state between
 * these callbacks, and isStop makes updates that arrive while the fragment is paused or stopped be
 * dropped.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.os.Bundle;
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

/**
 * 远程操控-天窗
 */
public class CarControlSkyLightFragment extends BaseFragment {
	private ImageView skylight_status;
	private TextView skylight_txt;
	private TextView skylight_time;
	/**
	 * Static fields, so they always refer to the views of the most recently created instance of
	 * this fragment.
	 */
	public static View skylight_close_view;
	public static View skylight_open_view;
	// 标题
	private TitleViews titleview;

	/**
	 * Starts true so updates before the first onResume are dropped; onResume clears it, onPause
	 * and onStop set it again.
	 */
	private boolean isStop = true;

	// 是否已更新状态
	private boolean isUpdate = false;

	private boolean mIsWaiting = false;
	private boolean mIsSkyOpen = false;

	/**
	 * Set when a refresh (realSearch) reply is OK; a following non-EXECUTED command status then
	 * clears it instead of showing the warning toast, so a manual refresh does not raise the
	 * command warning once.
	 */
	private boolean mIsRefresh = false;

	/**
	 * The command awaiting a result; notifyStatusChange uses it to choose which control flag
	 * decides the result toast, then resets it so the toast appears once per command.
	 */
	private RequestType requestType;

	/**
	 * Run context returned by setVerfyControl or setControlTypeInfo; its begin time drives the
	 * timeout check and its progress dialog gets the step titles, until clearRunParams ends the
	 * flow.
	 */
	private ControlInfo controlInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without a parent, so layout parameters from the container are not applied to
		// the root view.
		View view = inflater.inflate(R.layout.car_control_skylight, null);

		init(view);
		return view;
	}

	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		skylight_status = (ImageView) view.findViewById(R.id.skylight_status);
		skylight_txt = (TextView) view.findViewById(R.id.skylight_txt);
		skylight_time = (TextView) view.findViewById(R.id.skylight_time);

		skylight_close_view = view.findViewById(R.id.skylight_close_view);
		skylight_open_view = view.findViewById(R.id.skylight_open_view);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		skylight_close_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clicks do nothing until isUpdate becomes true, which happens after the first
				// status or command reply; changeBg gets 2 for close, 1 for open, and 3 when a
				// reply arrives.
				if (isUpdate) {
					remoteControlService.SkylightClose();
					changeBg(2, skylight_open_view, skylight_close_view);
				}
			}
		});

		skylight_open_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (isUpdate) {
					remoteControlService.SkylightOpen();
					changeBg(1, skylight_open_view, skylight_close_view);
				}
			}
		});

		titleview.setOnClickListener(this);

		super.onViewCreated(view, savedInstanceState);
	}


	@Override
	public void onResume() {
		super.onResume();
		isStop = false;
		// Reads the current DataStore state at once with null data, which takes the branch that
		// draws the cached vehicle status or shows unknown.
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
		if (observable instanceof DataStore) {
			// Checked after the DataStore test, so updates from other observables still reach
			// super.update only.
			if (isStop) {
				return;
			}
			DataStore dm = (DataStore) observable;
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				// A vehicle status reply ends any command flow: the status is drawn (or a failure
				// toast is shown), then the run context is cleared.
				case vehicleStatus:
					changeBg(3, skylight_open_view, skylight_close_view);
					if (dm.getVehicleStatus() != null) {
						notifyStatusChange(dm.getVehicleStatus());
					} else {
						ToastUtil.show("获取状态失败");
					}
					if (controlInfo != null) {
						clearRunParams(controlInfo);
					}
					break;
				case skylightOpen:
					isUpdate = true;
					requestType = RequestType.skylightOpen;
					// Every link of the status chain must be non-null. Only "OK" keeps the flow
					// going through setVerfyControl; "REJECT" and any other value close the dialog
					// with a toast.
					if (dm.getSkylightOpenServiceStatus() != null && dm.getSkylightOpenServiceStatus().getServiceStatus() != null && dm.getSkylightOpenServiceStatus().getServiceStatus().getStatus() != null) {
						if (dm.getSkylightOpenServiceStatus().getServiceStatus().getStatus().equals("OK")) {
							controlInfo = setVerfyControl(dm.getSkylightOpenServiceStatus(), "开天窗失败。", false);
						} else if (dm.getSkylightOpenServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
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
				case skylightClose:
					requestType = RequestType.skylightClose;
					isUpdate = true;
					if (dm.getSkylightCloseServiceStatus() != null && dm.getSkylightCloseServiceStatus().getServiceStatus() != null && dm.getSkylightCloseServiceStatus().getServiceStatus().getStatus() != null) {
						if (dm.getSkylightCloseServiceStatus().getServiceStatus().getStatus().equals("OK")) {
							controlInfo = setVerfyControl(dm.getSkylightCloseServiceStatus(), "关天窗失败。", false);
						} else if (dm.getSkylightCloseServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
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
				// Timeout uses a strict comparison: with a timeout of 45 and a begin time 50 s
				// ago, 50 > 45 and the vehicle status is read; at exactly 45 s the execution field
				// is still checked.
				case commandStatus:
					changeBg(3, skylight_open_view, skylight_close_view);
					// 超过45秒视为超时,改为读取车辆状态
					if (controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
						if (controlInfo != null) {
							((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
						}
						requestEntryIF.sendGetVehicleStatusRequest();
					} else {
						// Only "EXECUTED" leads to reading the vehicle status; any other value or
						// a missing chain ends the flow.
						if (dm.getGetCommand() != null && dm.getGetCommand().getServiceStatus() != null && dm.getGetCommand().getServiceStatus().getExecution() != null) {
							if (dm.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
								if (controlInfo != null) {
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
								}
								requestEntryIF.sendGetVehicleStatusRequest();
							} else {
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								if (!mIsRefresh) {
									ToastUtil.show("指令操作异常，请关注天窗状态");
								} else {
									mIsRefresh = false;
								}
							}
						} else {
							if (controlInfo != null) {
								clearRunParams(controlInfo);
							}
							if (!mIsRefresh) {
								ToastUtil.show("指令操作异常，请关注天窗状态");
							} else {
								mIsRefresh = false;
							}
						}
					}
					break;
				// Handled only while a run context exists, as created by sendRequest; if the
				// status chain is incomplete the context stays open.
				case realSearch:
					if (controlInfo != null) {
						if ((dm.getRealSearchServiceStatus() == null) || (dm.getRealSearchServiceStatus().getServiceStatus() == null) || (dm.getRealSearchServiceStatus().getServiceStatus().getStatus() == null)) {
							break;
						}
						if (dm.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("OK")) {

							mIsRefresh = true;

							// Setting mIsRefresh before verification lets the later non-EXECUTED
							// command status end quietly.
							verfyControlStatus(dm.getRealSearchServiceStatus().getServiceStatus(), controlInfo, "刷新失败。", false);
						} else if (dm.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
							clearRunParams(controlInfo);
							ToastUtil.show(R.string.reject);
						} else {
							clearRunParams(controlInfo);
							ToastUtil.show("指令失败");
						}
					}
					break;
				// Same timeout rule as commandStatus, but WAITING and WORKING only retitle the
				// dialog and keep the run context, so the flow waits for another update; TIMEOUT,
				// unknown values and a missing chain end it.
				case getcommandstatusredis:
					changeBg(3, skylight_open_view, skylight_close_view);
					if (controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
						if (controlInfo != null) {
							((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
						}
						// Called before each vehicle status request in this branch, both on
						// timeout and on EXECUTED.
						removeDashboardRun();
						requestEntryIF.sendGetVehicleStatusRequest();
					} else {
						if (dm.getGetCommand() != null && dm.getGetCommand().getServiceStatus() != null && dm.getGetCommand().getServiceStatus().getExecution() != null) {
							if (dm.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
								if (controlInfo != null) {
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
								}

								removeDashboardRun();
								requestEntryIF.sendGetVehicleStatusRequest();
								mIsWaiting = false;
							} else if (dm.getGetCommand().getServiceStatus().getExecution().equals("WAITING")) {
								if (controlInfo != null) {
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("车辆已接受，正执行操作…");
								}

							} else if (dm.getGetCommand().getServiceStatus().getExecution().equals("TIMEOUT")) {
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								ToastUtil.show("指令操作异常，请关注天窗状态");
								mIsWaiting = false;
							} else if (dm.getGetCommand().getServiceStatus().getExecution().equals("WORKING")) {
								if (controlInfo != null) {
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("正在执行...");
								}
								mIsWaiting = false;
							} else {
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								ToastUtil.show("操作失败,请重试");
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
			} else if (dm.getVehicleStatus() != null) {
				notifyStatusChange(dm.getVehicleStatus());
			} else {
				noDataStatus();
			}
		}
	}

	@Override
	public void notifyStatusChange(VehicleStatus vehicleStatus) {
		// Ends any running progress before the new state is drawn.
		if (controlInfo != null) {
			clearRunParams(controlInfo);
		}

		if (vehicleStatus.getSunroofOpen() != null) {
			// Open only for the strings "true" or "1"; any other non-null value shows closed, and
			// null leaves the icon and text as they were and skips the result toast.
			if (vehicleStatus.getSunroofOpen().equals("true") || vehicleStatus.getSunroofOpen().equals("1")) {
				skylight_status.setBackgroundResource(R.drawable.skylight_unlock);
				skylight_txt.setText(getString(R.string.car_open));
			} else {
				skylight_status.setBackgroundResource(R.drawable.skylight_lock);
				skylight_txt.setText(getString(R.string.car_close));
			}

			// Result toast only for a pending command while visible. Open succeeds only when the
			// flag is 1, and close fails only when the flag is 0, so a value of 2 reports failure
			// for open but success for close.
			if (requestType != null && !isStop) {
				if (vehicleStatus.getControlStatus() != null) {
					if (requestType.equals(RequestType.skylightOpen)) {
						if (vehicleStatus.getControlStatus().getSkylightOpen() == 1) {
							ToastUtil.show("操作成功");
						} else {
							ToastUtil.show("操作失败");
						}
					} else if (requestType.equals(RequestType.skylightClose)) {
						if (vehicleStatus.getControlStatus().getSkylightClose() == 0) {
							ToastUtil.show("操作失败");
						} else {
							ToastUtil.show("操作成功");
						}
					}
				}
				// Reset even when controlStatus is null, so a later status update cannot show a
				// stale result toast.
				requestType = null;
			}
		}
		// An empty timestamp keeps the previously shown time.
		if (!StringUtil.isNullOrEmpty((vehicleStatus.getSunroofOpenTimestamp()))) {
			skylight_time.setText(DateUtil.getZTPatternDateTime(vehicleStatus.getSunroofOpenTimestamp()));
		}
		// Enables the open and close buttons after any drawn status.
		isUpdate = true;

	}

	@Override
	public void noDataStatus() {
		// Only the text changes; the sunroof icon keeps its last drawable.
		skylight_txt.setText(getString(R.string.unknow));
		skylight_time.setText(getString(R.string.unknow));
	}

	@Override
	public void sendRequest() {
		// Checks connectivity with a new NetworkManager instance rather than the shared one used
		// in onResume.
		NetworkManager nwm = new NetworkManager();
		if (!nwm.isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
		} else {
			// Starts a refresh whose reply comes back to update as realSearch, with a progress
			// dialog titled with the refreshing string.
			requestType = RequestType.realSearch;
			controlInfo = setControlTypeInfo(getString(R.string.refreshing), null);
			refrushRequest(controlInfo);
		}
	}
}
