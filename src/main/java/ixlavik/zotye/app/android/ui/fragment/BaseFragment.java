/*
 * Drives the remote vehicle-control flow for a fragment: it shows dialogs and progress indicators,
 * sends control and status requests through the shared request entry, and polls for the result of
 * a command. A typical command path runs through setVerfyControl, which checks the ControlResponse
 * and wraps the current progress dialog in a ControlInfo. verfyControlStatus then stores
 * customerServiceId and pendingControlInfo and sends the first get-command, and
 * gotoDashboardStatusRunnable repeats that query every DELAY_TIME until removeDashboardRun or
 * clearRunParams stops it. updateStatusRunable checks each returned VehicleStatus against the
 * command's start times, gives up after MAX_TIME seconds, and on a matching timestamp reports the
 * outcome and clears everything. Subclasses fill in hooks such as sendRequest and
 * notifyStatusChange.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.entity.ControlCompareVO;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseStatus;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.model.response.control.ControlResponse;
import ixlavik.zotye.app.android.model.response.control.ServiceStatusVO;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.ControlInfo;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.RemoteControlGlobalHandlerIF;
import ixlavik.zotye.app.android.service.RequestEntryIF;
import ixlavik.zotye.app.android.service.ServiceFactory;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

public class BaseFragment extends Fragment implements Observer, TitleViews.OnTitleImageClickListener {
	/**
	 * Static, so every instance shares one request entry; each constructor call reassigns it from
	 * ServiceFactory.
	 */
	static RequestEntryIF requestEntryIF;
	/**
	 * Retry limit used by retryListener together with retryTime: with retryMax 5, clicks one to
	 * four resend, and the fifth only closes the dialog and resets the count to 0.
	 */
	private int retryMax = 5;
	private int retryTime = 0;
	public boolean isRequestSuccess = false;
	/**
	 * Seconds since beginPhoneCal after which updateStatusRunable treats the command as failed.
	 */
	public static final int MAX_TIME = 60;
	/**
	 * Seconds since beginPhoneCal after which updateStatusRunable switches the progress title to
	 * the result-waiting text.
	 */
	public static final int CHANGE_MESSAGE_TIME = 10;
	/**
	 * Milliseconds between polls of gotoDashboardStatusRunnable, and the one-shot delay used by
	 * postDelayForTask.
	 */
	private static final int DELAY_TIME = 5 * 1000;// 延迟5s，执行相应操作
	/**
	 * Dialog shown by showInputDialog; dismissDialog and the shared listeners close it through
	 * this reference.
	 */
	private DialogFragment dialogFragment;
	private ProgressDialog progressDialog;
	/**
	 * Progress dialog from showZtStaticInputDialog; setVerfyControl and setCommandstatusredis wrap
	 * it in a ControlInfo, and dismissZtDialog closes it.
	 */
	public DialogFragment ztDialogFragment;
	/**
	 * Written by verfyControlStatus and read by the polling runnable, which clears it when the
	 * network is lost.
	 */
	private ControlInfo pendingControlInfo;
	/**
	 * Id of the accepted command, written by verfyControlStatus; each poll sends it with the
	 * get-command request.
	 */
	private String customerServiceId;
	/**
	 * True only between onResume and the next onPause or onStop.
	 */
	boolean isOnFront;
	/**
	 * Rebuilt on each showCategoryDialog call; the close listeners read this field when clicked,
	 * so they close the latest dialog.
	 */
	private AlertDialog dialog;
	private ImageView iv_send_to_car_close_dialog;
	private ImageView iv_send_to_car_right;
	private TextView message_txt;
	/**
	 * Format used to parse the control timestamp in updateStatusRunable.
	 */
	private String pattern = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Carries gotoDashboardStatusRunnable; removeDashboardRun can only cancel posts made to this
	 * same handler.
	 */
	Handler handler = new Handler();
	/**
	 * Separate instance used only for isNetworkConnected; everything else goes through
	 * NetworkManager.getInstance().
	 */
	NetworkManager netManager = new NetworkManager();
	RemoteControlGlobalHandlerIF remoteControlService;

	public BaseFragment() {
		super();
		requestEntryIF = ServiceFactory.getRequestEntry();
		// 服务发送
		remoteControlService = ServiceFactory.getRemoteControlService(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		isOnFront = true;
		// java.util.Observable ignores an observer that is already registered, so repeated resumes
		// do not add duplicates; removal happens only in onDestroy.
		NetworkManager.getInstance().getDataStore().addObserver(this);
	}

	@Override
	public void onPause() {
		isOnFront = false;
		super.onPause();
	}

	@Override
	public void onStop() {
		isOnFront = false;
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the self-reposting poll so it does not keep sending requests after the fragment is
		// destroyed.
		removeDashboardRun();
		NetworkManager.getInstance().getDataStore().deleteObserver(this);
	}

	@Override
	public void onClick(TitleViews.ViewPosition position) {
		switch (position) {
		case Left:
			removeDashboardRun();
			getActivity().finish();
			break;
		case Right:
			if (!NetworkManager.getInstance().getDataStore().isDemo()) {
				sendRequest();
			}
			break;
		}
	}

	/**
	 * Hook for subclasses; called from the title's right button, postDelayForTask and
	 * retryListener.
	 */
	public void sendRequest() {

	}

	/**
	 * One-shot resend after DELAY_TIME, skipped in demo mode; when the DataStore is null it still
	 * posts. It uses a fresh Handler, so removeDashboardRun cannot cancel it.
	 */
	public void postDelayForTask() {
		DataStore dataStore = NetworkManager.getInstance().getDataStore();
		if (dataStore != null && dataStore.isDemo()) {
			return;
		}
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				sendRequest();
			}
		}, DELAY_TIME);
	}

	@Override
	public void update(Observable observable, Object data) {
		// Only DataStore.TransferData payloads pass this filter, and nothing further happens here;
		// subclasses that react to store changes override it.
		if (data != null && data instanceof DataStore.TransferData) {
			DataStore.TransferData transferData = (DataStore.TransferData) data;
		}
	}

	public void showInputDialog(DialogFragment fragment) {
		// Closes the progress dialog and the current input dialog first, so only one is on screen.
		dismissProgressDialog();
		dismissDialog();
		// Tab fragments never show these dialogs; the call does nothing for them.
		if (!(this instanceof BaseTabFragment)) {
			Log.i("abd", "show dialog");
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			fragment.show(fragmentManager, "inputDialog");
			dialogFragment = fragment;
			// Not cancelable, so the dialog closes only through its own buttons, whose listeners
			// call dismissDialog.
			dialogFragment.setCancelable(false);
		}
	}

	/**
	 * Description：带进度条的弹出框
	 */
	public void showZtStaticInputDialog(DialogFragment fragment) {
		// Same steps as showInputDialog, but the fragment is kept in ztDialogFragment so that the
		// control flow can wrap it in a ControlInfo later.
		dismissProgressDialog();
		dismissDialog();
		if (!(this instanceof BaseTabFragment)) {
			Log.i("abd", "show dialog");
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			fragment.show(fragmentManager, "inputDialog");
			ztDialogFragment = fragment;
			ztDialogFragment.setCancelable(false);
		}
	}

	/**
	 * 关闭带进度条的dialog
	 */
	public void dismissZtDialog() {
		if (ztDialogFragment != null) {
			ztDialogFragment.dismiss();
		}
	}

	/**
	 * Unlike the other show methods, the dialog is returned instead of stored, so the caller owns
	 * it; it returns null for tab fragments. setControlTypeInfo(title, message) relies on this
	 * return value.
	 */
	public DialogFragment showZtInputDialog(DialogFragment fragment) {
		dismissProgressDialog();
		dismissDialog();
		DialogFragment df = null;
		if (!(this instanceof BaseTabFragment)) {
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			fragment.show(fragmentManager, "inputZtDialog");
			df = fragment;
			df.setCancelable(false);
		}
		return df;
	}

	/**
	 * Null-tolerant close for a dialog returned by showZtInputDialog.
	 */
	public void closeZtProgressDialog(DialogFragment fragment) {
		if (fragment != null) {
			fragment.dismiss();
		}
	}

	/**
	 * Builds an AlertDialog from the send-to-car layout, setting its text and icon from the
	 * service status; both the close icon and the status icon dismiss it.
	 */
	public void showCategoryDialog(ServiceStatusVO serviceStatusVo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		 View view = View.inflate(getActivity(), R.layout.dialog_food_category_send_to_car, null);
		  message_txt = ((TextView) view.findViewById(R.id.message_txt));
		  iv_send_to_car_close_dialog=(ImageView) view.findViewById(R.id.iv_send_to_car_close_dialog);
		  iv_send_to_car_right=(ImageView) view.findViewById(R.id.message_img);
		// Only a status string equal to ResponseStatus.OK's toString counts as success; any other
		// status gets the failure text and icon.
		if (serviceStatusVo.getStatus().equals(ResponseStatus.OK.toString()) ) {
			   message_txt.setText("发送成功");
			   iv_send_to_car_right.setImageResource(R.drawable.right1);
		} else {
			   message_txt.setText("发送失败");
			   iv_send_to_car_right.setImageResource(R.drawable.wrong1);
		}
		 iv_send_to_car_close_dialog.setOnClickListener(new View.OnClickListener() {
 			@Override
			public void onClick(View v) {
				 dialog.dismiss();
			}
		});
		iv_send_to_car_right.setOnClickListener(new View.OnClickListener() {
 			@Override
			public void onClick(View v) {
				 dialog.dismiss();
			}
		});
		dialog = builder.create();
        // Zero spacing lets the custom layout fill the dialog.
        dialog.setView(view, 0, 0, 0, 0);
        // Touches outside the dialog don't close it; only the two icons do.
        dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Shows the same layout inside a centred Toast instead of a dialog; the Boolean argument only
	 * selects this overload. Clicking either icon cancels the toast.
	 */
	public void showCategoryDialog(ServiceStatusVO serviceStatusVo ,Boolean  boo) {
		final Toast toasts  = Toast.makeText(getActivity(), "", 2000);
   	  View view = View.inflate(getActivity(), R.layout.dialog_food_category_send_to_car, null);
	   message_txt = ((TextView) view.findViewById(R.id.message_txt));
	   iv_send_to_car_close_dialog=(ImageView) view.findViewById(R.id.iv_send_to_car_close_dialog);
	  iv_send_to_car_right=(ImageView) view.findViewById(R.id.message_img);
		// On success the icon is left as the layout's default, and only the text changes.
		if (!serviceStatusVo.getStatus().equals(ResponseStatus.OK.toString())) {
			   iv_send_to_car_right.setImageResource(R.drawable.wrong1);
			   message_txt.setText("发送失败");
		}else{
			message_txt.setText("发送成功");
		}
		 iv_send_to_car_close_dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				    toasts.cancel();
			}
		});
		iv_send_to_car_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				    toasts.cancel();
			}
		});
	        toasts.setView(view);
	        toasts.setGravity(Gravity.CENTER, 0, 0);
	        toasts.show();
	}

	/**
	 * Single-button prompt for demo accounts; the button just closes the dialog.
	 */
	public void showDemoUserRemoteControlPrompt() {
		showInputDialog(new PopupDialogFragment(this.getString(R.string.demo_prompt), defaultListener,
				R.string.good));
	}

	/**
	 * Yes closes the dialog and starts a call intent with a tel: URI built from the given number;
	 * No only closes.
	 */
	public void showCallDialog(int messageIds, final String phone) {
		showInputDialog(new PopupDialogFragment(this.getString(messageIds), R.string.yes, R.string.no,
				new View.OnClickListener() {

					public void onClick(View arg0) {
						dismissDialog();
						Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
						startActivity(intent);
					}
				}, defaultListener));
	}

	/**
	 * Creates the indeterminate, cancelable dialog once and reuses it afterwards; on reuse,
	 * touches outside it no longer close it.
	 */
	public void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.loading), true,
					true);
		} else {
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}
	}

	/**
	 * Always replaces the stored dialog with a new one showing the given message, closing the old
	 * one first.
	 */
	public void showProgressDialog(CharSequence message) {
		dismissProgressDialog();
		progressDialog = ProgressDialog.show(getActivity(), "", message, true, true);
	}

	/**
	 * The field is not cleared, so a later showProgressDialog() shows this same instance again.
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public void dismissDialog() {
		if (dialogFragment != null) {
			dialogFragment.dismiss();
		}
	}

	/**
	 * Hook for subclasses; the base version only checks the payload type.
	 */
	public void handlerErrorResponse(Object data) {
		if (data instanceof DataStore.TransferData) {
			DataStore.TransferData transferData = (DataStore.TransferData) data;
		}
	}

	/**
	 * Below API 11 this opens the wireless settings screen by explicit component, otherwise the
	 * general settings screen; any exception, such as a missing activity, is ignored.
	 */
	View.OnClickListener settingListener = new View.OnClickListener() {

		public void onClick(View arg0) {
			try {
				Intent intent;
				if (Build.VERSION.SDK_INT < 11) {
					intent = new Intent();
					intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
				} else {
					intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
				}
				getActivity().startActivity(intent);
			} catch (Exception e) {}
		}
	};

	View.OnClickListener finishListener = new View.OnClickListener() {
		public void onClick(View arg0) {
			dismissDialog();
			getActivity().finish();
		}
	};
	View.OnClickListener defaultListener = new View.OnClickListener() {
		public void onClick(View arg0) {
			dismissDialog();
		}
	};
	View.OnClickListener retryListener = new View.OnClickListener() {
		public void onClick(View arg0) {
			// Counted per fragment; see retryMax for how the count ends.
			retryTime++;
			Log.e("test", "retryTime == " + retryTime);
			if (retryTime < retryMax) {
				dismissDialog();
				sendRequest();
			} else {
				dismissDialog();
				retryTime = 0;
			}
		}
	};

	public RequestEntryIF getRequestEntryIF() {
		return requestEntryIF;
	}

	public void setRequestSuccess(boolean isRequestSuccess) {
		this.isRequestSuccess = isRequestSuccess;
	}

	/* 获取车辆状态 */
	public void sendStatusRequest() {
		requestEntryIF.sendGetVehicleStatusRequest();
	}

	/* 发送延时指令 */
	private void sendGetCommand(String cid) {
		requestEntryIF.sendGetCommand(cid);
	}

	public void setDashboardRequestSuccess(boolean isRequestSuccess) {
		this.isRequestSuccess = isRequestSuccess;
	}

	/**
	 * Removes every pending post of the polling runnable from handler; calling it when nothing is
	 * queued has no effect.
	 */
	public void removeDashboardRun() {
		Log.e("tim", "removeDashboardRun------------------");
		if (handler != null && gotoDashboardStatusRunnable != null) {
			handler.removeCallbacks(gotoDashboardStatusRunnable);
		}
	}

	/**
	 * Shows a progress dialog with the message and starts polling after DELAY_TIME.
	 */
	public void runDashboardPostDelayed(CharSequence message) {
		dismissProgressDialog();
		showProgressDialog(message);
		handler.postDelayed(gotoDashboardStatusRunnable, DELAY_TIME);
	}

	/**
	 * Starts polling after DELAY_TIME; calling it again while a poll chain is queued adds a second
	 * chain, though removeDashboardRun still cancels both.
	 */
	public void runDashboardPostDelayed() {
		handler.postDelayed(gotoDashboardStatusRunnable, DELAY_TIME);
	}

	public void beginRunDashboardPostDelayed(CharSequence message) {
	}

	/**
	 * Each run either stops everything when the network is down or sends one get-command and
	 * reposts itself, so polling continues until removeDashboardRun is called.
	 */
	Runnable gotoDashboardStatusRunnable = new Runnable() {

		@Override
		public void run() {
			if (!netManager.isNetworkConnected()) {
				// 网络已经断开
				dismissZtDialog();
				// Closes the dialog stored in the command's ControlInfo and stops further polling
				// before the network toast appears.
				clearRunParams(pendingControlInfo);
				removeDashboardRun();
				ToastUtil.show("请检查您的网络是否连接");
			} else {
				 sendGetCommand(customerServiceId);
				 Log.e("11", "1111111111111111111111");
				// Reposting from inside run() is what makes this a repeating 5 s poll.
				handler.postDelayed(this, DELAY_TIME);
			}
		}
	};

	/**
	 * The returned dialog is not stored in progressDialog; close it with closeProgressDialog.
	 */
	public ProgressDialog showProgressDialogBegin(CharSequence message) {
		dismissProgressDialog();
		return ProgressDialog.show(getActivity(), "", message, true, true);
	}

	public void closeProgressDialog(ProgressDialog progressDialog) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Refresh has no command id of its own, so it asks for control status by the vehicle's VIN;
	 * without a DataStore, user info or VIN it clears the control state and shows a message.
	 */
	public void refrushRequest(ControlInfo controlInfo) {
		// 刷新无状态码,直接查询vin，执行指令
		if (NetworkManager.getInstance().getDataStore() != null
				&& NetworkManager.getInstance().getDataStore().getVehicleUserInfo() != null) {
			PayloadVehicleInfo vehicleUserInfo = NetworkManager.getInstance().getDataStore().getVehicleUserInfo();
			if (vehicleUserInfo != null && vehicleUserInfo.getVehicleInfo() != null
					&& vehicleUserInfo.getVehicleInfo().getVin() != null) {
				requestEntryIF.sendGetControlStatusRequest(vehicleUserInfo.getVehicleInfo().getVin());
			} else {
				clearRunParams(controlInfo);
				ToastUtil.show(getString(R.string.serviceOutTime));
			}

		} else {
			ToastUtil.show("没有数据");
			clearRunParams(controlInfo);
		}

	};

	// 控制弹出+返回
	// 获得控制开始时间和进行提示
	public ControlInfo setControlTypeInfo(String title, String message) {
		// Shows the progress dialog and records the phone time at which the command started;
		// updateStatusRunable measures MAX_TIME and CHANGE_MESSAGE_TIME from this.
		ControlInfo controlInfo = new ControlInfo();
		controlInfo.setProgressDialog((showZtInputDialog(new ProgressDialogFragment(title, message))));
		Calendar beginPhoneCal = Calendar.getInstance();
		controlInfo.setBeginPhoneCal(beginPhoneCal);
		return controlInfo;
	}

	/**
	 * Same as the overload above, but wraps a dialog that is already showing instead of creating
	 * one.
	 */
	public ControlInfo setControlTypeInfo(DialogFragment progressDialog) {
		ControlInfo controlInfo = new ControlInfo();
		controlInfo.setProgressDialog(progressDialog);
		Calendar beginPhoneCal = Calendar.getInstance();
		controlInfo.setBeginPhoneCal(beginPhoneCal);
		return controlInfo;
	}

	/**
	 * Description：指令受理后通过redis查询执行状态
	 */
	public ControlInfo setCommandstatusredis(ControlResponse controlResopnse, String title, boolean isAutoRefresh,
			boolean isChangeDialog) {
		// Null is returned unless the response status is OK.
		ControlInfo controlInfo = null;

		if (controlResopnse != null && controlResopnse.getServiceStatus() != null) {
			if (controlResopnse.getServiceStatus().getStatus().equals("OK")) {
				// Wraps ztDialogFragment, so the cast below requires it to have been shown as a
				// ProgressDialogFragment.
				controlInfo = setControlTypeInfo(ztDialogFragment);
				if (isChangeDialog) {
					// With auto refresh the plain progress dialog is closed; otherwise the
					// command's dialog title changes to the waiting-for-data text.
					if (isAutoRefresh) {
						dismissProgressDialog();
					} else {
						ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) controlInfo
								.getProgressDialog();
						progressDialogFragment.setMTitle(getResources().getString(R.string.sendDataBack));
					}
				}
				// After acceptance, the execution state is queried by the customer service id.
				requestEntryIF.sendRedisCommand(controlResopnse.getServiceStatus().getCustomerServiceId());
			} else {
				dismissZtDialog();
				// A non-OK status closes the progress dialog and shows the server's failure
				// reason.
				ToastUtil.show(controlResopnse.getServiceStatus().getFailureReason());
			}
		} else {
			dismissZtDialog();
			ToastUtil.show("操作失败,请重试");
		}

		return controlInfo;
	}

	public ControlInfo setVerfyControl(ControlResponse controlResopnse, String message, boolean isAutoRefresh) {
		ControlInfo controlInfo = null;

		if (controlResopnse != null && controlResopnse.getServiceStatus() != null) {

			if (controlResopnse.getServiceStatus().getStatus().equals("OK")) {
				// OK responses continue in verfyControlStatus, which starts tracking the command;
				// others close the dialog and show a message, and null is returned.
				controlInfo = setControlTypeInfo(ztDialogFragment);
				verfyControlStatus(controlResopnse.getServiceStatus(), controlInfo, message, isAutoRefresh);
			} else {
				dismissZtDialog();
				ToastUtil.show(controlResopnse.getServiceStatus().getFailureReason());
			}
		} else {
			dismissZtDialog();
			ToastUtil.show("操作失败,请重试");
		}

		return controlInfo;
	}

	public void verfyControlStatus(ServiceStatusVO serviceStatusVO, ControlInfo controlInfo, String errorMessage,
			boolean isAutoRefresh) {
		// A null status or status string aborts the command: the polling and dialogs are cleared
		// and the service message is shown.
		if (serviceStatusVO != null && serviceStatusVO.getStatus() != null) {
			if (isAutoRefresh) {
				dismissProgressDialog();
			} else {
				// The waiting title depends on the application's B11 flag; both paths cast the
				// ControlInfo dialog to ProgressDialogFragment.
				if ((SRApplication.getInstance().ismIsB11())) {
					ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) controlInfo
							.getProgressDialog();
					progressDialogFragment.setMTitle("操作已执行，正读取结果...");
				} else {
					ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) controlInfo
							.getProgressDialog();
					progressDialogFragment.setMTitle(getResources().getString(R.string.sendDataBack));
				}
			}

			Calendar beginCal = Calendar.getInstance();
			// Acceptance time; updateStatusRunable reports a result only when the vehicle's
			// timestamp is later than this.
			controlInfo.setBeginCal(beginCal);
			customerServiceId = serviceStatusVO.getCustomerServiceId();
			// Stored for gotoDashboardStatusRunnable; this method sends one query itself, but
			// repeated polling starts only through runDashboardPostDelayed.
			pendingControlInfo = controlInfo;
			sendGetCommand(customerServiceId);
		} else {
			clearRunParams(controlInfo);
			ToastUtil.show(getString(R.string.serviceOut));
		}
	};

	public void noDataStatus() {
	};

	/**
	 * Hook called after a command succeeds or times out, so subclasses can refresh their views.
	 */
	public void notifyStatusChange(VehicleStatus vehicleStatus) {

	}

	private void updateGetCommandRunnable(final ServiceStatusVO service) {
	}

	/**
	 * Description：车辆状态变化后需要处理的事项
	 * 
	 * @param controlInfo
	 * @param vehicleStatus
	 */
	public void updateStatusRunable(ControlInfo controlInfo, VehicleStatus vehicleStatus, RequestType requestType) {
		Log.e("qq", "--------");
		// Builds the compare object holding the command's timestamp and success flag for this
		// request type.
		ControlCompareVO cc = verfyControlStatus(vehicleStatus, requestType);
		if (cc != null) {
			Calendar endCal = Calendar.getInstance();
			Calendar serviceDate = DateUtil.parse(cc.getControlTime(), pattern);
			if (controlInfo != null && controlInfo.getBeginPhoneCal() != null) {
				// Timeout branch: if DateUtil reports, for example, 65 seconds since
				// beginPhoneCal, that exceeds MAX_TIME (60), so the command is cleared, a failure
				// toast is shown and the main screen's status animation is refreshed.
				if (DateUtil.getIntervalCalendarSeconds(endCal, controlInfo.getBeginPhoneCal()) > MAX_TIME) {

					clearRunParams(controlInfo);

					ToastUtil.show("操作失败，请重试！");
					if (MainFragment.dataStore != null && MainFragment.dataStore.getVehicleStatus() != null) {
						MainFragment.rotateAnimation(MainFragment.dataStore.getVehicleStatus(), getActivity());
					}
					notifyStatusChange(vehicleStatus);

				} else {
					// Between CHANGE_MESSAGE_TIME and MAX_TIME, for example 25 s, the title
					// changes to the result-returned text while waiting continues.
					if (DateUtil.getIntervalCalendarSeconds(endCal, controlInfo.getBeginPhoneCal()) > CHANGE_MESSAGE_TIME) {
						ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) controlInfo
								.getProgressDialog();
						progressDialogFragment.setMTitle(getResources().getString(R.string.resultBack));
					}
					// 验证成功，提示，清空 控制定时、停止时钟
					if (requestType.equals(RequestType.realSearch)) {
						if (cc.isControlFlag() && serviceDate.getTime().after(controlInfo.getBeginCal().getTime())) {
							dailogResultInfo(vehicleStatus, requestType);
							clearRunParams(controlInfo);
							notifyStatusChange(vehicleStatus);
						}
					} else {
						// Non-refresh types also check that the parsed server date is present
						// before comparing it.
						if (serviceDate != null && serviceDate.getTime() != null
								&& cc.isControlFlag() && serviceDate.getTime().after(controlInfo.getBeginCal().getTime())) {
							dailogResultInfo(vehicleStatus, requestType);
							clearRunParams(controlInfo);
							notifyStatusChange(vehicleStatus);
						}
					}
				}
			}
		}
	}

	/**
	 * Description：
	 * 
	 * @param vehicleStatus
	 * @param requestType
	 * @return isControlFlag=true 为成功,其它为失败
	 */
	private ControlCompareVO verfyControlStatus(VehicleStatus vehicleStatus, RequestType requestType) {
		// The flag starts false, and every path returns a non-null object; missing status, type or
		// control status leaves the flag false and no time set.
		ControlCompareVO cc = new ControlCompareVO();
		cc.setControlFlag(false);
		if (vehicleStatus != null && requestType != null && vehicleStatus.getControlStatus() != null) {
			switch (requestType) {
			case realSearch:
				// For a refresh, the vehicle's own time becomes the control time, with T replaced
				// by a space so that it matches pattern, and the flag is always set.
				cc.setControlTime(vehicleStatus.getTime().replace("T", " "));
				cc.setControlFlag(true);
				break;
			case doorLock:
				// Each command type reads its own timestamp and value: the flag is true only when
				// the timestamp is non-empty and the value equals 1.
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getLockTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getLockTimestamp());
					if (1 == vehicleStatus.getControlStatus().getLock()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case doorUnlock:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getUnlockTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getUnlockTimestamp());
					if (1 == vehicleStatus.getControlStatus().getUnlock()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case engineOpen:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getStartVehicleTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getStartVehicleTimestamp());
					if (1 == vehicleStatus.getControlStatus().getStartVehicle()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case engineClose:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getStopVehicleTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getStopVehicleTimestamp());
					if (1 == vehicleStatus.getControlStatus().getStopVehicle()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case airOpen:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getStartAirConditioningTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getStartAirConditioningTimestamp());
					if (1 == vehicleStatus.getControlStatus().getStartAirConditioning()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case airClose:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getCloseAirConditioningTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getCloseAirConditioningTimestamp());
					if (1 == vehicleStatus.getControlStatus().getCloseAirConditioning()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case backDoorOpen:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getOpenTrunkTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getOpenTrunkTimestamp());
					if (1 == vehicleStatus.getControlStatus().getOpenTrunk()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case windowUnlock:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getOpenWindowsTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getOpenWindowsTimestamp());
					if (1 == vehicleStatus.getControlStatus().getOpenWindows()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case windowLock:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getCloseWindowsTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getCloseWindowsTimestamp());
					if (1 == vehicleStatus.getControlStatus().getCloseWindows()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case skylightOpen:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getSkylightOpenTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getSkylightOpenTimestamp());
					if (1 == vehicleStatus.getControlStatus().getSkylightOpen()) {
						cc.setControlFlag(true);
					}
				}
				break;
			case skylightClose:
				if (!StringUtil.isNullOrEmpty((vehicleStatus.getControlStatus().getSkylightCloseTimestamp()))) {
					cc.setControlTime(vehicleStatus.getControlStatus().getSkylightCloseTimestamp());
					if (1 == vehicleStatus.getControlStatus().getSkylightClose()) {
						cc.setControlFlag(true);
					}
				}
				break;
			default:
				// Types without a mapping never count as confirmed, so updateStatusRunable keeps
				// waiting until the timeout.
				cc.setControlFlag(false);
				break;
			}
		}
		return cc;

	}

	/**
	 * Description：根据指令回复车辆状态回复成功与否
	 * 
	 * @param vehicleStatus
	 * @param requestType
	 */
	public void dailogResultInfo(VehicleStatus vehicleStatus, RequestType requestType) {
		// Picks a success or failure toast from the vehicle fields that match the command; a null
		// status or type shows the connection-timeout message.
		if (vehicleStatus != null && requestType != null) {
			switch (requestType) {
			case doorLock:
				if (vehicleStatus.getCarLocked() != null) {
					// Lock succeeds unless carLocked is "false"; unlock below reads the same field
					// the other way round.
					if (vehicleStatus.getCarLocked().equals("false")) {
						ToastUtil.show("上锁指令下发成功，终端执行失败。");
					} else {
						ToastUtil.show("上锁操作成功。");
					}
				} else {
					ToastUtil.show("数据异常");
				}
				break;
			case doorUnlock:
				if (vehicleStatus.getCarLocked() != null) {
					if (vehicleStatus.getCarLocked().equals("false")) {
						ToastUtil.show("解锁操作成功。");
					} else {
						ToastUtil.show("解锁指令下发成功，终端执行失败。");
					}
				} else {
					ToastUtil.show("数据异常");
				}
				break;
			case engineOpen:
				// Engine, sunroof and refresh branches read their fields without a null check,
				// unlike the lock, air, trunk and window branches.
				if (vehicleStatus.getEngineOn().equals("true")) {
					ToastUtil.show("开启发动机操作成功。");
				} else {
					ToastUtil.show("开启发动机指令下发成功，终端执行失败。");
				}
				break;
			case engineClose:
				if (vehicleStatus.getEngineOn().equals("true")) {
					ToastUtil.show("关启发动机指令下发成功，终端执行失败。");
				} else {
					ToastUtil.show("关闭发动机操作成功。");
				}
				break;
			case airOpen:
				if (vehicleStatus.getHeater() != null) {
					// Air-on succeeds unless the heater status is "false"; air-off succeeds only
					// when it is "false".
					if (vehicleStatus.getHeater().getStatus().equals("false")) {
						ToastUtil.show("开空调指令下发成功，终端执行失败。");
					} else {
						ToastUtil.show("开空调操作成功。");
					}
				} else {
					ToastUtil.show("数据异常");
				}
				break;
			case airClose:
				if (vehicleStatus.getHeater() != null) {
					if (vehicleStatus.getHeater().getStatus().equals("false")) {
						ToastUtil.show("关闭空调操作成功");
					} else {
						ToastUtil.show("关空调指令下发成功，终端执行失败。");
					}
				} else {
					ToastUtil.show("数据异常");
				}
				break;
			case backDoorOpen:
				if (vehicleStatus.getTrunkOpen() != null) {
					if (vehicleStatus.getTrunkOpen().equals("true")) {
						ToastUtil.show("开后备箱操作成功。");
					} else {
						ToastUtil.show("开后备箱指令下发成功，终端执行失败。");
					}
				} else {
					ToastUtil.show("数据异常");
				}
				break;
			case windowUnlock:
				if (vehicleStatus.getWindows() != null) {
					// getWindowStatus() true counts as failure for lowering the windows and as
					// success for raising them.
					if (vehicleStatus.getWindows().getWindowStatus()) {
						ToastUtil.show("降窗指令下发成功，终端执行失败。");
					} else {
						ToastUtil.show("降窗操作成功。");
					}
				} else {
					ToastUtil.show("数据异常");
				}
				break;
			case windowLock:
				if (vehicleStatus.getWindows() != null) {
					if (vehicleStatus.getWindows().getWindowStatus()) {
						ToastUtil.show("升窗操作成功。");
					} else {
						ToastUtil.show("升窗指令下发成功，终端执行失败。");
					}
				} else {
					ToastUtil.show("数据异常");
				}
				break;
			case skylightOpen:
				if (vehicleStatus.getSunroofOpen().equals("true")) {
					ToastUtil.show("开天窗操作成功。");
				} else {
					ToastUtil.show("开天窗指令下发成功，终端执行失败。");
				}
				break;
			case skylightClose:
				if (vehicleStatus.getSunroofOpen().equals("true")) {
					ToastUtil.show("关天窗指令下发成功，终端执行失败。");
				} else {
					ToastUtil.show("关天窗操作成功。");
				}
				break;
			case realSearch:
				ToastUtil.show("刷新操作成功。");
				break;
			default:
				ToastUtil.show("数据异常");
				break;
			}
		} else {
			ToastUtil.show("服务连接超时");
		}
	}

	public void clearRunParams(ControlInfo controlInfo) {
		// 清空定时和计时
		removeDashboardRun();
		if (controlInfo != null && controlInfo.getProgressDialog() != null) {
			closeZtProgressDialog(controlInfo.getProgressDialog());
		}
		// Also closes ztDialogFragment, which may be the same dialog as the one in controlInfo.
		dismissZtDialog();
	}

	/**
	 * Item 1 highlights view1, item 2 highlights view2, item 3 resets both, and any other value
	 * leaves them unchanged.
	 */
	public void changeBg(int item, View view1, View view2) {
		switch (item) {
		case 1:
			view1.setBackgroundResource(R.drawable.btn_light);
			view2.setBackgroundResource(R.drawable.button_back);
			break;
		case 2:
			view2.setBackgroundResource(R.drawable.btn_light);
			view1.setBackgroundResource(R.drawable.button_back);
			break;
		case 3:
			view1.setBackgroundResource(R.drawable.button_back);
			view2.setBackgroundResource(R.drawable.button_back);
			break;
		default:
			break;
		}
	}

}
