/*
 * Shows whether the car's windows are open or closed and sends remote window open and close
 * commands, reacting to DataStore notifications delivered to update(). A button click sends a lock
 * or unlock command. The command response stores a ControlInfo whose begin time and progress
 * dialog are used while command-status replies are polled. An EXECUTED status triggers a
 * vehicle-status request, and notifyStatusChange then reports the outcome using requestType and
 * redraws the icon, text and timestamp. The isStop flag drops notifications while the page is
 * paused or stopped, and isUpdate keeps the buttons inactive until a status or command reply has
 * arrived.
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
 * 车窗控制
 * 
 */
public class CarControlEngineWindowFragment extends BaseFragment {
	
	private ImageView window_status;
	private TextView window_txt;
	private TextView window_time;
	/**
	 * These views are static, so they are shared by every instance and reachable from other
	 * classes; each call to init overwrites them with the newest inflated views.
	 */
	public static View window_close_view,window_open_view;
	
	private TitleViews titleview;
	private boolean isStop = true; //页面是否已停止
	/**
	 * Set to true by notifyStatusChange and by lock or unlock responses; until then both window
	 * buttons ignore clicks.
	 */
	private boolean isUpdate = false; //是否已获取到车辆状态
	private boolean mIsWaiting = false;
	private boolean mIsWindowOpen = false;
	/**
	 * Set when a refresh (realSearch) is accepted, so the next failed command-status reply skips
	 * its warning toast once and then clears the flag.
	 */
	private boolean mIsRefresh = false;
	
	/**
	 * Holds the running command's begin time and progress dialog; the timeout check and dialog
	 * titles in update read it, and clearRunParams is given it when the command ends.
	 */
	private ControlInfo controlInfo;
	/**
	 * Records which command is pending, so notifyStatusChange can tell a lock result from an
	 * unlock result; it is null when nothing is pending.
	 */
	private RequestType requestType;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.car_control_engine_window, null);
		init(view);
		return view;
		
	}

	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		window_status = (ImageView) view.findViewById(R.id.window_status);
		window_txt = (TextView) view.findViewById(R.id.window_txt);
		window_time = (TextView) view.findViewById(R.id.window_time);
		window_close_view = view.findViewById(R.id.window_close_view);
		window_open_view = view.findViewById(R.id.window_open_view);
		
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		window_close_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//车辆控制还没获取到车辆状态，不能执行
				if (!isUpdate) {
					return;
				}
				
				// Both handlers send the command before changeBg, so the background changes even
				// though the result is still unknown.
				remoteControlService.WindowLock();
				changeBg(2, window_open_view, window_close_view);
			}
		});
		window_open_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isUpdate) {
					return;
				}
				remoteControlService.WindowUnlock();
				changeBg(1, window_open_view, window_close_view);
			}
		});
		titleview.setOnClickListener(this);
		
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onResume() {
		// Clearing the pending command on resume stops a result left over from an earlier visit
		// from showing a success or failure toast.
		requestType = null;
		super.onResume();
		// isStop must be false before the call below, or update would drop it; with null data it
		// takes the fallback branch and draws the cached vehicle status, or the unknown text.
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
		// Both pause and stop set isStop, so notifications arriving while the page is hidden
		// change neither the UI nor requestType.
		super.onPause();
		isStop = true;
	}
	
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// Only DataStore notifications are handled, and only while the page is visible.
		if (observable instanceof DataStore && !isStop) {
			DataStore dataStore = (DataStore) observable;
			//数据更新
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				//开启车窗
				case windowUnlock:
					// The unlock and lock cases match except for the getter and failure text: "OK"
					// keeps the ControlInfo from setVerfyControl for later polling, while
					// "REJECT", any other status or a missing field closes the dialog and shows a
					// toast.
					requestType = RequestType.windowUnlock;
					isUpdate = true;
					if (dataStore.getWindowUnLockServiceStatus() != null && dataStore.getWindowUnLockServiceStatus().getServiceStatus() != null
							&& dataStore.getWindowUnLockServiceStatus().getServiceStatus().getStatus() != null) {
						if (dataStore.getWindowUnLockServiceStatus().getServiceStatus().getStatus().equals("OK")) {
							controlInfo = setVerfyControl(dataStore.getWindowUnLockServiceStatus(),
									"降窗失败。", false);
						} else if (dataStore.getWindowUnLockServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
							dismissZtDialog();
							ToastUtil.show(R.string.reject);
						}else{
							dismissZtDialog();
							ToastUtil.show("指令失败");
						}
						
					} else {
						dismissZtDialog();
						ToastUtil.show("指令失败");
					}
					break;
				case windowLock:
					requestType = RequestType.windowLock;
					isUpdate = true;
					if (dataStore.getWindowLockServiceStatus() != null && dataStore.getWindowLockServiceStatus().getServiceStatus() != null
							&& dataStore.getWindowLockServiceStatus().getServiceStatus().getStatus() != null) {
						if (dataStore.getWindowLockServiceStatus().getServiceStatus().getStatus().equals("OK")) {
							controlInfo = setVerfyControl(dataStore.getWindowLockServiceStatus(),
									"升窗失败。", false);
						} else if (dataStore.getWindowLockServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
							dismissZtDialog();
							ToastUtil.show(R.string.reject);
						}else{
							dismissZtDialog();
							ToastUtil.show("指令失败");
						}
					} else {
						dismissZtDialog();
						ToastUtil.show("指令失败");
					}
					break;
					
				//获取车辆控制状态
				case vehicleStatus:
					// The vehicle status that follows a command ends the run: notifyStatusChange
					// reports the result, then the ControlInfo is cleared again in case the status
					// was missing.
					if (dataStore.getVehicleStatus() != null) {
						notifyStatusChange(dataStore.getVehicleStatus());
					} else {
						ToastUtil.show("获取状态失败");
					}
					if (controlInfo != null) {
						clearRunParams(controlInfo);
					}
					break;
				case commandStatus:
					changeBg(3, window_open_view, window_close_view);
					// The timeout test comes first: once the seconds DateUtil counts between now
					// and the command's begin time exceed SRApplication.mRequestTimeOut, polling
					// stops and the last vehicle status is requested instead.
					if (controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
						if(controlInfo != null){
							((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
						}
						removeDashboardRun();
						requestEntryIF.sendGetVehicleStatusRequest();
					} else {
						if (dataStore.getGetCommand() != null && dataStore.getGetCommand().getServiceStatus() != null
								&& dataStore.getGetCommand().getServiceStatus().getExecution() != null) {
							// In this case any execution value other than EXECUTED is treated as a
							// failure; the redis case below also accepts WAITING and WORKING.
							if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
								if(controlInfo != null){
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
								}
								removeDashboardRun();
								requestEntryIF.sendGetVehicleStatusRequest();
							} else {//失败
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								// Example: after a refresh returns "OK", mIsRefresh is true, so a
								// non-EXECUTED reply here shows no toast and resets the flag; the
								// next failure shows the toast again.
								if (!mIsRefresh) {
									ToastUtil.show("指令操作异常，请关注车窗状态");
								} else {
									mIsRefresh = false;
								}
							}
						} else {
							if (controlInfo != null) {
								clearRunParams(controlInfo);
							}
							if (!mIsRefresh) {
								ToastUtil.show("指令操作异常，请关注车窗状态");
							} else {
								mIsRefresh = false;
							}
						}
					}
					break;
				case getcommandstatusredis:
					changeBg(3, window_open_view, window_close_view);
					// Same timeout test as the commandStatus case, run before the execution value
					// is looked at.
					if (controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
						if(controlInfo != null){
							((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
						}
						removeDashboardRun();
						requestEntryIF.sendGetVehicleStatusRequest();
					} else {
						if (dataStore.getGetCommand() != null && dataStore.getGetCommand().getServiceStatus() != null
								&& dataStore.getGetCommand().getServiceStatus().getExecution() != null) {
							// EXECUTED requests the vehicle status; WAITING and WORKING only
							// change the dialog title and leave the command running; TIMEOUT and
							// any unknown value end it with a toast.
							if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
								if(controlInfo != null){
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
								}
								removeDashboardRun();
								requestEntryIF.sendGetVehicleStatusRequest();
								mIsWaiting = false;
							} else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("WAITING")) {
								if(controlInfo != null){
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("车辆已接受，正执行操作…");
								}
								
							} else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("TIMEOUT")) {
								//请求超时
								if (controlInfo != null) {
									clearRunParams(controlInfo);
								}
								ToastUtil.show("指令操作异常，请关注车窗状态");
								mIsWaiting = false;
							}else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("WORKING")) {
								if(controlInfo != null){
									((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("正在执行...");
								}
								mIsWaiting = false;
							}  else {//失败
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

				case authenticate:
					if (dataStore.getAuthenticateResponse() != null) {
						dataStore.getAuthenticateResponse().getToken();
					}
					break;
				case realSearch:
					// A refresh reply is only acted on while a ControlInfo exists; "OK" passes the
					// service status and that ControlInfo to verfyControlStatus.
					if (controlInfo != null && dataStore.getRealSearchServiceStatus() != null && dataStore.getRealSearchServiceStatus().getServiceStatus() != null
							&& dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus() != null) {
						if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("OK")) {
							mIsRefresh = true;
							verfyControlStatus(dataStore.getRealSearchServiceStatus().getServiceStatus(), controlInfo,
									"刷新失败。", false);
						} else if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
							clearRunParams(controlInfo);
							ToastUtil.show(R.string.reject);
						} else {
							clearRunParams(controlInfo);
							ToastUtil.show("指令失败");
						}

					} else {
						clearRunParams(controlInfo);
						ToastUtil.show("服务器没有响应,指令失败");
					}
					break;
				default:
					break;
				}

			} else {
				if (dataStore.getVehicleStatus() != null) {
					notifyStatusChange(dataStore.getVehicleStatus());
				} else {
					noDataStatus();
				}
			}

		}
	}
	
	//刷新UI
	@Override
	public void notifyStatusChange(VehicleStatus vs) {
		// Any pending progress run is ended first, so a status that arrives after a timeout or a
		// refresh also closes the dialog.
		if(controlInfo != null){
			clearRunParams(controlInfo);
		}
		
		if (vs.getWindows() != null) {
			// Result toasts appear only for a pending command while the page is visible, and only
			// when the status carries control results.
			if (requestType != null && !isStop) {
				if (vs.getControlStatus() != null) {
					if(requestType.equals(RequestType.windowLock)){
						// A close counts as successful only when getCloseWindows() returns exactly
						// 1; any other value shows the failure toast.
						if(vs.getControlStatus().getCloseWindows() == 1){//控制成功
							ToastUtil.show("操作成功");
							SRApplication.getInstance().mIsWindowsOpen = false;
						}else{
							ToastUtil.show("操作失败");
						}
					}else if(requestType.equals(RequestType.windowUnlock)){
						// An open fails only when getOpenWindows() is 0; any other value marks all
						// four windows open on the status object passed in, before the display
						// below reads it.
						if(vs.getControlStatus().getOpenWindows()== 0){//控制失败
							ToastUtil.show("操作失败");
						}else{
							 //全部打开
							SRApplication.getInstance().mIsWindowsOpen = true;
							vs.getWindows().setFrontLeftWindowOpen(true);
							vs.getWindows().setFrontRightWindowOpen(true);
							vs.getWindows().setRearLeftWindowOpen(true);
							vs.getWindows().setRearRightWindowOpen(true);
							ToastUtil.show("操作成功");
						}
					}
				}
				// Clearing here makes each command report its result once; a realSearch request
				// also ends here without a toast, since it matches neither branch.
				requestType = null;
			}
			// The app-wide flag can force the open icon: after a successful unlock, mIsWindowsOpen
			// is true, so the icon stays open even if getWindowStatus() returns false, until a
			// successful lock sets the flag false.
			if(vs.getWindows().getWindowStatus() || SRApplication.getInstance().mIsWindowsOpen){
				window_status.setImageResource(R.drawable.window_unlock);
				window_txt.setText("开启");
			}else{
				window_status.setImageResource(R.drawable.window_lock);
				window_txt.setText("关闭");
			}
			// The previous timestamp stays on screen when the status has no timestamp.
			if (!StringUtil.isNullOrEmpty(vs.getWindows().getTimestamp())) {
				window_time.setText(vs.getWindows().getTimestamp());
			}
		}
		
		// Set even when the status has no window data, so the buttons still work after any status
		// has arrived.
		isUpdate = true;
	}

	@Override
	public void noDataStatus() {
		if(controlInfo != null){
			clearRunParams(controlInfo);
		}
		
		// Only the text fields are reset; the icon keeps whatever state was last drawn.
		window_txt.setText(getString(R.string.unknow));
		window_time.setText(getString(R.string.unknow));
	}

	@Override
	public void sendRequest() {
		// A fresh NetworkManager is built only to check connectivity; without a connection nothing
		// else changes.
		NetworkManager netManager = new NetworkManager();
		// 检查网络连接
		if (!netManager.isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
			return;
		} else {
			// Marking the request as realSearch means notifyStatusChange will clear it without a
			// lock or unlock toast when the refreshed status arrives.
			requestType = RequestType.realSearch;
			controlInfo = setControlTypeInfo(getString(R.string.refreshing), null);
			refrushRequest(controlInfo);
		}
	}
}
