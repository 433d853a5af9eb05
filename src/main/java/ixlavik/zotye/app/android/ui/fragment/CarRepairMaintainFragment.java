/*
 * Shows and edits a vehicle's maintenance plan: interval mileage, interval time, last mileage and
 * last maintenance date, plus the user's default 4S shop. When a network connection exists, init
 * asks for the maintenance record and the 4S shop list. The DataStore answers each request through
 * update: the maintenance payload fills the four labels, and the shop list picks the default shop,
 * then wires the call and send-to-car buttons. Each field switches between a label and an edit box
 * through a toggle guarded by the shared noFieldOpen flag. The right icon saves the label texts by
 * adding or updating the record, and that reply triggers a fresh fetch.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.MyCar4SShop;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.Vehicle.ServiceContext;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.model.response.maintenance.MaintenanceResponse;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.Car4sDetailActivity;
import ixlavik.zotye.app.android.ui.CarMy4SActivity;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarRepairMaintainFragment extends BaseFragment {

	private TitleViews titleview;
	private TextView tv_5000;
	private TextView tv_180;
	private TextView tv_mileage;
	private TextView tv_time;
	private EditText et_5000;
	private EditText et_baoyang;
	private EditText et_mileage;
	private EditText et_time;
	private ImageView iv_pen1;
	private ImageView iv_pen2;
	private ImageView iv_pen3;
	private ImageView iv_data;
	private ImageView mRightImage;
	private TextView tv_car_mileall;
	private ImageView mRight;
	/**
	 * All four edit toggles share this one flag: true means no field is open for editing. After
	 * one field opens, taps on another field's pen or label do nothing until the open field is
	 * closed by its own pen or label.
	 */
	private boolean noFieldOpen = true;
	private Context context;
	private NetworkManager netManager = new NetworkManager();
	/**
	 * Copies of the stored record, taken in the save handler only when every stored field is
	 * non-null. Until that first happens they are null, and the no-change test in the other save
	 * branch never matches, since equals(null) is false.
	 */
	private String savedIntervalMileage;
	private String savedIntervalTime;
	private String savedLastMileage;
	private String savedLastTime;
	/**
	 * Id of the stored record, passed so the server updates it. The branch without a complete
	 * stored record passes 0 instead.
	 */
	private int maintenanceId;
	private AlertDialog dialog;
	private TextView defaultCar;
	private AlertDialog dialog_sendtocar;
	private ImageView iv_send_to_car_close_dialog;
	private ImageView iv_send_to_car_right;
	private RelativeLayout rl_my4s ;
	private RelativeLayout relative_sendtocar ;
	private RelativeLayout relative_call ;
	private RelativeLayout my_default_fours_layout;
	private ImageView send_to_car;
	/**
	 * Cached service list, refreshed on each send-to-car tap only when the DataStore holds a
	 * non-empty list.
	 */
	private List<ServiceContext> carServices;
	/**
	 * Null until a shop-list reply contains an entry with isDefault true. A later default entry in
	 * the same list replaces an earlier one.
	 */
	private MyCar4SShop carShop; //服务详情

	/**
	 * Four separate preference files, each named after the single key that setMode reads from it.
	 */
	private SharedPreferences mShared;
	private SharedPreferences.Editor mEdit;
	private SharedPreferences mShared1;
	private SharedPreferences.Editor mEdit1;
	private SharedPreferences mShared2;
	private SharedPreferences.Editor mEdit2;
	private SharedPreferences mShared3;
	private SharedPreferences.Editor mEdit3;

	/**
	 * Values last read by setMode. They are empty strings when a key is absent.
	 */
	String tvcaremile;
	String tvcaremiletime;
	String tvcaremileage;
	String tvcaretime;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.car_repair, null);
		context = getActivity();
		init(view);
		return view;
	}

	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		tv_5000 = (TextView) view.findViewById(R.id.tv_5000);
		tv_180 = (TextView) view.findViewById(R.id.tv_180);
		tv_mileage = (TextView) view.findViewById(R.id.tv_mileage);
		tv_time = (TextView) view.findViewById(R.id.tv_time);

		et_5000 = (EditText) view.findViewById(R.id.et_5000);
		et_baoyang = (EditText) view.findViewById(R.id.et_baoyang);
		et_mileage = (EditText) view.findViewById(R.id.et_mileage);
		et_time = (EditText) view.findViewById(R.id.et_time);

		defaultCar = (TextView) view.findViewById(R.id.default_car);
		iv_pen1 = (ImageView) view.findViewById(R.id.iv_pen1);
		iv_pen2 = (ImageView) view.findViewById(R.id.iv_pen2);
		iv_pen3 = (ImageView) view.findViewById(R.id.iv_pen3);
		iv_data = (ImageView) view.findViewById(R.id.iv_data);
		send_to_car = (ImageView) view.findViewById(R.id.iv_send_to_car);
		mRightImage = (ImageView) view.findViewById(R.id.right_icon);
		rl_my4s = (RelativeLayout) view.findViewById(R.id.rl_my4s);
		relative_sendtocar = (RelativeLayout) view
				.findViewById(R.id.relative_sendtocar);
		relative_call = (RelativeLayout) view.findViewById(R.id.relative_call);
		my_default_fours_layout = (RelativeLayout) view.findViewById(R.id.my_default_fours_layout);
		tv_car_mileall = (TextView) view.findViewById(R.id.tv_car_mileall);
		mRight = (ImageView) view.findViewById(R.id.right_icon);

		setNumberKeyListener();

		mShared = getActivity().getSharedPreferences("tvcaremile",
				Context.MODE_PRIVATE);
		mEdit = mShared.edit();

		mShared1 = getActivity().getSharedPreferences("tvcaremiletime",
				Context.MODE_PRIVATE);
		mEdit1 = mShared1.edit();
		
		mShared2 = getActivity().getSharedPreferences("tvcaremileage",
				Context.MODE_PRIVATE);
		mEdit2 = mShared2.edit();
		
		mShared3 = getActivity().getSharedPreferences("tvcaretime",
				Context.MODE_PRIVATE);
		mEdit3 = mShared3.edit();

		// Without a connection nothing is requested and no progress dialog appears, so the labels
		// keep their layout text.
		if (!netManager.isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
		} else {
			sendRequest();
			// The dialog is dismissed in update when the getMaintenance reply arrives.
			showProgressDialog();
		}

	}

	/**
	 * Restricts the three numeric edit boxes to the digits 0 to 9. et_time gets no listener,
	 * because its text comes from the date picker.
	 */
	public void setNumberKeyListener() {
		et_5000.setKeyListener(new NumberKeyListener() {
			@Override
			public int getInputType() {
				// 2 is InputType.TYPE_CLASS_NUMBER, so a numeric soft keyboard is requested.
				return 2;
			}

			@Override
			protected char[] getAcceptedChars() {
				// Only these ten characters are accepted, so signs, decimal points and separators
				// are filtered out of typed input.
				char[] numberChars = { '1', '2', '3', '4', '5', '6', '7', '8',
						'9', '0' };
				return numberChars;
			}
		});
		et_baoyang.setKeyListener(new NumberKeyListener() {
			@Override
			public int getInputType() {
				return 2;
			}

			@Override
			protected char[] getAcceptedChars() {
				char[] numberChars = { '1', '2', '3', '4', '5', '6', '7', '8',
						'9', '0' };
				return numberChars;
			}
		});
		et_mileage.setKeyListener(new NumberKeyListener() {
			@Override
			public int getInputType() {
				return 2;
			}

			@Override
			protected char[] getAcceptedChars() {
				char[] numberChars = { '1', '2', '3', '4', '5', '6', '7', '8',
						'9', '0' };
				return numberChars;
			}
		});
		
	}

	/**
	 * Empty here means length zero, so a value of only spaces passes. A null argument would throw
	 * on isEmpty.
	 */
	private boolean check(String intervalMileage, String intervalTime,
			String lastMileage, String lastTime) {

		if (intervalMileage.isEmpty() || intervalTime.isEmpty()
				|| lastMileage.isEmpty() || lastTime.isEmpty()) {
			ToastUtil.show("输入框不能为空");
			return false;
		} else {
			return true;
		}
	}

	@SuppressWarnings("unused")
	private void setMode() {
		tvcaremile = mShared.getString("tvcaremile", "");
		tvcaremiletime = mShared1.getString("tvcaremiletime", "");
		tvcaremileage = mShared2.getString("tvcaremileage", "");
		tvcaretime = mShared3.getString("tvcaretime", "");
		
		tv_5000.setText(tvcaremile);
		et_5000.setText(tvcaremile);
		tv_180.setText(tvcaremiletime);
		et_baoyang.setText(tvcaremiletime);
		tv_mileage.setText(tvcaremileage);
		et_mileage.setText(tvcaremileage);
		tv_time.setText(tvcaretime);
		et_time.setText(tvcaretime);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The odometer is shown only when both the vehicle status and its odometer are non-null;
		// otherwise the label keeps its previous text.
		if(NetworkManager.getInstance().getDataStore().getVehicleStatus()!=null&&NetworkManager.getInstance().getDataStore().getVehicleStatus().getOdometer() != null){
			tv_car_mileall.setText(NetworkManager.getInstance().getDataStore()
					.getVehicleStatus().getOdometer().toString());

		}
		mRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The labels are read, not the edit boxes. Text typed into a field that is still
				// open is not copied to its label until that field is closed, so it is not part of
				// this save.
				final String intervalMileage = tv_5000.getText().toString();
				final String intervalTime = tv_180.getText().toString();
				final String lastMileage = tv_mileage.getText().toString();
				final String lastTime = tv_time.getText().toString();

				// an existing maintenance record is updated by its id, otherwise a new one is added with id 0
				if(NetworkManager.getInstance().getDataStore().getMaintenanceResponse()!=null&&
						NetworkManager.getInstance().getDataStore().getMaintenanceResponse().getIntervalMileage()!=null&&
						new StringBuilder(String.valueOf(NetworkManager.getInstance().getDataStore().getMaintenanceResponse().getIntervalTime())).toString()!=null&&
						NetworkManager.getInstance().getDataStore().getMaintenanceResponse().getLastMileage()!=null&&
						NetworkManager.getInstance().getDataStore().getMaintenanceResponse().getLastTime()!=null){
					savedIntervalMileage = NetworkManager.getInstance().getDataStore().getMaintenanceResponse().getIntervalMileage();
					// The stored interval time is turned into text and compared with the label as
					// a string. For example, a stored 180 matches "180" but not "0180".
					savedIntervalTime = new StringBuilder(String.valueOf(NetworkManager.getInstance().getDataStore().getMaintenanceResponse().getIntervalTime())).toString();
					savedLastMileage = NetworkManager.getInstance().getDataStore().getMaintenanceResponse().getLastMileage();
					savedLastTime = NetworkManager.getInstance().getDataStore().getMaintenanceResponse().getLastTime();
					maintenanceId = NetworkManager.getInstance().getDataStore().getMaintenanceResponse().getId();
				// The no-change test runs first. For example, labels 5000, 180, 3000 and a date
				// that all equal the stored values only show the toast, and no request is sent.
				if (intervalMileage.equals(savedIntervalMileage) && intervalTime.equals(savedIntervalTime)&& lastMileage.equals(savedLastMileage) && lastTime.equals(savedLastTime)) {
					ToastUtil.show("您没有修改任何信息！ ");
				}else if(intervalMileage.isEmpty()&&intervalTime.isEmpty()&&lastMileage.isEmpty()&&lastTime.isEmpty()){
					return;
				} else if (intervalMileage.isEmpty() || intervalTime.isEmpty() || lastMileage.isEmpty()|| lastTime.isEmpty()) {
					ToastUtil.show("有项目未填写，保存失败");
				} else {
					if (!netManager.isNetworkConnected()) {
						ToastUtil.show("请检查您的网络是否连接");
					} else {
						 // intervalTime holds digits only when typed here, but Integer.parseInt still
						 // throws for anything outside the int range, such as more than ten
						 // digits.
						 requestEntryIF.sendAddOrUpdateMaintenance(intervalMileage,
						 Integer.parseInt(intervalTime), lastMileage, lastTime, maintenanceId);
						// The matching addOrUpdateMaintenance reply dismisses this dialog and
						// triggers a refetch.
						showProgressDialog();
					}
				}
				}else if (intervalMileage.equals(savedIntervalMileage) && intervalTime.equals(savedIntervalTime)&& lastMileage.equals(savedLastMileage) && lastTime.equals(savedLastTime)) {
					ToastUtil.show("您没有修改任何信息！ ");
				}else if(intervalMileage.isEmpty()&&intervalTime.isEmpty()&&lastMileage.isEmpty()&&lastTime.isEmpty()){
					return;
				} else if (intervalMileage.isEmpty() || intervalTime.isEmpty() || lastMileage.isEmpty()|| lastTime.isEmpty()) {
					ToastUtil.show("有项目未填写，保存失败");
				}else {
					if (!netManager.isNetworkConnected()) {
						ToastUtil.show("请检查您的网络是否连接");
					} else {
						 requestEntryIF.sendAddOrUpdateMaintenance(intervalMileage, Integer.parseInt(intervalTime), lastMileage, lastTime, 0);
						showProgressDialog();
					}
				}
			}
		});

		// Any title image tap closes the hosting activity, whatever its position.
		titleview.setOnClickListener(new TitleViews.OnTitleImageClickListener() {
			@Override
			public void onClick(TitleViews.ViewPosition viewPosition) {
				getActivity().finish();
			}
		});
		
		// Opens the shop detail screen with the default shop serialized into the extras. Before
		// any default shop is known, it only shows a toast.
		my_default_fours_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(carShop==null){
					ToastUtil.show("没有数据");
				}else{
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("car4sdetailentity", carShop);
				bundle.putBoolean("isTrue", true);
				intent.putExtras(bundle);
				intent.setClass(getActivity(),
						Car4sDetailActivity.class);
				getActivity().startActivity(intent);
				}
				
			}
		});
		
		// Tapping a label and tapping its pen icon call the same toggle, so either one opens or
		// closes that field.
		tv_5000.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setCareMile();
			}
		});
		tv_180.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setCareDay();
			}
		});

		tv_mileage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setUpCareMile();
			}
		});

		tv_time.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setUpCareTime();
			}
		});
		super.onViewCreated(view, savedInstanceState);
		iv_pen1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setCareMile();
			}
		});
		iv_pen2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setCareDay();
			}
		});
		iv_pen3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setUpCareMile();
			}
		});
		iv_data.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setUpCareTime();
			}
		});

		// Opens the screen that lists the user's 4S shops.
		rl_my4s.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), CarMy4SActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Opening copies the label into the edit box, swaps the icon and clears noFieldOpen. Closing
	 * happens only if this field's own box is visible, and it copies the typed text back into the
	 * label. For example, open with "5000", type "7500" and tap again: the label reads "7500" and
	 * the flag is true. While another field is open, both branches fail, so the tap does nothing.
	 */
	private void setCareMile() {
		String text;
		if (noFieldOpen) {// 按钮状态编程save时
			iv_pen1.setImageResource(R.drawable.u82);
			tv_5000.setVisibility(View.GONE);
			et_5000.setVisibility(View.VISIBLE);
			et_5000.setText("" + tv_5000.getText().toString());
			noFieldOpen = false;
		} else if (et_5000.getVisibility() == View.VISIBLE) {// 按钮状态编程!save时
			iv_pen1.setImageResource(R.drawable.pen);
			tv_5000.setVisibility(View.VISIBLE);
			et_5000.setVisibility(View.GONE);
			text = et_5000.getText().toString();
			tv_5000.setText(text);
			noFieldOpen = true;
		}
	}

	/**
	 * Same toggle as setCareMile, applied to the interval-time label, et_baoyang and the second
	 * pen.
	 */
	private void setCareDay() {
		String text;
		if (noFieldOpen) {
			iv_pen2.setImageResource(R.drawable.u82);
			tv_180.setVisibility(View.GONE);
			et_baoyang.setVisibility(View.VISIBLE);
			et_baoyang.setText("" + tv_180.getText().toString());
			noFieldOpen = false;
		} else if (et_baoyang.getVisibility() == View.VISIBLE) {
			iv_pen2.setImageResource(R.drawable.pen);
			tv_180.setVisibility(View.VISIBLE);
			et_baoyang.setVisibility(View.GONE);
			text = et_baoyang.getText().toString();
			tv_180.setText(text);
			noFieldOpen = true;
		}

	}

	/**
	 * Same toggle, applied to the last-mileage label, et_mileage and the third pen.
	 */
	private void setUpCareMile() {
		String text;
		if (noFieldOpen) {
			iv_pen3.setImageResource(R.drawable.u82);
			tv_mileage.setVisibility(View.GONE);
			et_mileage.setVisibility(View.VISIBLE);
			et_mileage.setText(tv_mileage.getText().toString());
			noFieldOpen = false;
		} else if (et_mileage.getVisibility() == View.VISIBLE) {
			iv_pen3.setImageResource(R.drawable.pen);
			tv_mileage.setVisibility(View.VISIBLE);
			et_mileage.setVisibility(View.GONE);
			text = et_mileage.getText().toString();
			tv_mileage.setText(text);
			noFieldOpen = true;
		}
	}

	static final private int DATA_PICKER_ID = 0;

	/**
	 * Opening also shows a date picker. Its month argument is zero-based, so 1 selects the second
	 * month. Closing copies nothing from et_time, because the date listener already writes the
	 * chosen date into both views.
	 */
	private void setUpCareTime() {
		if (noFieldOpen) {
			iv_data.setImageResource(R.drawable.u82);
			// The dialog returns at once, and the chosen date arrives later through
			// onDateSetListener.
			new DatePickerDialog(getActivity(), onDateSetListener, 2015, 1, 1)
					.show();
			tv_time.setVisibility(View.GONE);
			et_time.setVisibility(View.VISIBLE);
			et_time.setText("" + tv_time.getText().toString());
			noFieldOpen = false;
		} else if (et_time.getVisibility() == View.VISIBLE) {
			iv_data.setImageResource(R.drawable.pen);
			tv_time.setVisibility(View.VISIBLE);
			et_time.setVisibility(View.GONE);
			noFieldOpen = true;
		}
	}

	/**
	 * Zero-padded parts reused by the date listener on each selection.
	 */
	String month, day;

	// 设置监听器
	DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// 参数分别为：选择器，年，月，日
			if ((monthOfYear + 1) < 10) {
				month = "0" + (monthOfYear + 1);
			} else {
				month = "" + (monthOfYear + 1);
			}
			if (dayOfMonth < 10) {
				day = "0" + dayOfMonth;
			} else {
				day = "" + dayOfMonth;
			}
			ToastUtil.show(new StringBuilder().append(year).append("-")
					.append(month).append("-").append(day).toString());
			String date = new StringBuilder().append(year).append("-")
					.append(month).append("-").append(day).toString();

			// Writing the label as well as the box lets the date count for a save even though
			// closing the field copies nothing.
			tv_time.setText(date);
			et_time.setText(date);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Called by the DataStore after each reply. Only four transfer types are handled, and other
	 * types and non-DataStore observables are ignored.
	 */
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				case sendToCar:
					// The dialog is shown only when the send-to-car reply carries a service
					// status.
					if (dataStore.getSendToCarServiceStatus() != null
							&& dataStore.getSendToCarServiceStatus()
									.getServiceStatus() != null) {

						showCategoryDialog(dataStore
								.getSendToCarServiceStatus().getServiceStatus(),
								true);
					}

					break;
				case getMaintenance:

					// The progress dialog is dismissed first, so it also closes when the payload
					// is empty and the labels stay unchanged.
					dismissProgressDialog();
					if (transferData.model.getPayload() != null) {

						MaintenanceResponse res = dataStore
								.getMaintenanceResponse();

						// updateView fills the labels from the raw JSON payload, not from the
						// parsed response object.
						updateView(transferData.model.getPayload(), res);
					} else {
						Log.e("--", "维修保养没有数据");
					}

					break;

				case addOrUpdateMaintenance:
					dismissProgressDialog();
					ToastUtil.show("修改成功");

					// Refetching makes the following getMaintenance reply rewrite the labels and
					// the stored record that the next save compares against.
					requestEntryIF.sendGetMaintenance();
					break;
				case getMy4sList:
					String jsonStr = transferData.model.getPayload();
					try {
						JSONObject jo = new JSONObject(jsonStr);
						String datalist = jo.getString("datalist");
						JSONArray ja = new JSONArray(datalist);

						// A missing key makes getString or getBoolean throw out of the loop.
						// carShop then keeps only the fields set before that key.
						for (int i = 0; i < ja.length(); i++) {
							final JSONObject o = (JSONObject) ja.get(i);

							if (o.getBoolean("isDefault")) {
								carShop = new MyCar4SShop();
								carShop.setId(o.getInt("id"));
								carShop.setAddress(o.getString("address"));
								carShop.setIsDefault(o.getBoolean("isDefault"));
								carShop.setLatitude(o.getString("latitude"));
								carShop.setLongitude(o.getString("longitude"));
								carShop.setName(o.getString("name"));
								carShop.setPhone(o.getString("phone"));
								carShop.setRecommend(o.getString("recommend"));
								carShop.setRemark(o.getString("remark"));
								defaultCar.setText(o.getString("name"));
								// The listener captures this entry's JSON object and reads the
								// phone number only when tapped.
								relative_call
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												try {
													showCallDialog(
															R.string.prompt_call_service,
															o.getString("phone"));
												} catch (JSONException e) {
													e.printStackTrace();
												}

											}
										});
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					// Runs even after a parse failure, so the send-to-car button becomes active
					// only once a shop-list reply has arrived.
					sendToCars();
					break;
				}
			}
		}
	}

	/**
	 * On each tap, the handler refreshes carServices and looks for the entry with the fixed
	 * service code below. A selected flag other than "1" shows an unsupported toast. Otherwise the
	 * default shop is sent to the car, but only when all five shop fields are non-null. With no
	 * matching entry or an empty list, the tap does nothing.
	 */
	private void sendToCars() {
		relative_sendtocar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// carServices is replaced only when a non-empty service list is available.
				// Otherwise the list from an earlier tap is used.
				if(NetworkManager.getInstance().getDataStore()!=null){
					if(NetworkManager.getInstance().getDataStore().getVehicleUserInfo()!=null
							&&NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService()!=null
							&&NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getSuccess()!=null
							&&NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getData()!=null
							&&NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getData().getServiceList().size()>0){
						carServices = NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getData().getServiceList();
					}
				}
				
				
				if (carServices != null && carServices.size() > 0) {
					for (int i = 0; i < carServices.size(); i++) {
						ServiceContext serviceContexts = carServices
								.get(i);
						if (serviceContexts.getServiceCode().equals(
								"10020")) {
							if (!(serviceContexts.getServiceSelected()
									.equals("1"))) {
								ToastUtil.show("您的爱车不支持此功能");

							} else {
								if (carShop!=null) {
									if(carShop.getName()!=null&&carShop.getAddress()!=null&&
											carShop.getPhone()!=null&&carShop.getLatitude()!=null&&carShop.getLongitude()!=null){
										// The current time from DateUtil is sent along with the
										// shop's name, address, phone and coordinates.
										requestEntryIF.sendPoiToCarRequest(
												carShop.getName(),
												carShop.getAddress(),
												carShop.getPhone(),
												carShop.getLatitude(),
												carShop.getLongitude(),
												DateUtil.getCurrentLongTime());
									}
								}else{
									ToastUtil.show("您没有默认4s店，您可在我的4s店中设置");
								}
							}
						}
					}
				
			} 

			}
		});
	}

	@Override
	public void notifyStatusChange(VehicleStatus status) {

	}

	@Override
	public void noDataStatus() {

	}

	@Override
	public void sendRequest() {
		requestEntryIF.sendGetMaintenance();
		requestEntryIF.sendGetMy4sList();
	}

	@Override
	public void sendStatusRequest() {

	}

	@Override
	public void beginRunDashboardPostDelayed(CharSequence message) {
		runDashboardPostDelayed(message);
	}

	/**
	 * Builds a dialog in which both the close icon and the message image dismiss it, and touching
	 * outside does not cancel it. dialog_sendtocar is assigned before show, so the listeners
	 * always find it.
	 */
	private void showFoodCategorySendToCarDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View v = View.inflate(getActivity(),
				R.layout.dialog_food_category_send_to_car, null);
		iv_send_to_car_close_dialog = (ImageView) v
				.findViewById(R.id.iv_send_to_car_close_dialog);
		iv_send_to_car_right = (ImageView) v.findViewById(R.id.message_img);

		iv_send_to_car_close_dialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog_sendtocar.dismiss();
			}
		});
		iv_send_to_car_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog_sendtocar.dismiss();
			}
		});
		dialog_sendtocar = builder.create();
		dialog_sendtocar.setView(v, 0, 0, 0, 0);
		dialog_sendtocar.setCanceledOnTouchOutside(false);
		dialog_sendtocar.show();
	}

	/**
	 * getString also returns numeric JSON values as text. A missing key throws, leaving the labels
	 * set before it updated and the rest unchanged, and the exception is swallowed.
	 */
	private void updateView(String json, MaintenanceResponse res) {
		try {
			JSONObject jo = new JSONObject(json);
			tv_5000.setText((jo.getString("intervalMileage")));
			tv_180.setText((jo.getString("intervalTime")));
			tv_mileage.setText((jo.getString("lastMileage")));
			tv_time.setText((jo.getString("lastTime")));
		} catch (JSONException e) {
		}

	}

}
