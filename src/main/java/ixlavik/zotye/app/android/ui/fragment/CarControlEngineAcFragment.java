/*
 * Shows a vehicle's remote air-conditioning state and lets the user switch it on or off through
 * the on/off views. Each DataStore notification that arrives while the page is visible goes to
 * update, which routes it by TransferData type: a command reply yields a ControlInfo from
 * setVerfyControl, and command-status replies then check elapsed time and execution state before
 * asking for the vehicle status. A vehicle-status reply reaches notifyStatusChange, which redraws
 * the icon, text and time and reports the outcome of the command recorded in requestType.
 * Notifications without TransferData only redraw the cached status. Taps do nothing until isUpdate
 * has been set.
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

/**
 * 远程空调控制
 */
public class CarControlEngineAcFragment extends BaseFragment {

	private TitleViews titleview;
	// 空调状态
	private ImageView ac_status;
	// 空调文字
	private TextView ac_txt;
	// 时间
	private TextView ac_time;
	// 页面是否已停止,默认true
	private boolean isStop = true;
	/**
	 * Static fields assigned in init, so each inflation of this layout replaces the views held
	 * here.
	 */
	public static View ac_off_view;
	public static View ac_on_view;
	// 控车对象
	private ControlInfo controlInfo;
	// 控车
	private boolean isUpdate = false;
	
	// 指令轮询
	private boolean mIsWaiting = false;
	// 记录空调操作
	private boolean mIsAirOpen = false;
	// 记录刷新操作
	private boolean mIsRefresh = false;
	
	/**
	 * Last command whose result notifyStatusChange should report; null means no result toast is
	 * pending. It is cleared on resume and after a result is reported.
	 */
	private RequestType requestType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.car_control_engine_ac, null);
		// Must run before onViewCreated, which attaches listeners to the views found here.
		init(view);
		return view;
	}

	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		ac_status = (ImageView) view.findViewById(R.id.ac_status);
		ac_txt = (TextView) view.findViewById(R.id.ac_txt);
		ac_time = (TextView) view.findViewById(R.id.ac_time);
		ac_off_view = view.findViewById(R.id.ac_off_view);
		ac_on_view = view.findViewById(R.id.ac_on_view);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ac_off_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isUpdate) {
					remoteControlService.AirClose();
					// changeBg gets 2 after a close tap and 1 after an open tap; command-status
					// replies pass 3.
					changeBg(2, ac_on_view, ac_off_view);
				}
			}
		});
		ac_on_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isUpdate) {
					remoteControlService.AirOpen();
					changeBg(1, ac_on_view, ac_off_view);
				}
			}
		});
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Dropping requestType means the redraw on resume cannot show a result toast for an older
		// command.
		requestType = null;
		// Cleared before the call below, because update ignores everything while isStop is true.
		isStop = false;
		// Null data takes update's fallback branch: draw the cached vehicle status, or show
		// unknown text when there is none.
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
		// Set in onPause too, so notifications arriving between pause and stop are also ignored.
		isStop = true;
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore && !isStop) {
			DataStore dataStore = (DataStore) observable;
			if (data != null && data instanceof DataStore.TransferData) {// 返回分析
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
					// Refresh reply; status "OK" sets mIsRefresh, which suppresses the next
					// command-status failure toast once.
					case realSearch:
						if (controlInfo == null //
								|| dataStore.getRealSearchServiceStatus() == null //
								|| dataStore.getRealSearchServiceStatus().getServiceStatus() == null //
								|| dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus() == null //
								) {
							// 服务器没有响应
							clearRunParams(controlInfo);
							ToastUtil.show("服务器没有响应,指令失败");
							break;
						}
						if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("OK")) {
							mIsRefresh = true;
							// 正常返回
							verfyControlStatus(dataStore.getRealSearchServiceStatus().getServiceStatus(), controlInfo, "刷新失败。", false);
						} else if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
							// 被拒绝
							clearRunParams(controlInfo);
							ToastUtil.show(R.string.reject);
						} else {
							// 服务器有响应,指令为非OK或REJECT.即错误
							clearRunParams(controlInfo);
							ToastUtil.show("指令失败");
						}
						break;
					case vehicleStatus:
						if (dataStore.getVehicleStatus() != null) {
							notifyStatusChange(dataStore.getVehicleStatus());
						} else {
							ToastUtil.show("获取状态失败");
						}
						/* 关闭进度条 */
						if (controlInfo != null) {
							clearRunParams(controlInfo);
						}
						break;
					case airOpen:// 开空调
						// requestType and isUpdate are set before the reply is checked, so they
						// stay set even when the reply is missing or rejected.
						requestType = RequestType.airOpen;
						isUpdate = true;
						if (dataStore.getAirOpenServiceStatus() == null || //
								dataStore.getAirOpenServiceStatus().getServiceStatus() == null || //
								dataStore.getAirOpenServiceStatus().getServiceStatus().getStatus() == null//
						) {
							dismissZtDialog();
							ToastUtil.show("指令失败");
							return;
						}
						if (dataStore.getAirOpenServiceStatus().getServiceStatus().getStatus().equals("OK")) {// 启动成功
							/* 记录空调操作 */
							mIsAirOpen = true;
							mIsWaiting = false;
							// The returned ControlInfo is what the later command-status and
							// vehicle-status replies check and clear.
							controlInfo = setVerfyControl(dataStore.getAirOpenServiceStatus(), "开空调失败。"//
									, false//
									);
						} else if (dataStore.getAirOpenServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {// 被拒绝
							dismissZtDialog();
							ToastUtil.show(R.string.reject);
						} else {
							dismissZtDialog();
							ToastUtil.show("指令失败");
						}
						break;
					case airClose:// 关空调
						requestType = RequestType.airClose;
						isUpdate = true;
						if (dataStore.getAirCloseServiceStatus() == null //
								|| dataStore.getAirCloseServiceStatus().getServiceStatus() == null// 
								|| dataStore.getAirCloseServiceStatus().getServiceStatus().getStatus() == null// 
						) {
							dismissZtDialog();
							ToastUtil.show("指令失败");
							return;
						}
						if (dataStore.getAirCloseServiceStatus().getServiceStatus().getStatus().equals("OK")) {
							controlInfo = setVerfyControl(dataStore.getAirCloseServiceStatus(), "关空调失败。"//
									, false//
									);
						} else if (dataStore.getAirCloseServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {// 被拒绝
							dismissZtDialog();
							ToastUtil.show(R.string.reject);
						} else {
							dismissZtDialog();
							ToastUtil.show("指令失败");
						}
						break;
					case commandStatus:
						// The background reset runs for every commandStatus reply, before any
						// check.
						changeBg(3, ac_on_view, ac_off_view);
						// With no control or no begin time recorded, the reply is ignored apart
						// from the background reset.
						if (controlInfo != null && controlInfo.getBeginCal() != null) {
							// 若指令发送时间已超过45秒,则不再发送查询指令,直接获取车辆状态
							if (DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
								if (controlInfo != null) {
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
								}
								removeDashboardRun();
								requestEntryIF.sendGetVehicleStatusRequest();
								break;
							}
							if (dataStore.getGetCommand() == null // 
									|| dataStore.getGetCommand().getServiceStatus() == null //
									|| dataStore.getGetCommand().getServiceStatus().getExecution() == null//
							) {
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								// After a refresh the failure toast is skipped once and mIsRefresh
								// is reset, so a later failure will toast again.
								if(!mIsRefresh) {
									ToastUtil.show("指令操作异常，请关注空调状态");
								} else {
									mIsRefresh = false;
								}
								break;
							}
							// Only "EXECUTED" counts as success; any other execution value clears
							// the progress state.
							if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
								// 本次请求的指令已经发送成功(状态为已执行),获取车辆状态
								if (controlInfo != null) {
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
								}
								removeDashboardRun();
								requestEntryIF.sendGetVehicleStatusRequest();
							} else {
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								if(!mIsRefresh) {
									ToastUtil.show("指令操作异常，请关注空调状态");
								} else {
									mIsRefresh = false;
								}
							}
						}
						break;
					case getcommandstatusredis:
						changeBg(3, ac_on_view, ac_off_view);
						// Same timeout test as commandStatus, but this reply also tells WAITING,
						// TIMEOUT and WORKING apart.
						if (controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
							// 若指令发送时间已超过45秒,则不再发送查询指令,直接获取车辆状态
							if (controlInfo != null) {
								((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
							}
							removeDashboardRun();
							requestEntryIF.sendGetVehicleStatusRequest();
							break;
						}
						if (dataStore.getGetCommand() == null //
								|| dataStore.getGetCommand().getServiceStatus() == null //
								|| dataStore.getGetCommand().getServiceStatus().getExecution() == null //
						) {
							if (controlInfo != null) {
								clearRunParams(controlInfo);
							}
							ToastUtil.show("服务器没有响应,指令失败");
							mIsWaiting = false;
							break;
						}
						if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
							// 本次请求的指令已经发送成功(状态为已执行),获取车辆状态
							if (controlInfo != null) {
								((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
							}
							removeDashboardRun();
							requestEntryIF.sendGetVehicleStatusRequest();
							mIsWaiting = false;
						} else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("WAITING")) {
							// WAITING only retitles the dialog; controlInfo stays and mIsWaiting
							// is left unchanged.
							if (controlInfo != null) {
								((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("车辆已接受，正执行操作…");
							}
						} else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("TIMEOUT")) {
							if (controlInfo != null) {
								clearRunParams(controlInfo);
							}
							ToastUtil.show("指令操作异常，请关注空调状态");
							mIsWaiting = false;
						} else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("WORKING")) {
							if (controlInfo != null) {
								((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("正在执行...");
							}
							// WORKING retitles the dialog and clears mIsWaiting, but keeps
							// controlInfo and its progress state.
							mIsWaiting = false;
						} else {
							if (controlInfo != null) {
								clearRunParams(controlInfo);
							}
							ToastUtil.show("操作失败,请重试");
							mIsWaiting = false;
						}
						break;
				}
			} else {
				// 获取车况信息
				if (dataStore.getVehicleStatus() != null) {
					notifyStatusChange(dataStore.getVehicleStatus());
				} else {
					noDataStatus();
				}
			}
		}
	}

	/**
	 * 更新车辆状态：刷新空调状态、时间，并提示本次空调操作结果。
	 */
	@Override
	public void notifyStatusChange(VehicleStatus vehicleStatus) {
		// Any pending progress state is cleared first, whatever the status holds.
		if (controlInfo != null) {
			clearRunParams(controlInfo);
		}
		
		if (vehicleStatus.getHeater() != null) {
			Log.i("text","acstatus:::"+ vehicleStatus.getHeater().getStatus());
			// Only "true" or "1" shows the on icon; any other value, such as "0", shows off.
			if (vehicleStatus.getHeater().getStatus().equals("true") || vehicleStatus.getHeater().getStatus().equals("1")) {
				ac_status.setImageResource(R.drawable.ac_on);
				ac_txt.setText(getString(R.string.car_open));
			} else {
				ac_status.setImageResource(R.drawable.ac_off);
				ac_txt.setText(getString(R.string.car_close));
			}
			
			// A command result is reported at most once, and only while the page is visible; a
			// realSearch request matches neither branch, so it is cleared without a toast.
			if(requestType != null && !isStop) {
				if(null != vehicleStatus.getControlStatus()) {
					if(requestType.equals(RequestType.airOpen)) {
						// Opening succeeds only when startAirConditioning is exactly 1.
						if(vehicleStatus.getControlStatus().getStartAirConditioning()==1){
							ToastUtil.show("操作成功");
						} else {
							ToastUtil.show("操作失败");
						}
					} else if(requestType.equals(RequestType.airClose)) {
						// Closing is tested the other way round: only 0 fails, so for example a
						// value of 2 shows success.
						if(vehicleStatus.getControlStatus().getCloseAirConditioning() == 0){
							ToastUtil.show("操作失败");
						} else {
							ToastUtil.show("操作成功");
						}
					}
				}
				// Cleared even when controlStatus is null, so later status updates never report
				// this command.
				requestType = null;
			}
			// An empty timestamp leaves the previously shown time in place.
			if (!StringUtil.isNullOrEmpty(vehicleStatus.getHeater().getTimestamp())) {
				ac_time.setText(vehicleStatus.getHeater().getTimestamp());
			}
		}
		// Taps are enabled after any status update, even when the heater data is null.
		isUpdate = true;
	}

	@Override
	public void noDataStatus() {
		if (controlInfo != null) {
			clearRunParams(controlInfo);
		}
		// Only the texts change; the status icon keeps its last image.
		ac_txt.setText(getString(R.string.unknow));
		ac_time.setText(getString(R.string.unknow));
	}

	@Override
	public void sendRequest() {
		NetworkManager netManager = new NetworkManager();
		// When offline, only a toast is shown and no request state changes.
		if (!netManager.isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
		} else {
			// Marked realSearch, so the following notifyStatusChange clears it without a result
			// toast.
			requestType = RequestType.realSearch;
			controlInfo = setControlTypeInfo(getString(R.string.refreshing), null);
			refrushRequest(controlInfo);
		}
	}
}
