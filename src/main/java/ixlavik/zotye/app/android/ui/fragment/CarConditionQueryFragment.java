/*
 * Shows the car's latest condition readings: odometer, coolant temperature, fuel, battery voltage,
 * tyre pressure and cabin temperature. It also reacts to data pushed by the shared DataStore
 * observable. onCreateView requests a message count and binds the views, and onViewCreated wires
 * the refresh, back and tyre-pressure click handlers. update dispatches on the TransferData type.
 * Fault lists fill the fault ListView, refresh and command-status results drive the progress
 * dialog held in controlInfo, and vehicle status results repaint the readings through
 * notifyStatusChange. The isStop flag, cleared in onResume and set in onStop, makes update ignore
 * notifications while the fragment is stopped.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.model.response.fault.CarFaultType;
import ixlavik.zotye.app.android.model.response.fault.PayloadFaultList;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.ControlInfo;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.CarConditionDetailActivity;
import ixlavik.zotye.app.android.ui.CarFaultDetailActivity;
import ixlavik.zotye.app.android.ui.adapter.MessageBox2Adapter;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;

public class CarConditionQueryFragment extends BaseFragment {
	private TextView total_meter, tv_datatime, status_readtime;
	private TextView engine_temp;
	private TextView lost_oil;// 剩余油量
	private TextView cell_voltage;// 电池电压
	private TextView pressure_txt;
	private TextView car_temp, car_temp_des;// 车内温度
	private TextView engine_des, cell_voltage_des, pressure_des, oil_des;// 状态描述
	private ImageView refresh_img; // 刷新
	private RelativeLayout pressure_view;
	private PopupWindow popupwindow;
	private ListView listview;
	/**
	 * Screen size in pixels, read in initView and used as the popup window's width and height.
	 */
	private int width;
	private int height;
	/**
	 * Inflated apart from the fragment layout; the popup, fault list and message list views are
	 * all looked up inside this view.
	 */
	private View cardiagnose;
	private ListView fault_list;
	private ImageView button;
	private TextView fault_get_date;
	private ImageView mRightImagePop;
	private ImageView mLeftImagePop;
	private SimpleAdapter mAdapter;
	private CarFaultType carFaultType;
	private Context context;
	/**
	 * Created by the refresh click and passed to the base-class status helpers; update reaches its
	 * progress dialog to change the title during a remote command.
	 */
	private ControlInfo controlInfo;
	private TitleViews titleview;
	private ImageView right;
	private List<String> list = new ArrayList<String>();
	private MessageBox2Adapter adapter;
	private List<CarFaultType> carFaultList;// 故障信息
	private PayloadFaultList faults;
	private NetworkManager netManager = new NetworkManager(); // 网络管理类
	/**
	 * Starts true, so notifications arriving before the first onResume are ignored.
	 */
	private boolean isStop = true; // 屏幕状态
	private RequestType requestType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.car_bad_remind, null);
		// The message-count request goes out on every view creation, before the views are bound.
		requestEntryIF.sendGetMsgCountRequest();
		initView(view);
		return view;
	}

	/**
	 * 初始化
	 * 
	 * @param view
	 */
	private void initView(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		status_readtime = (TextView) view.findViewById(R.id.status_readtime);
		total_meter = (TextView) view.findViewById(R.id.total_meter);
		engine_temp = (TextView) view.findViewById(R.id.engine_temp);
		engine_des = (TextView) view.findViewById(R.id.engine_des);
		lost_oil = (TextView) view.findViewById(R.id.lost_oil);
		oil_des = (TextView) view.findViewById(R.id.oil_des);
		cell_voltage = (TextView) view.findViewById(R.id.cell_voltage);
		cell_voltage_des = (TextView) view.findViewById(R.id.cell_voltage_des);
		pressure_txt = (TextView) view.findViewById(R.id.pressure_txt);
		pressure_des = (TextView) view.findViewById(R.id.pressure_des);
		car_temp = (TextView) view.findViewById(R.id.car_temp);
		car_temp_des = (TextView) view.findViewById(R.id.car_temp_des);
		refresh_img = (ImageView) view.findViewById(R.id.right_icon);
		pressure_view = (RelativeLayout) view.findViewById(R.id.pressure_view);
		// Uses the activity as context because the fragment's own layout is not this view's
		// parent.
		cardiagnose = View.inflate(getActivity(),
				R.layout.messagebox2, null);
		fault_get_date = (TextView) cardiagnose
				.findViewById(R.id.fault_get_date);
		fault_list = (ListView) cardiagnose.findViewById(R.id.faultlist_view);
		button = (ImageView) cardiagnose.findViewById(R.id.button);
		mRightImagePop = (ImageView) cardiagnose.findViewById(R.id.right_icon);
		mLeftImagePop = (ImageView) cardiagnose.findViewById(R.id.left_icon);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
		tv_datatime = (TextView) cardiagnose.findViewById(R.id.tv_datatime);
		listview = (ListView) cardiagnose
				.findViewById(R.id.message_box2_listview);
		context = getActivity();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Wraps the list field, which starts empty.
		adapter = new MessageBox2Adapter(getActivity(), list);
		// The back icon sits inside the popup layout, yet it finishes the whole host activity.
		mLeftImagePop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		refresh_img.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Offline, only a toast is shown and no request or ControlInfo is created.
				if (!netManager.isNetworkConnected()) {
					ToastUtil.show("请检查您的网络是否连接");
				} else {
					requestType = RequestType.realSearch;
					
					// Stored in the field so later update calls for realSearch and commandStatus
					// can reach the same progress dialog.
					controlInfo = setControlTypeInfo(getString(R.string.refreshing), null);
					refrushRequest(controlInfo);
					
				}
			}
		});

		pressure_view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						CarConditionDetailActivity.class);
				startActivity(intent);
			}
		});
		// The fragment itself is the listener, so title clicks go to its inherited onClick.
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 故障信息的popwindow
	 */
	private void initmPopupWindowView() {
		// 创建一个popuwindow的布局
		popupwindow = new PopupWindow(cardiagnose, width, height);
		// Shown with zero offsets at the bottom, sized to the full screen read in initView.
		popupwindow.setAnimationStyle(R.style.AnimationFadeDownToUp);
		// 设置popuwindow弹出窗体显示的位置，参数为（父控件，x轴的偏移，y轴的偏移）
		popupwindow.showAtLocation(cardiagnose, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		isStop = false;
		// Null data takes update's untyped branch, repainting from whatever vehicle status the
		// store already holds.
		update(NetworkManager.getInstance().getDataStore(), null);
	}

	/**
	 * 重写onStop()方法
	 */
	@Override
	public void onStop() {
		super.onStop();
		isStop = true;
	}

	/**
	 * 更新数据方法
	 */
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore && !isStop) {
			DataStore dataStore = (DataStore) observable;
			
			// Typed notifications are dispatched by type; any other data falls to the plain
			// repaint branch below.
			if(data!=null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				case faultInfo:
					// A null fault list leaves the previous list and adapter in place.
					if(dataStore.getCarFaultList() != null) {
						carFaultList = dataStore.getCarFaultList();
						showView();
					}
					break;
				case realSearch:
					// A null controlInfo or any missing link in the status chain is handled as no
					// server response. Only "OK" passes on to verfyControlStatus, and "REJECT" or
					// any other value clears the run state with a toast.
					if(controlInfo!=null && dataStore.getRealSearchServiceStatus() != null && dataStore.getRealSearchServiceStatus().getServiceStatus() !=null 
							&& dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus() !=null) {
						if(dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("OK"))
						{
							verfyControlStatus(dataStore.getRealSearchServiceStatus().getServiceStatus(), controlInfo, "刷新失败。",false);
						}
						else if(dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus().equals("REJECT"))
						{
							clearRunParams(controlInfo);
							ToastUtil.show(R.string.reject);
						}
						else {
							clearRunParams(controlInfo);
							ToastUtil.show("指令失败");
						}
					}
					else
					{
						clearRunParams(controlInfo);
						ToastUtil.show("服务器没有响应");
					}
					break;
				// Whether or not a status arrived, the run state and dashboard run are cleared
				// afterwards.
				case vehicleStatus:
					if (dataStore.getVehicleStatus() != null) {
						notifyStatusChange(dataStore.getVehicleStatus());
					} else {
						ToastUtil.show("获取状态失败");
					}
					if(controlInfo!=null)
					{
						clearRunParams(controlInfo);
					}
					removeDashboardRun();
					break;
				case commandStatus:
				{
					// 超过45秒视为远程操作超时
					if(controlInfo!=null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(),controlInfo.getBeginCal())>SRApplication.mRequestTimeOut)
					{
						if(controlInfo!=null)
						{
							((ProgressDialogFragment)controlInfo.getProgressDialog()).setMTitle("远程操作超时,正在获取上次状态");
						}
						requestEntryIF.sendGetVehicleStatusRequest();
						return;
					}
					if(dataStore.getGetCommand() != null && dataStore.getGetCommand().getServiceStatus()!=null
							&& dataStore.getGetCommand().getServiceStatus().getExecution() !=null) {
						// Execution is compared to the literal states EXECUTED, WAITING and
						// TIMEOUT; any other value is treated as a failure.
						if(dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
							if(controlInfo!=null)
							{
								((ProgressDialogFragment)controlInfo.getProgressDialog()).setMTitle("远程已完成指令,正在更新状态");
							}
							// Waits 2000 ms through the base-class handler before asking for the
							// updated vehicle status.
							handler.postDelayed(new Runnable()
							{
								public void run() {
									requestEntryIF.sendGetVehicleStatusRequest();
								}
							}, 2000L);
						}
						else if(dataStore.getGetCommand().getServiceStatus().getExecution().equals("WAITING")) {
							if(controlInfo!=null)
							{
								((ProgressDialogFragment)controlInfo.getProgressDialog()).setMTitle("等待远程执行指令");
							}
						}
						else if(dataStore.getGetCommand().getServiceStatus().getExecution().equals("TIMEOUT")) {
							if(controlInfo!=null)
							{
								clearRunParams(controlInfo);
							}
							ToastUtil.show("等待超时,请重试");
						}
						else
						{
							clearRunParams(controlInfo);
							ToastUtil.show("操作失败,请重试");
						}
					} 
					else {
						ToastUtil.show("服务器没有返回指令数据");
						noDataStatus();
					}
				}
				break;
				
				default:
					break;
				}
				
			} else {
				// Untyped notifications repaint from the stored status, or show the unknown
				// placeholders when none is stored.
				if (dataStore.getVehicleStatus() != null) {
					notifyStatusChange(dataStore.getVehicleStatus());
				} else {
					noDataStatus();
				}
			}
			
		}
	}

	private void showView() {
		// An empty or null list creates no adapter, so any earlier fault rows stay on screen.
		if (carFaultList != null && carFaultList.size() > 0) {
			mAdapter = new SimpleAdapter();
			fault_list.setAdapter(mAdapter);
		}
	}

	/**
	 * 根据车况数据更新显示
	 */
	@Override
	public void notifyStatusChange(VehicleStatus vehicleState) {
		// Each reading changes only when its value is present; a null field keeps the previous
		// text.
		if (!StringUtil.isNullOrEmpty(vehicleState.getTime())) {
			status_readtime.setText("数据时间 " + vehicleState.getTime());
		}
		if (vehicleState.getOdometer() != null) {
			// 总里程
			total_meter.setText(vehicleState.getOdometer() + "km");
		}
		if (vehicleState.getEngineCoolantTemperature() != null) {
			// 发动机温度
			engine_temp.setText(vehicleState
					.getEngineCoolantTemperature() + "℃");
			// Coolant below -48 or above 143.25 is flagged: for example, -50 gives abnormal and 90
			// gives normal.
			if (vehicleState.getEngineCoolantTemperature() < (-48F)
					|| vehicleState.getEngineCoolantTemperature() > (143.25)) {
				engine_des.setText("异常");
			} else {
				engine_des.setText("正常");
			}
		}
		
		if (vehicleState.getFuelAmount() != null) {
			// 剩余油量
			lost_oil.setText(vehicleState.getFuelAmount() + "%");
			// Compared after truncation to int, so 100.7 becomes 100 and counts as normal, while
			// any value outside 0–100 gets the other label.
			if (vehicleState.getFuelAmount().intValue() >= 0
					&& vehicleState.getFuelAmount().intValue() <= 100) {
				oil_des.setText("正常");
			} else {
				oil_des.setText("少");
			}
		}

		if (vehicleState.getBatteryVoltage() != null) {
			// 电池电压
			cell_voltage.setText(vehicleState.getBatteryVoltage() + "V");
			// For example, 12.6 V is normal, while 8.5 V or 16.5 V gets the other label.
			if (vehicleState.getBatteryVoltage() < 9
					|| vehicleState.getBatteryVoltage() > 16) {
				cell_voltage_des.setText("未启动");
			} else {
				cell_voltage_des.setText("正常");
			}
		}
		
		if (vehicleState.getTyrepressure() != null) {
			// 胎压
			pressure_txt.setText("-");
			if (vehicleState.getTyrepressure().isPressureNormal()) {
				pressure_des.setText("正常");
			}else {
				pressure_des.setText("异常");
			}
		}
		if (vehicleState.getInternalTemperature() != null) {
			// 车内温度
			if (vehicleState.getEngineOn() != null) {
				if (vehicleState.getEngineOn().equals("true")
						|| vehicleState.getEngineOn().equals("1")) {
					// Truncated before the range check and display, so 45.9 becomes 45, shows as
					// "45.0 ℃" and counts as normal, while 46 is hidden as "--".
					if (vehicleState.getInternalTemperature().intValue() > 45
							|| vehicleState.getInternalTemperature().intValue() < -35) {
						car_temp.setText("--");
						car_temp_des.setText("异常");
					} else {
						car_temp_des.setText("正常");
						car_temp.setText(String.valueOf(vehicleState
								.getInternalTemperature().intValue()) + ".0 ℃");
					}
				} else {
					car_temp_des.setText("");
					car_temp.setText("--");
				}
			} else {
				car_temp_des.setText("");
				car_temp.setText("--");
			}
		} else {
			car_temp_des.setText("异常");
			car_temp.setText("--");
		}
	}

	/**
	 * 服务器没有数据时的默认显示
	 */
	@Override
	public void noDataStatus() {
		// Resets every reading and clears every description, replacing values left by an earlier
		// notifyStatusChange.
		status_readtime.setText("数据时间 " + getString(R.string.unknow));
		total_meter.setText(getString(R.string.unknow));
		engine_temp.setText(getString(R.string.unknow));
		engine_des.setText("");
		lost_oil.setText(getString(R.string.unknow));
		oil_des.setText("");
		cell_voltage.setText(getString(R.string.unknow));
		cell_voltage_des.setText("");
		pressure_txt.setText("未知");
		pressure_des.setText("");
		car_temp.setText("--℃");
		car_temp_des.setText("");
	}

	/**
	 * Reads the carFaultList field directly instead of keeping its own copy, so rows follow
	 * whatever list the field holds at bind time.
	 */
	class SimpleAdapter extends BaseAdapter {
		public SimpleAdapter() {
		}

		public int getCount() {
			// A null list yields zero rows, so getItem and getView are only asked for positions
			// within a non-null list.
			return carFaultList == null ? 0 : carFaultList.size();
		}

		public Object getItem(int position) {
			return carFaultList.get(position);
		}

		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		/**
		 * Only asks the list to rebind from the current carFaultList; it removes nothing itself.
		 */
		public void cacelAll() {
			notifyDataSetChanged();
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v;
			// Reuses recycled row views and inflates only when none is given.
			if (convertView == null) {
				v = View.inflate(getActivity(),
						R.layout.vehicle_fault_detail, null);
			} else {
				v = convertView;
			}
			TextView fault_txt = (TextView) v.findViewById(R.id.fault_txt);
			final CarFaultType faultType = carFaultList.get(position);
			// carFaultType holds the row bound last, not the row clicked. The click handler uses
			// the captured faultType instead.
			carFaultType = faultType;
			fault_txt.setText(faultType.getFaultName());
			// A new listener is set on every bind, so a recycled row opens the fault at its
			// current position.
			v.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							CarFaultDetailActivity.class);
					intent.putExtra("carFaultType", faultType);
					startActivity(intent);
				}
			});
			return v;
		}

	}
}
