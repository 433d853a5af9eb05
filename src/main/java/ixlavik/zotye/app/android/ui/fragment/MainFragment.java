/*
 * Drives the main vehicle dashboard screen: it binds the widgets, sends status, message-count,
 * message-list and upgrade requests through requestEntryIF, and redraws gauges, labels and the
 * control gallery when the observed DataStore reports a result to update. update dispatches on the
 * TransferData type, and a vehicle-status reply flows into notifyStatusChange, which writes the
 * readings to the TextViews and to the mainpreference SharedPreferences and turns three static
 * pointer views through the static rotateAnimation. initView must run before rotateAnimation or
 * noDataStatus, because it assigns those static pointer fields. A static Handler repeats
 * kickTboxRunnable every DELAYTIME milliseconds from onResume until a screen-off, home or
 * onDestroy event removes it, and isStop makes update ignore results between onStop and the next
 * onResume.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.broadcast.ScreenObserver;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseStatus;
import ixlavik.zotye.app.android.model.response.Vehicle.ServiceContext;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.model.response.fault.PayloadFaultList;
import ixlavik.zotye.app.android.model.response.kicktbox.KickTboxResponseVO;
import ixlavik.zotye.app.android.model.response.message.MessageListVo;
import ixlavik.zotye.app.android.model.response.message.MessageVO;
import ixlavik.zotye.app.android.model.response.upgrade.OnLineUpGradeResponseVo;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.ControlInfo;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.CarControlDoorActivity;
import ixlavik.zotye.app.android.ui.CarControlEngineAcActivity;
import ixlavik.zotye.app.android.ui.CarControlEngineActivity;
import ixlavik.zotye.app.android.ui.CarControlEngineWindowActivity;
import ixlavik.zotye.app.android.ui.CarControlSkyLightActivity;
import ixlavik.zotye.app.android.ui.CarControlTrackActivity;
import ixlavik.zotye.app.android.ui.CarControlTrunkActivity;
import ixlavik.zotye.app.android.ui.CarPositionActivity;
import ixlavik.zotye.app.android.ui.MessageBoxActivity;
import ixlavik.zotye.app.android.ui.SendToCarActivity;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.RotateUtils;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;
import ixlavik.zotye.app.android.utils.UpdateManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;

/**
 * Overrides update, notifyStatusChange, noDataStatus and sendRequest from BaseFragment, and calls
 * inherited members such as requestEntryIF, remoteControlService, handler, clearRunParams,
 * verfyControlStatus and the dialog helpers.
 */
public class MainFragment extends BaseFragment {
    private View meterView;
    /**
     * Holds the last fault payload taken from the DataStore in the faultInfo case of update.
     */
    private PayloadFaultList faults;
    private View linearLayout3;
    private ImageView mLastGalleryItemIv;
    private ImageView mPositionItemView;
    private View pressure_view;
    private GestureDetector gd1;
    /**
     * The remote operation in progress, created by refresh through setControlTypeInfo; update
     * reads its begin calendar and progress dialog and passes it to clearRunParams. It stays null
     * until the first refresh, which is why many uses check it first.
     */
    private ControlInfo controlInfo;
    private boolean refreshFlag = false;
    private ImageView refresh_img;
    /**
     * Gates the message-count and vehicle-status requests in onResume: true at start, cleared once
     * they are sent, and set again by onPause and by refresh, so a return after a pause fetches
     * again.
     */
    private boolean isRequest = true;
    /**
     * Recreated from sp at the start of each notifyStatusChange; every put there is followed by
     * its own commit.
     */
    private SharedPreferences.Editor editor;
    private TextView carPressureTime;
    private TextView carVoltageTime;
    private TextView carEngineTime;
    private TextView carTempTime;
    private TextView totalMeter1;
    private ImageView meteriv_pointer1;
    private ImageView meteriv_pointer2;
    private ImageView meterodometer_hand;
    private ImageView img3;
    private ImageView img2;
    private ImageView img;
    /**
     * Private preferences named mainpreference, opened in onCreateView; notifyStatusChange stores
     * the last shown readings under keys such as carTempValue, totalMeter and tab1 to tab3.
     */
    private SharedPreferences sp;
    private ImageView ivQq1;
    private ImageView iv_qqView;
    private TextView tabView1;
    private TextView tabView2;
    private TextView tabView3;
    private TextView tabView4;
    private TextView carPressureValue;
    private TextView carPressureDes;
    private TextView carVoltageValue;
    private TextView carVoltageDes;
    private TextView carEngineValue;
    private TextView carEngineDes;
    private TextView carTempValue;
    private TextView carTempDes;
    private TextView mCarNum;
    private TextView text_battery;
    private TextView text_gasoline;
    private TextView text_water_tempreter;
    private ImageButton blindBtn;
    private Button sendtocarBtn;
    private Button callcarBtn;
    private Gallery mGallery;
    private RequestType requestType;
    /**
     * Vehicle service list read from DataStore by initData; both initData and changeControlStatus
     * walk it and branch on each entry's service code.
     */
    private List<ServiceContext> carServices;
    /**
     * Rebuilt empty on every initData call, then filled with the entries whose code is one of the
     * six gallery controls: 10010, 10004, 10007, 10008, 10006 and 10009.
     */
    private List<ServiceContext> carServiceCenter;
    /**
     * Ten gallery slots holding drawable ids: initData sets slots 0 to 5 for selected services and
     * always sets 6 (track) and 7 (location), while slots 8 and 9 are never written and stay 0.
     * The array is created only in onCreateView, so a slot once set keeps its drawable through
     * later initData calls.
     */
    private int[] mImgIds;// 图片集合
    /**
     * Output pattern passed to DateUtil.getDateTime for the timestamps stored in preferences; the
     * TextViews show the raw timestamp strings instead.
     */
    private String pattern = "yyyy.MM.dd HH:mm:ss";
    /**
     * Passed to verfyControlStatus in the realSearch case and reset to false after every
     * realSearch result.
     */
    private boolean isAutoRefresh = false;
    /**
     * Replaced in showView by the last non-empty message list; an empty or missing list leaves the
     * previous one in place.
     */
    private List<MessageVO> listMessageBoxEntity;
    private TextView normalMsgTxt;
    private View normalMsgView;
    /**
     * Created in initView and stopped in onDestroy; its callbacks send screen-off and home events
     * to removeKickTboxRun.
     */
    private ScreenObserver screenObserver;

    /**
     * True between onStop and the next onResume; update drops every DataStore notification while
     * it is set.
     */
    private boolean isStop = false;
    boolean flag = true;
    ImageAdapter adapter;
    private ImageView ivSet;
    public int width;
    public int height;
    private PopupWindow popupwindow;
    private TextView totalMeter;
    private TextView carNumber;
    private View refresh_view;

    /**
     * Separate NetworkManager instance used only for isNetworkConnected checks; vehicle data is
     * read through NetworkManager.getInstance() instead.
     */
    private NetworkManager netManager = new NetworkManager();

    /**
     * Builds the view, opens the preferences, binds the widgets through initView and shows the
     * registration number, then sends the upgrade check and the message-list request, whose
     * replies come back through update as upgradeapp and getMessageList.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the root's layout parameters are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.activity_main_info, null);
        // 图片加载
        mImgIds = new int[10];
        // Opened before initView and before any update can reach notifyStatusChange, which calls
        // sp.edit() on it.
        sp = getActivity().getSharedPreferences("mainpreference", Context.MODE_PRIVATE);
        // 很多控件初始化
        initView(view, inflater);

        // Each link of the chain, from data store through user info and vehicle info to the
        // number, is checked in turn, so any missing one shows 未知 instead of throwing.
        if (NetworkManager.getInstance().getDataStore() != null) {
            if (NetworkManager.getInstance().getDataStore().getVehicleUserInfo() != null
                    && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo() != null
                    && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo()
                            .getRegistrationNumber() != null) {
                carNumber.setText(NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo()
                        .getRegistrationNumber());
            } else {
                carNumber.setText("未知");
            }
        } else {
            carNumber.setText("未知");
        }
        // The local version string goes out with the upgrade request; the upgradeapp case in
        // update reads it again to compare with the returned version.
        String versionLocal = StringUtil.getSoftwareVersion(getActivity());
        requestEntryIF.sendUpGradeAppRequese(versionLocal);

        // Starts empty so the field exists before the getMessageList reply arrives; showView
        // replaces it.
        listMessageBoxEntity = new ArrayList<MessageVO>();
        requestEntryIF.sendGetMsgListRequest();

        return view;
    }

    /**
     * Wires the click handlers onto widgets bound in initView, so it depends on onCreateView
     * having run first.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {

        refresh_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Without a connection the refresh is refused with a toast, and no request or
                // progress state is created.
                if (!netManager.isNetworkConnected()) {
                    ToastUtil.show("请检查您的网络是否连接");
                    return;
                } else {
                    refreshFlag = true;
                    refresh();
                }

            }

        });

        normalMsgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(getActivity(), MessageBoxActivity.class);
                intent.putExtra("type", "info");
                startActivity(intent);
            }

        });

        blindBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // requestType records which command is in flight before the blink call; the reply
                // arrives as the blink case in update, which closes the dialog and toasts by
                // status.
                requestType = RequestType.blink;
                remoteControlService.Blink();
            }

        });

        ivSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // An open popup is closed and the field cleared before the left sliding menu is
                // shown; the right-menu handler below does the same.
                if (popupwindow != null && popupwindow.isShowing()) {

                    popupwindow.dismiss();
                    popupwindow = null;
                }

                ((SlidingFragmentActivity) getActivity()).getSlidingMenu().showMenu();
            }
        });

        ivQq1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (popupwindow != null && popupwindow.isShowing()) {

                    popupwindow.dismiss();
                    popupwindow = null;
                }
                ((SlidingFragmentActivity) getActivity()).getSlidingMenu().showSecondaryMenu();
            }
        });

        dismissDialog();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs on every onResume: reads the display size, rebuilds the service lists from DataStore,
     * binds the send-to-car and call-car buttons by service code, fills the gallery slots for
     * selected controls, and installs a fresh ImageAdapter and click listener.
     */
    @SuppressWarnings("deprecation")
    private void initData() {

        carServiceCenter = new ArrayList<ServiceContext>();

        // Track and location slots are filled without any service check, so the gallery always
        // offers these two entries.
        mImgIds[7] = R.drawable.control_location;
        mImgIds[6] = R.drawable.control_track;
        // Display.getWidth and getHeight are deprecated, which is why the method suppresses
        // deprecation warnings; the sizes land in the public width and height fields.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();

        // carServices is replaced only by a non-empty list. An empty or missing list keeps the
        // previous one.
        if (NetworkManager.getInstance().getDataStore() != null
                && NetworkManager.getInstance().getDataStore().getVehicleUserInfo() != null
                && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService() != null
                && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getSuccess() != null
                && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getData() != null
                && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getData()
                        .getServiceList().size() > 0) {
            carServices = NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService()
                    .getData().getServiceList();
        }

        // Each entry is matched by calling equals on its own code and selected strings, so
        // getServiceCode and getServiceSelected must be non-null for every entry in the list.
        if (carServices != null && carServices.size() > 0) {
            for (int i = 0; i < carServices.size(); i++) {
                ServiceContext serviceContexts = carServices.get(i);

                // Code 10020 decides the send-to-car button: selected value 1 opens
                // SendToCarActivity, any other value only shows an unsupported-feature toast. A
                // later entry with the same code replaces the listener, so the last one wins.
                if (serviceContexts.getServiceCode().equals("10020")) {
                    if (serviceContexts.getServiceSelected().equals("1") == true) {
                        sendtocarBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                Intent intent = new Intent(getActivity(), SendToCarActivity.class);
                                startActivity(intent);
                            }

                        });
                    } else if (serviceContexts.getServiceSelected().equals("1") == false) {
                        sendtocarBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                ToastUtil.show("您的爱车不支持此功能");
                            }

                        });
                    }
                }

                // Code 10015 decides the call-car button; when selected, a tap dials through
                // showCallDialog only if the vehicle attributes carry a non-empty car phone, and
                // otherwise toasts that no number is registered.
                if (serviceContexts.getServiceCode().equals("10015")) {
                    if (serviceContexts.getServiceSelected().equals("1") == true) {
                        callcarBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                // The checks run at tap time, so the phone number used is the one
                                // in DataStore when the button is pressed, not when it was bound.
                                if (NetworkManager.getInstance().getDataStore().getVehicleUserInfo() != null
                                        && NetworkManager.getInstance().getDataStore().getVehicleUserInfo()
                                                .getVehicleAttributes() != null
                                        && !StringUtil.isNullOrEmpty(NetworkManager.getInstance().getDataStore()
                                                .getVehicleUserInfo().getVehicleAttributes().getMyCarPhone())) {
                                    showCallDialog(R.string.prompt_call_manager, NetworkManager.getInstance()
                                            .getDataStore().getVehicleUserInfo().getVehicleAttributes().getMyCarPhone());
                                } else {
                                    ToastUtil.show("您尚未注册爱车号码");
                                }
                            }

                        });
                    } else if (serviceContexts.getServiceSelected().equals("1") == false) {
                        // When not selected, the unsupported toast appears only if a car phone is
                        // registered; with no number a tap does nothing.
                        callcarBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                if (NetworkManager.getInstance().getDataStore().getVehicleUserInfo() != null
                                        && NetworkManager.getInstance().getDataStore().getVehicleUserInfo()
                                                .getVehicleAttributes() != null
                                        && !StringUtil.isNullOrEmpty(NetworkManager.getInstance().getDataStore()
                                                .getVehicleUserInfo().getVehicleAttributes().getMyCarPhone())) {
                                    ToastUtil.show("您的爱车不支持此功能");
                                }
                            }

                        });
                    }
                }

                // The six control codes are collected here and mapped to gallery slots in the
                // second loop below.
                if (serviceContexts.getServiceCode().equals("10010")) {
                    carServiceCenter.add(serviceContexts);
                }

                if (serviceContexts.getServiceCode().equals("10004")) {
                    carServiceCenter.add(serviceContexts);
                }
                if (serviceContexts.getServiceCode().equals("10007")) {
                    carServiceCenter.add(serviceContexts);
                }
                if (serviceContexts.getServiceCode().equals("10008")) {
                    carServiceCenter.add(serviceContexts);
                }
                if (serviceContexts.getServiceCode().equals("10006")) {
                    carServiceCenter.add(serviceContexts);
                }
                if (serviceContexts.getServiceCode().equals("10009")) {
                    carServiceCenter.add(serviceContexts);
                }

                Log.e("aaaaaaaaaaaaa", "" + serviceContexts.getServiceNameCN());
            }
        } else {
            Log.e("rlp : carserviceContexts is null", "");
        }

        // Mapping from code to slot: 10004 to 0 (control_door), 10010 to 1 (control_engined),
        // 10008 to 2 (control_ac), 10006 to 3 (control_trunk), 10007 to 4 (control_window), 10009
        // to 5 (control_skylight). Only entries whose selected value is 1 write a slot, and
        // nothing writes 0 back.
        if (carServiceCenter != null && carServiceCenter.size() > 0) {
            for (int j = 0; j < carServiceCenter.size(); j++) {

                if (carServiceCenter.get(j).getServiceCode().equals("10010") && carServiceCenter.get(j).getServiceSelected().equals("1")) {
                    mImgIds[1] = R.drawable.control_engined;

                }
                if (carServiceCenter.get(j).getServiceCode().equals("10004") && carServiceCenter.get(j).getServiceSelected().equals("1")) {
                    mImgIds[0] = R.drawable.control_door;

                }
                if (carServiceCenter.get(j).getServiceCode().equals("10007") && carServiceCenter.get(j).getServiceSelected().equals("1")) {
                    mImgIds[4] = R.drawable.control_window;

                }
                if (carServiceCenter.get(j).getServiceCode().equals("10008") && carServiceCenter.get(j).getServiceSelected().equals("1")) {

                    mImgIds[2] = R.drawable.control_ac;
                }
                if (carServiceCenter.get(j).getServiceCode().equals("10006") && carServiceCenter.get(j).getServiceSelected().equals("1")) {
                    mImgIds[3] = R.drawable.control_trunk;

                }
                if (carServiceCenter.get(j).getServiceCode().equals("10009") && carServiceCenter.get(j).getServiceSelected().equals("1")) {
                    mImgIds[5] = R.drawable.control_skylight;

                }

            }

        } else {
            Log.e("rlp : carServiceCenter is null", "");
        }

        // 创建ImageAdapter
        adapter = new ImageAdapter(getActivity());
        // A new adapter is built on every initData call; onResume then calls notifyDataSetChanged
        // on this one.
        mGallery.setAdapter(adapter);
        // count / 6 is 10 / 6 = 1 in integer division, so the gallery opens on slot 1.
        mGallery.setSelection(adapter.getCount() / 6);

        // 这个点击事件 只处理单击
        mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, // The AdapterView
                                                         // where the click
                                                         // happened
                    View view, // The view within the
                    // AdapterView that was
                    // clicked
                    int position, // The position of the view
                    // in the adapter
                    long id // The row id of the item that
                            // was clicked
            ) {
                // The tapped slot's drawable id picks the activity; position % length maps any
                // position onto the ten slots, and a slot still holding 0 matches no case, so that
                // tap does nothing.
                switch (mImgIds[position % mImgIds.length]) {
                case R.drawable.control_engined:

                    startActivity(new Intent(getActivity(), CarControlEngineActivity.class));
                    break;
                case R.drawable.control_door:

                    startActivity(new Intent(getActivity(), CarControlDoorActivity.class));
                    break;
                case R.drawable.control_ac:

                    startActivity(new Intent(getActivity(), CarControlEngineAcActivity.class));
                    break;
                case R.drawable.control_trunk:

                    startActivity(new Intent(getActivity(), CarControlTrunkActivity.class));
                    break;
                case R.drawable.control_window:

                    startActivity(new Intent(getActivity(), CarControlEngineWindowActivity.class));
                    break;
                case R.drawable.control_location:

                    startActivity(new Intent(getActivity(), CarPositionActivity.class));
                    break;
                case R.drawable.control_track:

                    startActivity(new Intent(getActivity(), CarControlTrackActivity.class));
                    break;
                case R.drawable.control_skylight:

                    startActivity(new Intent(getActivity(), CarControlSkyLightActivity.class));
                    break;

                }

            }
        });

    }

    /**
     * Registers the screen observer, binds every widget field including the three static gauge
     * pointers used by rotateAnimation, installs the gallery selection listener, and relabels the
     * tabs and gauge faces for the electric car type.
     */
    private void initView(View view, LayoutInflater inflater) {
        /* 注册屏幕广播 */
        screenObserver = new ScreenObserver(getActivity());
        // Screen-off and home stop the kick loop; screen-on only logs, so the loop starts again
        // only with the next onResume.
        screenObserver.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener() {

            @Override
            public void onScreenOn() {

                doSomethingOnScreenOn();
            }

            public void onScreenOff() {
                doSomethingOnScreenOff();
            }

            @Override
            public void onScreenHome() {

                doSomethingOnHome();
            }
        });

        normalMsgView = view.findViewById(R.id.normal_msg_view);
        normalMsgTxt = (TextView) view.findViewById(R.id.normal_msg_txt);

        // These three fields are static, so static callers turn the pointers of the most recently
        // created view.
        odometer_hand = (ImageView) view.findViewById(R.id.odometer_hand);
        iv_pointer1 = (ImageView) view.findViewById(R.id.iv_pointer1);
        iv_pointer2 = (ImageView) view.findViewById(R.id.iv_pointer2);
        iv_qqView = (ImageView) view.findViewById(R.id.iv_qqline);

        totalMeter = (TextView) view.findViewById(R.id.total_meter);// 累计里程

        carNumber = (TextView) view.findViewById(R.id.car_number);

        mCarNum = (TextView) view.findViewById(R.id.main_car_num);
        text_water_tempreter = (TextView) view.findViewById(R.id.text_water_tempreter);
        text_battery = (TextView) view.findViewById(R.id.text_battery);
        text_gasoline = (TextView) view.findViewById(R.id.text_gasoline);

        refresh_view = view.findViewById(R.id.refresh_view);

        carTempValue = (TextView) view.findViewById(R.id.car_temp_value);
        carTempDes = (TextView) view.findViewById(R.id.car_temp_des);
        carTempTime = (TextView) view.findViewById(R.id.car_temp_time);

        carEngineValue = (TextView) view.findViewById(R.id.car_engine_value);
        carEngineDes = (TextView) view.findViewById(R.id.car_engine_des);
        carEngineTime = (TextView) view.findViewById(R.id.car_engine_time);

        carVoltageValue = (TextView) view.findViewById(R.id.car_voltage_value);
        carVoltageDes = (TextView) view.findViewById(R.id.car_voltage_des);
        carVoltageTime = (TextView) view.findViewById(R.id.car_voltage_time);

        carPressureValue = (TextView) view.findViewById(R.id.car_pressure_value);
        carPressureDes = (TextView) view.findViewById(R.id.car_pressure_des);
        carPressureTime = (TextView) view.findViewById(R.id.car_pressure_time);

        refresh_img = (ImageView) view.findViewById(R.id.refresh_img);

        linearLayout3 = view.findViewById(R.id.linearLayout3);
        pressure_view = view.findViewById(R.id.pressure_view);
        totalMeter1 = (TextView) view.findViewById(R.id.total_meter1);// 累计里程
        sendtocarBtn = (Button) view.findViewById(R.id.button_callback);
        blindBtn = (ImageButton) view.findViewById(R.id.btn_center);
        callcarBtn = (Button) view.findViewById(R.id.btn_love_car);
        ivSet = (ImageView) view.findViewById(R.id.iv_set);
        ivQq1 = (ImageView) view.findViewById(R.id.iv_qq1);
        img = (ImageView) view.findViewById(R.id.odometer_image1);
        img2 = (ImageView) view.findViewById(R.id.odometer_image2);
        img3 = (ImageView) view.findViewById(R.id.odometer_battery);

        // 获取引用
        mGallery = (Gallery) view.findViewById(R.id.Gallery01);
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long arg3) {
                // The previous item's tag holds its adapter position, so its image is reset from
                // mImgIds at that position before the new item becomes the last one.
                if (mLastGalleryItemIv != null) {
                    // Whenever mLastGalleryItemIv is non-null it has already been tagged with a
                    // position at the end of this listener, so the cast finds an Integer.
                    int lastPosition = (Integer) mLastGalleryItemIv.getTag();
                    if (position != lastPosition) // 不是同一个条目，还原原来的条目
                        mLastGalleryItemIv.setImageResource(mImgIds[lastPosition % mImgIds.length]);
                }

                ImageView imgIv = (ImageView) view;

                mLastGalleryItemIv = imgIv;
                // 将当前ImageView的position作为标识存储
                if (mLastGalleryItemIv != null)
                    mLastGalleryItemIv.setTag(position);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // getmCarType must be non-null here. For the electric type the pressure panel is hidden,
        // three tab titles change to battery, remaining range and remaining energy, and the gauge
        // faces switch; notifyStatusChange later fills the same TextViews with the electric
        // values.
        if (SRApplication.getInstance().getmCarType().equals("纯电动")) {
            pressure_view.setVisibility(View.INVISIBLE);
            // 设置标题
            tabView1 = (TextView) view.findViewById(R.id.tab_view1);
            tabView2 = (TextView) view.findViewById(R.id.tab_view2);
            tabView3 = (TextView) view.findViewById(R.id.tab_view3);
            tabView1.setText("动力电池");
            tabView2.setText("剩余里程");
            tabView3.setText("剩余能量");
            img.setImageResource(R.drawable.odometer_coulometry);
            img2.setImageResource(R.drawable.odometer_healthy);
            img3.setImageResource(R.drawable.odometer_synl);
        } else {
            img.setImageResource(R.drawable.odometer_water);
            img2.setImageResource(R.drawable.odometer_gasoline);
            img3.setImageResource(R.drawable.odometer_battery);
        }

    }

    /** 处理home事件 */
    protected void doSomethingOnHome() {
        Log.e("ken", "home --------------------------------------------------------------");
        // The kick loop is removed on home and is posted again only by onResume.
        removeKickTboxRun();

    }

    /** 处理lock事件 */
    protected void doSomethingOnScreenOff() {
        Log.e("ken", "锁屏 --------------------------------------------------------------");
        removeKickTboxRun();

    }

    /** 处理解锁事件 */
    protected void doSomethingOnScreenOn() {
        Log.e("ken", "解锁 --------------------------------------------------------------");

    }

    public void updateMsg() {
        NetworkManager.getInstance().getDataStore().getMessageCount();
    }

    /***
     * 显示爱车服务
     */
    public void showCarService() {

        // Binds send-to-car without any service check, replacing the listener initData chose from
        // code 10020 until initData runs again.
        sendtocarBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getActivity(), SendToCarActivity.class);
                startActivity(intent);

            }

        });

    }

    /**
     * Resumes updates, restarts the kick loop, re-requests message count and vehicle status when
     * isRequest is set, rebuilds services through initData, then applies any vehicle status
     * already held in DataStore before the new reply arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        isStop = false;
        Log.e("ken", "程序启动 --------------------------------------------------------------");

        // 5秒后启动唤醒tbox线程
        // The kick loop is dropped before it is posted, so that only one runs.
        removeKickTboxRun();
        // After the first post, kickTboxRunnable reposts itself every DELAYTIME until removed.
        mHandler.postDelayed(kickTboxRunnable, DELAYTIME);

        // The count request is sent even without a connection; only the vehicle status request
        // waits for one.
        if (isRequest) {
            requestEntryIF.sendGetMsgCountRequest();

            if (!netManager.isNetworkConnected()) {
                ToastUtil.show("请检查您的网络是否连接");
            } else {
                requestEntryIF.sendGetVehicleStatusRequest();
            }
            isRequest = false;
        }

        // initData must run before the block below, which calls notifyDataSetChanged on the
        // adapter initData creates.
        initData();

        if (NetworkManager.getInstance().getDataStore() != null) {
            if (NetworkManager.getInstance().getDataStore().getVehicleUserInfo() != null
                    && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo() != null
                    && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo()
                            .getRegistrationNumber() != null) {
                carNumber.setText(NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo()
                        .getRegistrationNumber());
            }

            // Only changeControlStatus runs for the cached status; gauges and texts change only
            // when a vehicleStatus reply reaches notifyStatusChange.
            if (NetworkManager.getInstance().getDataStore().getVehicleStatus() != null) {
                changeControlStatus(NetworkManager.getInstance().getDataStore().getVehicleStatus());
                adapter.notifyDataSetChanged();
            }
        }

        Log.e("MainFragment", "messageSize" + SRApplication.getInstance().getmMessageSize());
        // The unread count shown here is the one showView stored in SRApplication.
        if (SRApplication.getInstance().getmMessageSize() == 0) {
            normalMsgTxt.setText("0");
        } else {
            normalMsgTxt.setText(SRApplication.getInstance().getmMessageSize() + "");

        }

        super.onResume();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateMsg();
    }

    @Override
    public void onPause() {
        super.onPause();
        isRequest = true;

    }

    /**
     * Observer callback from DataStore. It is ignored while stopped, data that is not a
     * TransferData falls through to noDataStatus, and otherwise the transfer type selects the
     * handler.
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (observable instanceof DataStore && !isStop) {
            // The static dataStore field is overwritten with each notifying instance, so it is
            // shared by every MainFragment.
            dataStore = (DataStore) observable;

            if (dataStore != null && data != null && data instanceof DataStore.TransferData) {
                DataStore.TransferData transferData = (DataStore.TransferData) data;
                switch (transferData.type) {

                case faultInfo:

                    if (dataStore.getPayloadFault() != null) {
                        faults = dataStore.getPayloadFault();

                        faults.getCarFaultList();
                    }
                    break;

                case realSearch:
                    // realSearch needs a live controlInfo and a full status chain. OK hands over
                    // to verfyControlStatus with 刷新失败 as its failure text, while REJECT and any
                    // other status end the operation with a toast.
                    if (controlInfo != null && dataStore.getRealSearchServiceStatus() != null
                            && dataStore.getRealSearchServiceStatus().getServiceStatus() != null
                            && dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus() != null) {
                        if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("OK")) {
                            verfyControlStatus(dataStore.getRealSearchServiceStatus().getServiceStatus(), controlInfo, "刷新失败。",
                                    isAutoRefresh);
                        } else {
                            if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("REJECT")) {
                                clearRunParams(controlInfo);
                                ToastUtil.show(R.string.reject);
                            } else {
                                clearRunParams(controlInfo);
                                ToastUtil.show("指令失败");
                            }
                        }
                    } else {
                        // Missing status data or a null controlInfo both end the operation and
                        // toast that the server did not respond.
                        clearRunParams(controlInfo);
                        ToastUtil.show("服务器没有响应");
                    }
                    isAutoRefresh = false;
                    break;
                case vehicleStatus:
                    if (dataStore.getVehicleStatus() != null) {
                        // Every status reply, including those requested by the commandStatus case,
                        // ends the running operation and calls removeDashboardRun whether or not
                        // data came back.
                        notifyStatusChange(dataStore.getVehicleStatus());

                    } else {
                        ToastUtil.show("获取状态失败");
                        noDataStatus();
                    }

                    if (controlInfo != null) {
                        clearRunParams(controlInfo);
                    }
                    removeDashboardRun();

                    break;
                case blink:
                    dismissZtDialog();
                    // The blink reply only toasts: OK and ERROR each have a message, and other
                    // statuses show nothing.
                    if (dataStore.getBlinkServiceStatus() != null && dataStore.getBlinkServiceStatus().getServiceStatus() != null) {
                        showContentOfStatus(dataStore.getBlinkServiceStatus().getServiceStatus().getStatus());
                    }
                    break;

                case getMessageList:

                    dismissDialog();
                    // showView receives the list even when it is null and returns early in that
                    // case.
                    showView(dataStore.getMessageList());

                    break;

                case getMessageCount:
                    updateMsg();
                    break;

                case upgradeapp:
                    dismissProgressDialog();

                    // Declared final so the download button listeners can read the download URL
                    // from it.
                    final OnLineUpGradeResponseVo mOnLineUpGradeResponseVo = dataStore.getOnLineUpGrade();

                    String versionRemote = null;
                    int vRemote = 0;
                    int vLocal = 0;
                    if (mOnLineUpGradeResponseVo != null && mOnLineUpGradeResponseVo.getAppVersion() != null) {
                        versionRemote = mOnLineUpGradeResponseVo.getAppVersion();
                    }
                    // 获取本地版本
                    String versionLocal = StringUtil.getSoftwareVersion(getActivity());
                    // vRemote stays 0 when no remote version came back.
                    if (versionRemote != null) {
                        // Versions are compared part by part, as StringUtil.getVersionNumber weighs
                        // them, so "1.10" is newer than "1.9".
                        vRemote = StringUtil.getVersionNumber(versionRemote);

                    }
                    if (versionLocal != null) {
                        vLocal = StringUtil.getVersionNumber(versionLocal);
                    }

                    // A dialog appears only when the remote number is strictly greater; equal
                    // versions show nothing.
                    if (vRemote > vLocal) {
                        // The forced dialog cannot be cancelled and offers only a download button;
                        // the optional one adds a later button and is skipped while the activity
                        // is finishing.
                        if (mOnLineUpGradeResponseVo.isAppisupdate()) {
                            // 强制更新
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("存在新版本：" + versionRemote + "\r\n\n");
                            builder.setTitle("软件版本强制更新");
                            builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // UpdateManager receives the static mHandler, the same one
                                    // that runs the kick loop.
                                    UpdateManager manager = new UpdateManager(getActivity(), mHandler);
                                    manager.DownloadFile(mOnLineUpGradeResponseVo.getAndroidurl());

                                }
                            });

                            builder.create();
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            // 非强制更新
                            if (!getActivity().isFinishing()) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage("存在新版本：" + versionRemote + "\r\n\n");
                                builder.setTitle("软件版本更新");
                                builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        UpdateManager manager = new UpdateManager(getActivity(), mHandler);
                                        manager.DownloadFile(mOnLineUpGradeResponseVo.getAndroidurl());

                                    }
                                });
                                builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create();
                                builder.setCancelable(false);
                                builder.show();
                            }
                        }
                    }

                    break;

                case kickTbox:
                    Log.e("ken", "kicktbox --------------------------------------");
                    // The kick reply colours the car number red when isActived is the string true
                    // and gray for any other value; a missing chain keeps the current colour.
                    if (dataStore.getKickTbox() != null) {
                        KickTboxResponseVO kickTbox = dataStore.getKickTbox();

                        if (kickTbox.getServiceStatus() != null && kickTbox.getServiceStatus().getTuActiveInfo() != null
                                && kickTbox.getServiceStatus().getTuActiveInfo().getIsActived() != null) {
                            if (kickTbox.getServiceStatus().getTuActiveInfo().getIsActived().equals("true")) {
                                carNumber.setTextColor(Color.RED);
                            } else {
                                carNumber.setTextColor(Color.GRAY);
                            }

                        }
                    }
                    break;
                case commandStatus:

                    // A command still pending past SRApplication.mRequestTimeOut, measured from
                    // controlInfo's begin calendar by DateUtil.getIntervalCalendarSeconds, stops
                    // waiting on the command and asks for the vehicle status instead, whose reply
                    // in the vehicleStatus case ends the operation.
                    if (controlInfo != null
                            && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
                        if (controlInfo != null) {
                            ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
                        }
                        Log.e("MainFragment", "远程操作超时,正在获取上次状态   打印log");
                        requestEntryIF.sendGetVehicleStatusRequest();
                        return;
                    }

                    if (dataStore.getGetCommand() != null && dataStore.getGetCommand().getServiceStatus() != null
                            && dataStore.getGetCommand().getServiceStatus().getExecution() != null) {
                        // EXECUTED waits 1000 ms on the inherited handler before asking for the
                        // vehicle status. WAITING and WORKING only retitle the progress dialog and
                        // leave the operation open for the next commandStatus notification, while
                        // TIMEOUT and any other value end it.
                        if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("操作已执行，正读取结果...");
                            }
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    requestEntryIF.sendGetVehicleStatusRequest();
                                }

                            }, 1000);
                        } else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("WAITING")) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("车辆已接受，正执行操作…");
                            }
                        } else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("TIMEOUT")) {
                            if (controlInfo != null) {
                                clearRunParams(controlInfo);
                            }
                            ToastUtil.show("等待超时,请重试");
                        } else if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("WORKING")) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog()).setMTitle("正在执行...");
                            }
                        } else {
                            clearRunParams(controlInfo);
                            ToastUtil.show("操作失败,请重试");
                        }
                    } else {
                        // With no command data the gauges are reset through noDataStatus, which
                        // also ends a running operation.
                        ToastUtil.show("服务器没有返回指令数据");
                        noDataStatus();
                    }
                    break;

                default:
                    break;
                }

            } else {
                noDataStatus();
            }
        }
    }

    /**
     * Counts messages whose status is 0 as unread, stores the count in SRApplication for onResume
     * and shows it. Example: statuses 0, 1, 0 give 2. An empty or missing list returns before any
     * change, so the old count stays.
     */
    private void showView(MessageListVo messageList) {

        if (messageList != null && messageList.getMessageInfoList() != null && messageList.getMessageInfoList().getData() != null
                && messageList.getMessageInfoList().getData().size() > 0) {

            listMessageBoxEntity = messageList.getMessageInfoList().getData();
        } else {
            return;
        }
        int messageCount = 0;
        for (int i = 0; i < listMessageBoxEntity.size(); i++) {
            if (listMessageBoxEntity.get(i).getStatus() == 0) {
                messageCount = messageCount + 1;
            }
        }

        SRApplication.getInstance().setmMessageSize(messageCount);
        normalMsgTxt.setText(messageCount + "");
    }

    private void showContentOfStatus(String status) {
        if (status.equals(ResponseStatus.OK.toString())) {
            ToastUtil.show("指令下发成功");
        } else if (status.equals(ResponseStatus.ERROR.toString())) {
            ToastUtil.show("指令下发失败");
        }
    }

    private void changeControlStatus(VehicleStatus vehicleStatus) {
        if (SRApplication.getInstance().getmCarType().equals("纯电动")) {
        }

        if (vehicleStatus.getEngineOn() != null && !vehicleStatus.getEngineOn().equals("true") && vehicleStatus.getEngineOn().equals("1")) {

        }

        if (vehicleStatus.getCarLocked() != null && vehicleStatus.getCarLocked().equals("true")) {

        }

        vehicleStatus.getHeater();

        if (vehicleStatus.getHeater() != null && vehicleStatus.getHeater().getStatus() != null
                && vehicleStatus.getHeater().getStatus().equals("true")) {

        }
        if (vehicleStatus.getTrunkOpen() != null && vehicleStatus.getTrunkOpen().equals("true")) {

        }
        if (vehicleStatus.getWindows() != null && vehicleStatus.getWindows().getWindowStatus()) {

        }
        if (SRApplication.getInstance().mIsWindowsOpen) {

        }
        if (vehicleStatus.getSunroofOpen() != null && !vehicleStatus.getSunroofOpen().equals("true")
                && vehicleStatus.getSunroofOpen().equals("1")) {

        }

        if (carServices != null && carServices.size() > 0) {
            for (int i = 0; i < carServices.size(); i++) {
                ServiceContext serviceContexts = carServices.get(i);

                if (serviceContexts.getServiceCode().equals("10010")) {

                    if (serviceContexts.getServiceSelected().equals("1") == true) {

                    }
                }
                if (serviceContexts.getServiceCode().equals("10004")) {

                    if (serviceContexts.getServiceSelected().equals("1") == true) {

                    }
                }
                if (serviceContexts.getServiceCode().equals("10007")) {

                    if (serviceContexts.getServiceSelected().equals("1") == true) {

                    }
                }
                if (serviceContexts.getServiceCode().equals("10008")) {

                    if (serviceContexts.getServiceSelected().equals("1") == true) {

                    }
                }
                if (serviceContexts.getServiceCode().equals("10006")) {

                    if (serviceContexts.getServiceSelected().equals("1") == true) {

                    }
                }
                Log.e("aaaaaaaaaaaaa", "" + serviceContexts.getServiceNameCN());
            }
        }

    }

    /**
     * Serves the ten mImgIds slots to the gallery, one ImageView per call; position % length keeps
     * any position inside the array.
     */
    public class ImageAdapter extends BaseAdapter {
        int mGalleryItemBackground;
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
            // 获取自定义属性
            TypedArray a = getActivity().obtainStyledAttributes(R.styleable.MainActivity);
            // A TypedArray from obtainStyledAttributes must be recycled after use; here it is
            // recycled right away.
            a.recycle(); // 释放资源
        }

        public int getCount() {
            return mImgIds.length;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call builds a new ImageView, stores it in the outer iv field, and shows the
         * drawable of the slot at that position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            iv = new ImageView(mContext);
            iv.setImageResource(mImgIds[position % mImgIds.length]);

            return iv;
        }

    }

    private ImageView iv;

    /**
     * Turns the three static pointers for a vehicle status according to car type; angle 0 is each
     * gauge's mid-scale reading, and a null status changes nothing.
     */
    public static void rotateAnimation(VehicleStatus vehicleStatus, Context context) {
        Log.e("--", "11111111");
        float value;
        if (vehicleStatus != null) {

            if (SRApplication.getInstance().getmCarType().equals("纯电动")) {
                Log.e("MainFragment", "" + vehicleStatus.getStateOfCharge());
                // State of charge: null, 0, negatives, 101 and 102 park the pointer at -120; for 1
                // to 99, (charge - 50) * 2.4 runs between -120 and 120. Example: 75 gives 60 and
                // 25 gives -60.
                if (vehicleStatus.getStateOfCharge() == null || vehicleStatus.getStateOfCharge() == 0 || vehicleStatus.getStateOfCharge() < 0
                        || vehicleStatus.getStateOfCharge() == 101 || vehicleStatus.getStateOfCharge() == 102) {
                    RotateUtils.rotate(context, -120, iv_pointer1);

                } else if (vehicleStatus.getStateOfCharge() == 50) {
                    RotateUtils.rotate(context, 0, iv_pointer1);
                } else if (vehicleStatus.getStateOfCharge() == 100) {
                    RotateUtils.rotate(context, 120, iv_pointer1);
                } else if (vehicleStatus.getStateOfCharge() > 50 && vehicleStatus.getStateOfCharge() != 101 && vehicleStatus.getStateOfCharge() != 102) {
                    value = ((vehicleStatus.getStateOfCharge() - 50) * 2.4f);
                    RotateUtils.rotate(context, value, iv_pointer1);
                } else if (vehicleStatus.getStateOfCharge() < 50 && vehicleStatus.getStateOfCharge() > 0) {
                    value = ((vehicleStatus.getStateOfCharge() - 50) * 2.4f);
                    RotateUtils.rotate(context, value, iv_pointer1);
                }

                // Residual energy: null or 0 rests at -90, 60 and above clamp at 90, and values
                // between use 3 * energy - 90. Example: 45 gives 45 and 10 gives -(90 - 30) = -60.
                if (vehicleStatus.getResidualEnergy() == null || vehicleStatus.getResidualEnergy() == 0) {
                    RotateUtils.rotate(context, -90, odometer_hand);
                } else if (vehicleStatus.getResidualEnergy() == 30) {
                    RotateUtils.rotate(context, 0, odometer_hand);
                } else if (vehicleStatus.getResidualEnergy() >= 60) {

                    RotateUtils.rotate(context, 90, odometer_hand);
                } else if (vehicleStatus.getResidualEnergy() > 30) {
                    value = (3 * vehicleStatus.getResidualEnergy() - 90);
                    RotateUtils.rotate(context, value, odometer_hand);
                } else if (vehicleStatus.getResidualEnergy() < 30) {
                    if (vehicleStatus.getResidualEnergy() > 0) {
                        value = -((90 - 3 * vehicleStatus.getResidualEnergy()));
                        RotateUtils.rotate(context, value, odometer_hand);
                    } else if (vehicleStatus.getResidualEnergy() < 0) {
                        RotateUtils.rotate(context, -90, odometer_hand);
                    }
                }

                // Battery status is a numeric string divided by 10, so 755 reads as 75.5; a
                // non-numeric string makes Float.parseFloat throw NumberFormatException.
                float batteryStatus = 0;
                if (!TextUtils.isEmpty(vehicleStatus.getBatteryStatus())) {
                    batteryStatus = (Float.parseFloat(vehicleStatus.getBatteryStatus()) / 10);
                }

                // This check stands apart from the chain below, which matches none of 0 or 1001,
                // so the -120 stays. Otherwise the 2.4 scale applies: 75.5 gives (75.5 - 50) * 2.4
                // = 61.2.
                if (vehicleStatus.getBatteryStatus() == null || batteryStatus == 0 || batteryStatus == 1001) {
                    RotateUtils.rotate(context, -120, iv_pointer2);
                }

                if (batteryStatus == 50) {
                    RotateUtils.rotate(context, 0, iv_pointer2);
                } else if (batteryStatus == 100) {
                    RotateUtils.rotate(context, 120, iv_pointer2);
                } else if (batteryStatus > 50 && batteryStatus != 1001) {
                    value = ((batteryStatus - 50) * 2.4f);
                    Log.e("MainFragment", value + "---batteryStatus---" + batteryStatus);
                    RotateUtils.rotate(context, value, iv_pointer2);

                } else if (batteryStatus < 50 && batteryStatus > 0) {
                    value = ((batteryStatus - 50) * 2.4f);
                    RotateUtils.rotate(context, value, iv_pointer2);

                }
            } else {
                // Fuel car: missing, zero or negative readings first park each pointer at its rest
                // angle of -130, -90 or -128, the same angles noDataStatus uses.
                if (vehicleStatus.getEngineCoolantTemperature() == null || vehicleStatus.getEngineCoolantTemperature() == 0
                        || vehicleStatus.getEngineCoolantTemperature() < 0) {
                    RotateUtils.rotate(context, -130, iv_pointer1);

                }
                if (vehicleStatus.getBatteryVoltage() == null || vehicleStatus.getBatteryVoltage() == 0) {
                    RotateUtils.rotate(context, -90, odometer_hand);

                }
                if (vehicleStatus.getFuelAmount() == null || vehicleStatus.getFuelAmount() == 0) {
                    RotateUtils.rotate(context, -128, iv_pointer2);

                }

                if (vehicleStatus.getEngineCoolantTemperature() == null) {
                    // A missing reading leaves the pointer where the check above parked it.
                } else if (vehicleStatus.getEngineCoolantTemperature() == 80) {
                    RotateUtils.rotate(context, 0, iv_pointer1);
                } else if (vehicleStatus.getEngineCoolantTemperature() > 80) {
                    // Coolant uses 3.25 degrees per unit around 80. Example: 100 gives 65, 60
                    // gives -(130 - 3.25 * 20) = -65, and readings below 40 rest at -130.
                    value = 3.25f * (vehicleStatus.getEngineCoolantTemperature() - 80);
                    RotateUtils.rotate(context, value, iv_pointer1);

                } else if (vehicleStatus.getEngineCoolantTemperature() < 80 && vehicleStatus.getEngineCoolantTemperature() > 0) {
                    if (vehicleStatus.getEngineCoolantTemperature() - 40 > 0) {
                        value = -(130 - 3.25f * (vehicleStatus.getEngineCoolantTemperature() - 40));
                        RotateUtils.rotate(context, value, iv_pointer1);
                    } else if (vehicleStatus.getEngineCoolantTemperature() - 40 < 0) {
                        RotateUtils.rotate(context, -130, iv_pointer1);
                    }

                }

                if (vehicleStatus.getBatteryVoltage() == null) {
                    // A missing reading leaves the pointer where the check above parked it.
                } else if (vehicleStatus.getBatteryVoltage() == 11) {
                    RotateUtils.rotate(context, 0, odometer_hand);
                } else if (vehicleStatus.getBatteryVoltage() > 11) {
                    // Voltage uses 18 degrees per unit around 11. Example: 13 gives 36, 8 gives
                    // -(90 - 18 * 2) = -54, and readings below 6 rest at -90.
                    value = 18 * (vehicleStatus.getBatteryVoltage() - 11);
                    RotateUtils.rotate(context, value, odometer_hand);
                } else if (vehicleStatus.getBatteryVoltage() < 11) {
                    if (vehicleStatus.getBatteryVoltage() - 6 > 0) {
                        value = -(90 - 18 * (vehicleStatus.getBatteryVoltage() - 6));
                        RotateUtils.rotate(context, value, odometer_hand);
                    } else if (vehicleStatus.getBatteryVoltage() - 6 < 0) {
                        RotateUtils.rotate(context, -90, odometer_hand);
                    }
                }

                if (vehicleStatus.getFuelAmount() == null) {
                    // A missing reading leaves the pointer where the check above parked it.
                } else if (vehicleStatus.getFuelAmount() == 50) {
                    // Fuel 100 is set to 130 directly, while 51 to 99 use 2 * (fuel - 50), so 75
                    // gives 50; 1 to 49 reach the last branch, so 30 gives -40.
                    RotateUtils.rotate(context, 0, iv_pointer2);
                } else if (vehicleStatus.getFuelAmount() == 100) {
                    RotateUtils.rotate(context, 130, iv_pointer2);
                } else if (vehicleStatus.getFuelAmount() > 50) {
                    value = 2 * (vehicleStatus.getFuelAmount() - 50);
                    RotateUtils.rotate(context, value, iv_pointer2);
                } else if (vehicleStatus.getFuelAmount() < 50 && vehicleStatus.getFuelAmount() > 0) {
                    if (vehicleStatus.getFuelAmount() - 50 > 0) {
                        value = -(100 - 2 * (vehicleStatus.getFuelAmount() - 50));
                        RotateUtils.rotate(context, value, iv_pointer2);
                    } else if (vehicleStatus.getFuelAmount() - 50 < 0) {
                        value = 2 * (vehicleStatus.getFuelAmount() - 50);
                        RotateUtils.rotate(context, value, iv_pointer2);
                    }
                }
            }

        }
    }

    /**
     * Shows a vehicle status: turns the gauges, writes each reading and timestamp to its TextView
     * and to preferences, then for the electric car type overwrites the temperature, engine and
     * voltage fields with battery voltage, remaining distance and residual energy. Because that
     * block runs last, the electric values win.
     */
    @Override
    public void notifyStatusChange(VehicleStatus vehicleStatus) {
        editor = sp.edit();
        if (vehicleStatus != null) {
            changeControlStatus(vehicleStatus);
            rotateAnimation(vehicleStatus, getActivity());

            if (!StringUtil.isNullOrEmpty(vehicleStatus.getInternalTemperature() + "")) {

                // Interior temperature is shown only with the engine on (true or 1) and within -35
                // to 45, otherwise -- is shown and stored. If the reading has a fraction, such as
                // 22.7, the label shows 22.0 ℃ through intValue while the stored string keeps
                // 22.7.
                if (vehicleStatus.getEngineOn() != null
                        && (vehicleStatus.getEngineOn().equals("true") || vehicleStatus.getEngineOn().equals("1")))
                {
                    if (vehicleStatus.getInternalTemperature() != null && vehicleStatus.getInternalTemperature().intValue() <= 45
                            && vehicleStatus.getInternalTemperature().intValue() >= -35) {
                        carTempValue.setText((String.valueOf(vehicleStatus.getInternalTemperature().intValue())) + ".0 ℃");

                        editor.putString("carTempValue", vehicleStatus.getInternalTemperature() + "");
                        editor.commit();
                    } else {
                        carTempValue.setText("--");

                        editor.putString("carTempValue", "--");
                        editor.commit();
                    }
                } else {
                    carTempValue.setText("--");

                    editor.putString("carTempValue", "--");
                    editor.commit();
                }
            }

            // Timestamps are shown as received but stored after reformatting with pattern through
            // DateUtil.getDateTime.
            if (!StringUtil.isNullOrEmpty(vehicleStatus.getInternalTemperatureTimestamp())) {
                carTempTime.setText(vehicleStatus.getInternalTemperatureTimestamp());
                editor.putString("carTempTime", DateUtil.getDateTime(pattern, vehicleStatus.getInternalTemperatureTimestamp()));
                editor.commit();
            }

            // A missing coolant temperature, battery voltage or fuel amount leaves its value as
            // shown.
            if (vehicleStatus.getEngineCoolantTemperature() != null && !StringUtil.isNullOrEmpty(vehicleStatus.getEngineCoolantTemperature().toString())) {
                carEngineValue.setText(vehicleStatus.getEngineCoolantTemperature().toString() + " ℃");
                editor.putString("carEngineValue", vehicleStatus.getEngineCoolantTemperature().toString());
                editor.commit();
            }
            if (!StringUtil.isNullOrEmpty(vehicleStatus.getEngineCoolantTemperatureTimestamp())) {
                carEngineTime.setText(vehicleStatus.getEngineCoolantTemperatureTimestamp());

                editor.putString("carEngineTime", DateUtil.getDateTime(pattern, vehicleStatus.getEngineCoolantTemperatureTimestamp()));
                editor.commit();
            }

            if (vehicleStatus.getBatteryVoltage() != null && !StringUtil.isNullOrEmpty(vehicleStatus.getBatteryVoltage().toString())) {
                carVoltageValue.setText(vehicleStatus.getBatteryVoltage().toString() + " v");
                editor.putString("carVoltageValue", vehicleStatus.getBatteryVoltage().toString());
                editor.commit();
            }
            if (!StringUtil.isNullOrEmpty(vehicleStatus.getBatteryVoltageTimestamp())) {
                carVoltageTime.setText(vehicleStatus.getBatteryVoltageTimestamp());

                editor.putString("carVoltageTime", DateUtil.getDateTime(pattern, vehicleStatus.getBatteryVoltageTimestamp()));
                editor.commit();
            }

            // Fuel amount goes into the pressure fields, carPressureValue, with a percent sign;
            // tyre pressure supplies only the timestamp below.
            if (vehicleStatus.getFuelAmount() != null && !StringUtil.isNullOrEmpty(vehicleStatus.getFuelAmount().toString())) {
                carPressureValue.setText(vehicleStatus.getFuelAmount() + "%");
                editor.putString("carPressureValue", vehicleStatus.getFuelAmount().toString());
                editor.commit();
            }
            if (vehicleStatus.getTyrepressure() != null) {
                if (!StringUtil.isNullOrEmpty(vehicleStatus.getTyrepressure().getTimestamp())) {
                    carPressureTime.setText(vehicleStatus.getTyrepressure().getTimestamp());

                    editor.putString("carPressureTime", DateUtil.getDateTime(pattern,vehicleStatus.getTyrepressure().getTimestamp()));
                    editor.commit();
                }
            }

            // A missing odometer shows 0 but leaves the stored totalMeter unchanged.
            if (vehicleStatus != null) {
                if (vehicleStatus.getOdometer() != null) {
                    totalMeter1.setText(String.valueOf(vehicleStatus.getOdometer()));
                    editor.putString("totalMeter", String.valueOf(vehicleStatus.getOdometer()));
                    editor.commit();
                } else {
                    totalMeter1.setText("0");
                }
            } else {
                totalMeter1.setText("0");
            }

            if (NetworkManager.getInstance().getDataStore() != null
                    && NetworkManager.getInstance().getDataStore().getVehicleUserInfo() != null
                    && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo() != null
                    && NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo()
                            .getRegistrationNumber() != null) {
                carNumber.setText(NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo()
                        .getRegistrationNumber());
            }

            if (SRApplication.getInstance().getmCarType().equals("纯电动")) {

                Log.e("MainFragment", "纯电动");
                if (vehicleStatus.getBatteryTotalVoltage() != null) {

                    String tabValue1;
                    float totalVoltage = vehicleStatus.getBatteryTotalVoltage();

                    // 65535 and 65534 are shown as --v; any other value is printed with a v suffix
                    // and stored under tab1.
                    if (totalVoltage == 65535 || totalVoltage == 65534) {
                        tabValue1 = "--v";
                    } else {
                        tabValue1 = vehicleStatus.getBatteryTotalVoltage() + "v";
                    }
                    carTempValue.setText(tabValue1);

                    editor.putString("tab1", tabValue1);
                    editor.commit();

                }
                if (!StringUtil.isNullOrEmpty(vehicleStatus.getBatteryStatusTimestamp())) {
                    carTempTime.setText(vehicleStatus.getBatteryStatusTimestamp());
                    editor.putString("tabtime", DateUtil.getDateTime(pattern, vehicleStatus.getBatteryStatusTimestamp()));
                    editor.commit();
                }

                if (vehicleStatus.getDistanceToEmptyBattery() != null) {

                    String tabValue3;
                    double distanceToEmpty = vehicleStatus.getDistanceToEmptyBattery();

                    // Distances of 4294967295 and 4294967294 are shown as --km; other values get a
                    // km suffix and are stored under tab2.
                    if (distanceToEmpty == 4294967295.0 || distanceToEmpty == 4294967294.0) {
                        tabValue3 = "--km";
                    } else {
                        tabValue3 = (vehicleStatus.getDistanceToEmptyBattery() + "km");
                    }

                    carEngineValue.setText(tabValue3);

                    editor.putString("tab2", tabValue3);
                    editor.commit();
                }
                // Remaining-distance and residual-energy timestamps are shown but, unlike the
                // other timestamps, not written to preferences.
                if (!TextUtils.isEmpty(vehicleStatus.getDistanceToEmptyBatteryTimestamp())) {
                    carEngineTime.setText(vehicleStatus.getDistanceToEmptyBatteryTimestamp());
                }

                if (vehicleStatus.getResidualEnergy() != null) {

                    String tabValue4;
                    // Only 65535 is shown as --kw.h here; the value 65534 prints as a number.
                    if (vehicleStatus.getResidualEnergy() == 65535) {
                        tabValue4 = "--kw.h";
                    } else {
                        tabValue4 = (vehicleStatus.getResidualEnergy() + "kw.h");

                    }
                    carVoltageValue.setText(tabValue4);
                    editor.putString("tab3", tabValue4);
                    editor.commit();
                }
                if (!TextUtils.isEmpty(vehicleStatus.getResidualEnergyTimestamp())) {
                    carVoltageTime.setText(vehicleStatus.getResidualEnergyTimestamp());
                }

            }

        }

    }

    /**
     * Ends any running operation with a no-response toast, parks the three pointers at their rest
     * angles, and shows the login name as the car number when no vehicle user info exists.
     * getDataStore() is read without a null check, so the data store must exist.
     */
    @Override
    public void noDataStatus() {
        if (controlInfo != null) {
            clearRunParams(controlInfo);
            ToastUtil.show("服务器没有响应");
        }

        RotateUtils.rotate(getActivity(), -130, iv_pointer1);
        RotateUtils.rotate(getActivity(), -90, odometer_hand);
        RotateUtils.rotate(getActivity(), -128, iv_pointer2);

        if (NetworkManager.getInstance().getDataStore().getVehicleUserInfo() == null && NetworkManager.getInstance().getDataStore().getLoginName() != null) {
            carNumber.setText(NetworkManager.getInstance().getDataStore().getLoginName());
        }

    }

    @Override
    public void sendRequest() {

    }

    /**
     * Accepts 187.5 to 312.5 inclusive: 200 gives true and 320 gives false; a null argument throws
     * NullPointerException when unboxed.
     */
    private boolean verfyPressure(Float pressure) {

        if (pressure >= 187.5 && pressure <= 312.5) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Starts a real-time status query: sets isRequest so the next resume fetches again, records
     * realSearch as the command, builds controlInfo with the refreshing title and hands it to
     * refrushRequest. The reply comes back through the realSearch case of update.
     */
    private void refresh() {
        isRequest = true;
        requestType = RequestType.realSearch;
        controlInfo = setControlTypeInfo(getString(R.string.refreshing), null);
        refrushRequest(controlInfo);
    }

    /**
     * Static so the static rotateAnimation can reach them; initView reassigns them each time the
     * view is created.
     */
    public static ImageView odometer_hand;
    public static ImageView iv_pointer1;
    public static ImageView iv_pointer2;

    /**
     * One static instance shared by the kick loop and the UpdateManager downloads of every
     * MainFragment.
     */
    public static Handler mHandler = new Handler();

    /**
     * Milliseconds, used both as the first delay after onResume and as the repeat interval of the
     * kick loop; it is public and not final, so changing it changes both.
     */
    public static int DELAYTIME = 5000;

    private static final String TAG = MainFragment.class.getSimpleName();
    /**
     * Sends a kick request and reposts itself, so it runs every DELAYTIME until removeKickTboxRun
     * removes it; being a single static instance, one removeCallbacks clears every pending post of
     * it.
     */
    static Runnable kickTboxRunnable = new Runnable() {

        @Override
        public void run() {
            Log.e("MainFragment", "唤醒 tbox 线程");
            requestEntryIF.sendKICKTBOX();
            mHandler.postDelayed(this, DELAYTIME);

        }
    };
    public static int angle = 100;

    /**
     * Last DataStore that notified update, assigned there and shared across instances.
     */
    public static DataStore dataStore;

    /**
     * onStop only sets isStop; the kick loop keeps running until screen-off, home or onDestroy
     * removes it.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.e("ken", "stop");
        isStop = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The screen observer and the kick loop are both released here, since onStop leaves them
        // running.
        screenObserver.stopScreenStateUpdate();
        removeKickTboxRun();
    }

    /**
     * Static so the screen callbacks and onResume can call it; removing a runnable with nothing
     * pending has no effect.
     */
    public static void removeKickTboxRun() {
        Log.e("ken", "removeKicktbox -----------------------------------------------");
        if (mHandler != null && kickTboxRunnable != null) {
            mHandler.removeCallbacks(kickTboxRunnable);
        }

    }
}
