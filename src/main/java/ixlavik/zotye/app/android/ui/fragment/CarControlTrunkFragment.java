/*
 * Shows the trunk's open or closed state and when it last opened, and drives a remote trunk-open
 * command from start to result. A tap on the trunk view sends the command. The replies arrive
 * through update() as DataStore notifications, tagged by TransferData.type. The backDoorOpen reply
 * stores a ControlInfo. The commandStatus and getcommandstatusredis polls retitle its progress
 * dialog or end it, and a vehicleStatus reply renders the result through notifyStatusChange(). The
 * fields controlInfo, requestType and mIsRefresh carry state between these callbacks, and isStop
 * makes update() drop DataStore events while the fragment is paused or stopped.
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
 * 后备箱
 */
public class CarControlTrunkFragment extends BaseFragment {

    private TitleViews titleview;
    private View trunk_view;
    /**
     * Starts true, so update() ignores DataStore events until onResume(). It is set true again in
     * onPause() and onStop().
     */
    private boolean isStop = true;
    /**
     * The running control, either a refresh or a trunk open. Its begin time drives the timeout
     * checks, and its progress dialog receives the status titles. While it is null the elapsed
     * time counts as 0, so no timeout can fire.
     */
    private ControlInfo controlInfo;
    /**
     * Kind of the last request. Only backDoorOpen makes notifyStatusChange() toast the outcome,
     * and it is reset to null after that toast.
     */
    private RequestType requestType;
    private ImageView trunk_status;
    private TextView trunk_txt;
    private TextView trunk_time;
    private boolean mIsWaiting = false;
    /**
     * Set when a refresh's realSearch reply is OK. The next commandStatus reply that would toast
     * an error instead clears this flag, so an error after a refresh is silenced once.
     */
    private boolean mIsRefresh = false;

    public CarControlTrunkFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // and the view is not attached here.
        View view = inflater.inflate(R.layout.car_control_trunk, null);
        init(view);
        return view;
    }

    private void init(View view) {
        titleview = (TitleViews) view.findViewById(R.id.titleview);
        trunk_status = (ImageView) view.findViewById(R.id.trunk_status);
        trunk_txt = (TextView) view.findViewById(R.id.trunk_txt);
        trunk_time = (TextView) view.findViewById(R.id.trunk_time);
        trunk_view = view.findViewById(R.id.trunk_view);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        trunk_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only sends the command. The outcome comes back later through update() with type
                // backDoorOpen.
                remoteControlService.BackDoorOpen();
            }
        });
        titleview.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isStop = false;
        // Runs after isStop is cleared, otherwise update() would return at once. Null data takes
        // the repaint-from-store branch, which shows the stored vehicle status or the unknown
        // text.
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
            // Events that arrive while paused or stopped are dropped, not queued; onResume()
            // repaints from the store instead.
            if (isStop) {
                return;
            }
            DataStore dataStore = (DataStore) observable;
            if (null != data && data instanceof DataStore.TransferData) {
                DataStore.TransferData transferData = (DataStore.TransferData) data;

                switch (transferData.type) {

                case realSearch:
                    // A realSearch reply is handled only while the control set up by sendRequest()
                    // exists. Any null link in the status chain makes the reply be ignored.
                    if (controlInfo == null || dataStore.getRealSearchServiceStatus() == null
                            || dataStore.getRealSearchServiceStatus().getServiceStatus() == null
                            || dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus() == null) {
                        return;
                    }
                    // On OK, the reply is marked as a refresh and handed to verfyControlStatus
                    // with the refresh-failure text. REJECT and any other status end the control
                    // with a toast.
                    if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus()
                            .equals("OK")) {
                        mIsRefresh = true;
                        verfyControlStatus(dataStore.getRealSearchServiceStatus().getServiceStatus(), controlInfo,
                                "刷新失败。", false);
                    } else if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus()
                            .equals("REJECT")) {
                        clearRunParams(controlInfo);
                        ToastUtil.show(R.string.reject);
                    } else {
                        clearRunParams(controlInfo);
                        ToastUtil.show("指令失败");
                    }
                    break;

                case vehicleStatus:
                    if (dataStore.getVehicleStatus() != null) {
                        // notifyStatusChange() clears the control itself. The check below also
                        // ends it when no status arrived.
                        notifyStatusChange(dataStore.getVehicleStatus());
                    } else {
                        ToastUtil.show("获取状态失败");
                    }
                    if (controlInfo != null) {
                        clearRunParams(controlInfo);
                    }
                    break;
                case backDoorOpen:
                    // Recorded before the reply is checked, so a later vehicleStatus reply toasts
                    // the trunk-open outcome. It is set even when this reply fails.
                    requestType = RequestType.backDoorOpen;
                    if (dataStore.getBackDoorServiceStatus() == null
                            || dataStore.getBackDoorServiceStatus().getServiceStatus() == null
                            || dataStore.getBackDoorServiceStatus().getServiceStatus().getStatus() == null) {
                        dismissZtDialog();
                        ToastUtil.show("指令 失败");
                    } else if (dataStore.getBackDoorServiceStatus().getServiceStatus().getStatus()
                            .equals("OK")) {
                        // Only an OK reply starts a tracked control. The returned ControlInfo's
                        // begin time is what both polling branches measure their timeout from.
                        controlInfo = setVerfyControl(dataStore.getBackDoorServiceStatus(), "开后备箱失败。", false);
                    } else if (dataStore.getBackDoorServiceStatus().getServiceStatus().getStatus()
                            .equals("REJECT")) {
                        dismissZtDialog();
                        ToastUtil.show(R.string.reject);
                    } else {
                        dismissZtDialog();
                        ToastUtil.show("指令 失败");
                    }
                    break;

                case commandStatus:
                    // without a running control there is no start time to measure the timeout from
                    long intervalSeconds = controlInfo == null ? 0
                            : DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal());
                    // Example: if the interval came out as 75 and mRequestTimeOut were 60, then 75
                    // > 60 takes this branch; an interval of exactly 60 does not. The command is
                    // abandoned and the last known vehicle status is requested instead.
                    if (intervalSeconds > SRApplication.mRequestTimeOut) {
                        if (controlInfo != null) {
                            ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
                        }
                        requestEntryIF.sendGetVehicleStatusRequest();
                    } else {
                        // A missing execution field, or any value other than EXECUTED, ends the
                        // control. After a refresh the error toast is skipped once by consuming
                        // mIsRefresh.
                        if (dataStore.getGetCommand() == null || dataStore.getGetCommand().getServiceStatus() == null
                                || dataStore.getGetCommand().getServiceStatus().getExecution() == null) {
                            if (controlInfo != null) {
                                clearRunParams(controlInfo);
                            }
                            if (!mIsRefresh) {
                                ToastUtil.show("指令操作异常，请关注后备窗状态");
                            } else {
                                mIsRefresh = false;
                            }

                        } else if (dataStore.getGetCommand().getServiceStatus().getExecution()
                                .equals("EXECUTED")) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog())
                                        .setMTitle("操作已执行，正读取结果...");
                            }
                            // EXECUTED means the car ran the command, so the vehicle status is
                            // fetched. Its vehicleStatus reply shows the result and clears the
                            // control.
                            requestEntryIF.sendGetVehicleStatusRequest();
                        } else {
                            if (controlInfo != null) {
                                clearRunParams(controlInfo);
                            }
                            if (!mIsRefresh) {
                                ToastUtil.show("指令操作异常，请关注后备窗状态");
                            } else {
                                mIsRefresh = false;
                            }
                        }
                    }
                    break;
                case getcommandstatusredis:
                    // Same timeout rule as commandStatus. This branch also calls
                    // removeDashboardRun() before requesting the status, and it never consults
                    // mIsRefresh.
                    long elapsedSeconds = controlInfo == null ? 0
                            : DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal());
                    if (elapsedSeconds > SRApplication.mRequestTimeOut) {
                        if (controlInfo != null) {
                            ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
                        }
                        removeDashboardRun();
                        requestEntryIF.sendGetVehicleStatusRequest();
                    } else {
                        // Execution states: missing, TIMEOUT and unknown values end the control
                        // with a toast. EXECUTED requests the vehicle status. WAITING and WORKING
                        // only retitle the dialog and leave the control running.
                        if (dataStore.getGetCommand() == null || dataStore.getGetCommand().getServiceStatus() == null
                                || dataStore.getGetCommand().getServiceStatus().getExecution() == null) {
                            if (controlInfo != null) {
                                clearRunParams(controlInfo);
                            }
                            ToastUtil.show("服务器没有响应,指令失败");
                            mIsWaiting = false;
                        } else if (dataStore.getGetCommand().getServiceStatus().getExecution()
                                .equals("EXECUTED")) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog())
                                        .setMTitle("操作已执行，正读取结果...");
                            }

                            removeDashboardRun();
                            requestEntryIF.sendGetVehicleStatusRequest();
                            mIsWaiting = false;
                        } else if (dataStore.getGetCommand().getServiceStatus().getExecution()
                                .equals("WAITING")) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog())
                                        .setMTitle("车辆已接受，正执行操作…");
                            }
                        } else if (dataStore.getGetCommand().getServiceStatus().getExecution()
                                .equals("TIMEOUT")) {
                            if (controlInfo != null) {
                                clearRunParams(controlInfo);
                            }
                            ToastUtil.show("指令操作异常，请关注后备窗状态");
                            mIsWaiting = false;
                        } else if (dataStore.getGetCommand().getServiceStatus().getExecution()
                                .equals("WORKING")) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("正在执行...");
                            }
                            mIsWaiting = false;
                        } else {
                            if (controlInfo != null) {
                                clearRunParams(controlInfo);
                            }
                            ToastUtil.show("操作失败,请重试");
                            mIsWaiting = false;
                        }
                    }
                    break;
                default:
                    break;
                }
            } else {
                // No TransferData, as when called from onResume(): the screen is just repainted
                // from the stored status.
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
        // Any status render ends a running control, whichever request started it.
        if (controlInfo != null) {
            clearRunParams(controlInfo);
        }
        if (vehicleStatus != null && vehicleStatus.getTrunkOpen() != null) {
            Log.e("tim", "后备箱    --------------" + vehicleStatus.getTrunkOpen());
            // Open is reported as "true" or "1", and closed only as "false". Any other value
            // leaves the icon and text as they were.
            if (vehicleStatus.getTrunkOpen().equals("true") || vehicleStatus.getTrunkOpen().equals("1")) {
                trunk_status.setImageResource(R.drawable.trunk_unlock);
                trunk_txt.setText("开启");
            } else if (vehicleStatus.getTrunkOpen().equals("false")) {
                trunk_status.setImageResource(R.drawable.trunk_lock);
                trunk_txt.setText(getString(R.string.car_close));
            }
            if (requestType != null && !isStop && requestType.equals(RequestType.backDoorOpen)) {
                // An openTrunk value of 1 counts as success; any other value toasts failure.
                // getControlStatus() is read without a null check.
                if (vehicleStatus.getControlStatus().getOpenTrunk() == 1) {
                    ToastUtil.show("操作成功");
                } else {
                    ToastUtil.show("操作失败");
                }
                // Reset so the result is toasted once, not again on each later status.
                requestType = null;
            }
        }
        // Runs even when trunkOpen is null. An empty timestamp keeps the previous text rather than
        // blanking it.
        if (!StringUtil.isNullOrEmpty(vehicleStatus.getTrunkOpenTimestamp())) {
            trunk_time.setText(vehicleStatus.getTrunkOpenTimestamp());
        }
    }

    @Override
    public void noDataStatus() {
        if (controlInfo != null) {
            clearRunParams(controlInfo);
        }
        // Both text fields show the unknown text, while the icon keeps its last image.
        trunk_txt.setText(getString(R.string.unknow));
        trunk_time.setText(getString(R.string.unknow));
    }

    @Override
    public void sendRequest() {
        // A new NetworkManager is built just for the connectivity check. When offline, nothing is
        // sent and no control is created.
        NetworkManager netManager = new NetworkManager();
        if (!netManager.isNetworkConnected()) {
            ToastUtil.show("请检查您的网络是否连接");

        } else {
            requestType = RequestType.realSearch;
            // Must be set before the request goes out, because the realSearch reply is ignored
            // while controlInfo is null.
            controlInfo = setControlTypeInfo(getString(R.string.refreshing), null);
            refrushRequest(controlInfo);
        }
    }

}
