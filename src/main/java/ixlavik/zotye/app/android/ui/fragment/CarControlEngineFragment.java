/*
 * Shows the vehicle's engine state, or its power system state when the car type is "纯电动", and
 * sends remote start and stop commands. onCreateView binds the views, onViewCreated sets click
 * handlers and titles, and onResume redraws from the shared DataStore. Network results arrive
 * through update, which switches on the TransferData type. The usual path is a command
 * acknowledgement, then command-status polls, then a vehicle status read. notifyStatusChange turns
 * that status into the icon, text, timestamp and a one-time success or failure toast. The boolean
 * fields carry state between these events, including an extra refresh pass for two B11 brand
 * names.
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
 * 远程控制--发动机
 */
public class CarControlEngineFragment extends BaseFragment {
    private TitleViews titleview;

    /**
     * 是否停止
     */
    private boolean isStop = true;

    /**
     * Record of the command or refresh in flight, as returned by setVerfyControl or
     * setControlTypeInfo. update reads its begin time for the timeout test and its dialog for
     * progress titles, and clearRunParams ends it.
     */
    private ControlInfo controlInfo;

    /**
     * Gates the on and off buttons. It stays false until a status has been drawn or a command
     * acknowledgement has arrived, so taps before that do nothing.
     */
    private boolean isUpdate = false;

    /**
     * 远程控制状态显示
     */
    private ImageView engine_status;
    private TextView engine_txt;
    private TextView engine_time;
    private TextView stateView;
    private TextView openView;
    private TextView closeView;
    /**
     * Which command's outcome the next notifyStatusChange should announce. It is set by
     * acknowledgements and by the B11 pass, and set to null after one toast so a later status read
     * stays silent.
     */
    private RequestType requestType;

    private boolean mIsWaiting = false;

    /**
     * Direction of the last acknowledged command: true after an OK engineOpen and false after an
     * OK engineClose. The B11 pass uses it to rebuild requestType.
     */
    private boolean mIsEngineOpen = false;
    /**
     * True between starting the extra B11 refresh and the vehicle status that follows it; the same
     * value is mirrored into SRApplication through setmIsB11.
     */
    private boolean mIsB11 = false;
    /**
     * Set when a refresh is acknowledged OK. A command status that is not EXECUTED then shows its
     * failure toast only for B11 cars, and the flag is reset.
     */
    private boolean mIsRefresh = false;

    /**
     * Set by an engine command acknowledgement and cleared when a status is drawn or a step fails.
     * The B11 refresh starts only while it is true, so a status read not caused by a command never
     * triggers it.
     */
    private boolean mIsAutoRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_control_engine_engine, null);
        init(view);
        return view;
    }

    /**
     * Binds every view this fragment touches, including the two static button views. It must run
     * before onViewCreated, which attaches listeners to them.
     */
    private void init(View view) {
        titleview = (TitleViews) view.findViewById(R.id.titleview);
        engine_status = (ImageView) view.findViewById(R.id.engine_status);
        engine_txt = (TextView) view.findViewById(R.id.engine_txt);
        engine_time = (TextView) view.findViewById(R.id.engine_time);
        engine_off_view = view.findViewById(R.id.engine_off_view);
        engine_on_view = view.findViewById(R.id.engine_on_view);
        stateView = (TextView) view.findViewById(R.id.car_engine1);
        openView = (TextView) view.findViewById(R.id.open);
        closeView = (TextView) view.findViewById(R.id.close);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each button acts only once isUpdate is true. It calls the service first, then changeBg
        // with code 2 for the off button or 1 for the on button.
        engine_off_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (isUpdate) {
                    remoteControlService.EngineClose();
                    changeBg(2, engine_on_view, engine_off_view);
                }

            }
        });

        engine_on_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (isUpdate) {
                    remoteControlService.EngineOpen();
                    changeBg(1, engine_on_view, engine_off_view);
                }
            }
        });

        titleview.setOnClickListener(this);

        TextView titleText = (TextView) titleview.findViewById(R.id.midder_text);

        // Car type is compared with the exact string; for any other type the layout's own state
        // label is kept and the engine wording is used.
        if (SRApplication.getInstance().getmCarType().equals("纯电动")) {
            titleText.setText(R.string.car_engine2);
            closeView.setText("关闭");
            stateView.setText("启动状态");
        } else {
            closeView.setText("熄火");
            titleText.setText(R.string.car_engine);
        }

        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // requestType is cleared so that a result arriving after the screen returns does not raise
        // a toast for an older command. isStop must be false before update runs, because update
        // ignores every event while isStop is true.
        // The kick loop is dropped before it is posted, so that only one runs.
        MainFragment.removeKickTboxRun();
        MainFragment.mHandler.postDelayed(MainFragment.kickTboxRunnable, MainFragment.DELAYTIME);
        requestType = null;
        isStop = false;
        // Null data takes the else branch of update, which redraws from the cached status or shows
        // unknown.
        update(NetworkManager.getInstance().getDataStore(), null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both onStop and onPause set isStop, so update ignores the views until onResume clears it
        // again.
        isStop = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isStop = true;
    }

    /**
     * Reacts only to DataStore notifications and only while isStop is false. Non-null TransferData
     * selects a step of the command flow; any other data just redraws the current status.
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // 更新数据
        if( observable instanceof DataStore && !isStop) {
            final DataStore dataStore = (DataStore) observable;
            if(data != null && data instanceof DataStore.TransferData){
                DataStore.TransferData result = (DataStore.TransferData) data;
                switch (result.type) {
                    // Vehicle status read, requested after a command executes, after a timeout, or
                    // at the end of a refresh.
                    case vehicleStatus:
                        // Second B11 pass: the refresh has finished, so requestType is rebuilt
                        // from mIsEngineOpen and this status decides the outcome toast.
                        if (mIsB11) {
                            SRApplication.getInstance().setmIsB11(false);
                            mIsB11 = false;
                            if (controlInfo != null) {
                                clearRunParams(controlInfo);
                            }
                            if (dataStore.getVehicleStatus() != null) {
                                if (mIsEngineOpen) {
                                    requestType = RequestType.engineOpen;
                                } else {
                                    requestType = RequestType.engineClose;
                                }
                                notifyStatusChange(dataStore.getVehicleStatus());
                            } else {
                                ToastUtil.show("获取状态失败");
                            }
                        } else {
                            // First pass. For the two listed brand names, during an auto refresh
                            // after a command, one realSearch refresh runs before the result is
                            // judged. Every other car, or a status not caused by a command, is
                            // drawn at once.
                            DataStore dataStore2 = NetworkManager.getInstance().getDataStore();
                            if (dataStore2 != null &&
                                    dataStore2.getVehicleUserInfo() != null &&
                                    dataStore2.getVehicleUserInfo().getVehicleAttributes() != null &&
                                    dataStore2.getVehicleUserInfo().getVehicleAttributes().getVehicleBrand() != null &&
                                    (dataStore2.getVehicleUserInfo().getVehicleAttributes().getVehicleBrand().equals("B11A尊享型") ||
                                    dataStore2.getVehicleUserInfo().getVehicleAttributes().getVehicleBrand().equals("B11A尊贵型、旗舰型")) && mIsAutoRefresh) {
                                Log.e("engine","B11车型继续走刷新流程");
                                mIsB11 = true;
                                SRApplication.getInstance().setmIsB11(true);
                                requestType = RequestType.realSearch;
                                // controlInfo is replaced by the refresh's record, and the
                                // realSearch acknowledgement that follows works on it.
                                controlInfo = setControlTypeInfo("操作已执行，正读取结果...", null);
                                refrushRequest(controlInfo);
                            }else {
                                mIsAutoRefresh = false;
                                if (controlInfo != null) {
                                    clearRunParams(controlInfo);
                                }
                                if (dataStore.getVehicleStatus() != null) {
                                    notifyStatusChange(dataStore.getVehicleStatus());
                                } else {
                                    ToastUtil.show("获取状态失败");
                                }
                            }
                        }
                        break;
                    // Acknowledgement of a start command. requestType, mIsAutoRefresh and isUpdate
                    // are set before the check either way. Only OK keeps the flow alive by
                    // creating controlInfo through setVerfyControl; REJECT and other or missing
                    // statuses close the dialog and end with a toast.
                    case engineOpen:
                        requestType = RequestType.engineOpen;
                        mIsAutoRefresh = true;
                        isUpdate = true;
                        if (dataStore.getEngineOpenServiceStatus() != null &&
                                dataStore.getEngineOpenServiceStatus().getServiceStatus() != null &&
                                dataStore.getEngineOpenServiceStatus().getServiceStatus().getStatus() != null) {
                            if (dataStore.getEngineOpenServiceStatus().getServiceStatus().getStatus().equals("OK")) {
                                mIsEngineOpen = true;
                                controlInfo = setVerfyControl(dataStore.getEngineOpenServiceStatus(), "开发动机失败。", false);
                            } else if (dataStore.getEngineOpenServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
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
                    // Same as engineOpen, for the stop command; an OK status records mIsEngineOpen
                    // as false.
                    case engineClose:
                        requestType = RequestType.engineClose;
                        mIsAutoRefresh = true;
                        isUpdate = true;
                        if (dataStore.getEngineCloseServiceStatus() != null &&
                                dataStore.getEngineCloseServiceStatus().getServiceStatus() != null &&
                                dataStore.getEngineCloseServiceStatus().getServiceStatus().getStatus() != null) {
                            if (dataStore.getEngineCloseServiceStatus().getServiceStatus().getStatus().equals("OK")) {
                                mIsEngineOpen = false;
                                controlInfo = setVerfyControl(dataStore.getEngineCloseServiceStatus(), "关发动机失败。", false);
                            } else if (dataStore.getEngineCloseServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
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
                    // Command-status poll. The timeout test comes first: once more seconds than
                    // SRApplication.mRequestTimeOut have passed since controlInfo began, polling
                    // stops and the last vehicle status is requested. The test is strictly
                    // greater, so with a limit of 60 a poll at 60 s still checks execution and one
                    // at 61 s does not.
                    case commandStatus:
                        changeBg(3, engine_on_view, engine_off_view);
                        if (controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
                            }

                            removeDashboardRun();
                            CarControlEngineFragment.this.requestEntryIF.sendGetVehicleStatusRequest();
                        } else {
                            // Only EXECUTED moves on to the status read; any other or missing
                            // execution value ends the run. The failure toast is shown unless a
                            // refresh was acknowledged; in that case only B11 cars see it and
                            // mIsRefresh resets for the next run.
                            if (dataStore.getGetCommand() != null &&
                                    dataStore.getGetCommand().getServiceStatus() != null &&
                                    dataStore.getGetCommand().getServiceStatus().getExecution() != null) {
                                if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
                                    if (controlInfo != null) {
                                        ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
                                    }
                                    removeDashboardRun();
                                    CarControlEngineFragment.this.requestEntryIF.sendGetVehicleStatusRequest();

                                } else {
                                    if (controlInfo != null) {
                                        clearRunParams(controlInfo);
                                    }
                                    if (!mIsRefresh) {
                                        ToastUtil.show("指令操作异常，请关注发动机状态");
                                    } else {
                                        if (mIsB11) {
                                            ToastUtil.show("指令操作异常，请关注发动机状态");
                                        }
                                        mIsRefresh = false;
                                    }
                                    mIsAutoRefresh = false;
                                }
                            } else {
                                if (controlInfo != null) {
                                    clearRunParams(controlInfo);
                                }
                                if (!mIsRefresh) {
                                    ToastUtil.show("指令操作异常，请关注发动机状态");
                                } else {
                                    if (mIsB11) {
                                        ToastUtil.show("指令操作异常，请关注发动机状态");
                                    }
                                    mIsRefresh = false;
                                }
                                mIsAutoRefresh = false;
                            }
                        }
                        break;
                    // Refresh acknowledgement. OK hands the service status to verfyControlStatus
                    // with the existing controlInfo. Every other result, or a null controlInfo,
                    // clears the run and ends the auto refresh. B11 cars get the engine-state
                    // warning instead of the generic failure toast.
                    case realSearch:
                        if (controlInfo != null) {
                            if (dataStore.getRealSearchServiceStatus() != null &&
                                    dataStore.getRealSearchServiceStatus().getServiceStatus() != null &&
                                    dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus() != null) {
                                if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("OK")) {
                                    mIsRefresh = true;
                                    verfyControlStatus(dataStore.getRealSearchServiceStatus().getServiceStatus(), controlInfo, "刷新失败。", false);
                                } else if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
                                    clearRunParams(controlInfo);
                                    mIsAutoRefresh = false;
                                    if (mIsB11) {
                                        ToastUtil.show("指令操作异常，请关注发动机状态");
                                    } else {
                                        ToastUtil.show(R.string.reject);
                                    }
                                } else {
                                    mIsAutoRefresh = false;
                                    clearRunParams(controlInfo);
                                    if (mIsB11) {
                                        ToastUtil.show("指令操作异常，请关注发动机状态");
                                    } else {
                                        ToastUtil.show("指令失败");
                                    }
                                }
                            } else {
                                mIsAutoRefresh = false;
                                clearRunParams(controlInfo);
                                if (mIsB11) {
                                    ToastUtil.show("指令操作异常，请关注发动机状态");
                                } else {
                                    ToastUtil.show("指令失败");
                                }
                            }
                        } else {
                            mIsAutoRefresh = false;
                            clearRunParams(controlInfo);
                            if (mIsB11) {
                                ToastUtil.show("指令操作异常，请关注发动机状态");
                            } else {
                                ToastUtil.show("指令失败");
                            }
                        }
                        break;
                    // Result of the keep-alive loop posted by MainFragment; it is only logged
                    // here.
                    case kickTbox:
                        Log.e("tim", "kicktbox --------------------------------------");
                        break;
                    // Variant of commandStatus with the same timeout test first, which also
                    // handles intermediate states. WAITING and WORKING only retitle the dialog and
                    // leave the run open, and TIMEOUT and unknown values clear it with different
                    // toasts. A missing value reports that the server did not answer.
                    case getcommandstatusredis:
                        changeBg(3, engine_on_view, engine_off_view);
                        if (controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
                            }

                            removeDashboardRun();
                            CarControlEngineFragment.this.requestEntryIF.sendGetVehicleStatusRequest();
                        } else {
                            if (dataStore.getGetCommand() != null &&
                                    dataStore.getGetCommand().getServiceStatus() != null &&
                                    dataStore.getGetCommand().getServiceStatus().getExecution() != null) {
                                if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
                                    if (controlInfo != null) {
                                        ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
                                    }
                                    removeDashboardRun();
                                    CarControlEngineFragment.this.requestEntryIF.sendGetVehicleStatusRequest();
                                    mIsWaiting = false;
                                } else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("WAITING")) {
                                    if (controlInfo != null) {
                                        ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("车辆已接受，正执行操作…");
                                    }

                                } else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("TIMEOUT")) {
                                    if (controlInfo != null) {
                                        clearRunParams(controlInfo);
                                    }
                                    ToastUtil.show("指令操作异常，请关注发动机状态");
                                    mIsWaiting = false;
                                } else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("WORKING")) {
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
            }else{
                if (dataStore.getVehicleStatus() != null) {
                    notifyStatusChange(dataStore.getVehicleStatus());
                } else {
                    noDataStatus();
                }
            }
        }
    }


    /**
     * Static fields shared by every instance of this class. init overwrites them whenever a view
     * is created, so they refer to the most recently created buttons.
     */
    public static View engine_off_view;
    public static View engine_on_view;

    /**
     * Draws a vehicle status and, if a command is pending, judges it once. Any run in progress is
     * cleared first and mIsAutoRefresh reset, so a later status read does not start another B11
     * refresh.
     */
    @Override
    public void notifyStatusChange(VehicleStatus vehicleStatus) {
        mIsAutoRefresh = false;
        if (controlInfo != null) {
            clearRunParams(controlInfo);
        }
        // Electric cars: a power-ready value of "1" means started and any other non-null value
        // means not, while null leaves icon and text unchanged. The toast reads ControlStatus
        // instead. A start succeeds only when getStartVehicle is 1, and a stop fails only when
        // getStopVehicle is 0.
        if (SRApplication.getInstance().getmCarType().equals("纯电动")) {
            if (vehicleStatus.getPowerSystemReadyStatus() != null) {
                if (vehicleStatus.getPowerSystemReadyStatus().equals("1")) {
                    engine_status.setImageResource(R.drawable.engin_on);
                    engine_txt.setText("启动");
                } else {
                    engine_status.setImageResource(R.drawable.engin_off);
                    engine_txt.setText("未启动");
                }
            }
            // isStop is checked again so a hidden screen raises no toast; setting requestType to
            // null makes the toast fire once per command.
            if (requestType != null && !isStop) {
                if (requestType.equals(RequestType.engineOpen)) {
                    if (vehicleStatus.getControlStatus().getStartVehicle() == 1) {
                        ToastUtil.show("操作成功");
                    } else {
                        ToastUtil.show("操作失败");
                    }
                } else if (requestType.equals(RequestType.engineClose)) {
                    if (vehicleStatus.getControlStatus().getStopVehicle() == 0) {
                        ToastUtil.show("操作失败");
                    } else {
                        ToastUtil.show("操作成功");
                    }
                }
                requestType = null;
            }
        } else {
            // Other cars: engineOn counts as on when it is "true" or "1", so "0" or "false" show
            // off. Unlike the electric branch, the toast is skipped when engineOn is null, which
            // leaves requestType set for the next status.
            if (vehicleStatus.getEngineOn() != null) {
                if (vehicleStatus.getEngineOn().equals("true") || vehicleStatus.getEngineOn().equals("1")) {
                    engine_status.setImageResource(R.drawable.engin_on);
                    engine_txt.setText("开启");
                } else {
                    engine_status.setImageResource(R.drawable.engin_off);
                    engine_txt.setText("关闭");
                }
                if (requestType != null && !isStop) {
                    if (requestType.equals(RequestType.engineOpen)) {
                        if (vehicleStatus.getEngineOn().equals("true") || vehicleStatus.getEngineOn().equals("1")) {
                            ToastUtil.show("操作成功");
                        } else {
                            ToastUtil.show("操作失败");
                        }
                    } else if (requestType.equals(RequestType.engineClose)) {
                        if (vehicleStatus.getEngineOn().equals("true") || vehicleStatus.getEngineOn().equals("1")) {
                            ToastUtil.show("操作失败");
                        } else {
                            ToastUtil.show("操作成功");
                        }
                    }
                    requestType = null;
                }
            }
        }
        // Buttons become active after any drawn status, even when a field was missing.
        isUpdate = true;
        // The timestamp comes from the same family of field used above; a null or empty timestamp
        // keeps the previous text.
        if (SRApplication.getInstance().getmCarType().equals("纯电动")) {
            if (!StringUtil.isNullOrEmpty(vehicleStatus.getPowerSystemReadyStatusTimestamp())) {
                engine_time.setText(vehicleStatus.getPowerSystemReadyStatusTimestamp());
            }
        } else {
            if (!StringUtil.isNullOrEmpty(vehicleStatus.getEngineOnTimestamp())) {
                engine_time.setText(vehicleStatus.getEngineOnTimestamp());
            }
        }

    }

    /**
     * Used when the store holds no status: ends any run and shows the unknown string for state and
     * time, leaving the icon as it was.
     */
    @Override
    public void noDataStatus() {
        if (controlInfo != null) {
            clearRunParams(controlInfo);
        }
        engine_txt.setText(getString(R.string.unknow));
        engine_time.setText(getString(R.string.unknow));
    }

    /**
     * Manual refresh. With no network it only shows a toast; otherwise it starts a realSearch with
     * the refreshing title, and the result returns through the realSearch case of update. A new
     * NetworkManager is created just for the connectivity check.
     */
    @Override
    public void sendRequest() {
        NetworkManager netManager = new NetworkManager();
        if (!netManager.isNetworkConnected()) {
            ToastUtil.show("请检查您的网络是否连接");
        } else {
            requestType = RequestType.realSearch;
            controlInfo = setControlTypeInfo(getString(R.string.refreshing), null);
            refrushRequest(controlInfo);
        }
    }
}
