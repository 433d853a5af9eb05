/*
 * Shows the signed-in user's account and vehicle details, and lets the user change the vehicle's
 * licence plate with a custom bottom popup keyboard. onViewCreated fills the text views from the
 * shared DataStore through upDateStore and wires up the buttons. Confirming a plate in the popup
 * stores it in mStrCarNum; the save button then calls sendRequest. When the DataStore later
 * reports updateVehicle, update writes the sent values back into the store, redraws the views and
 * shows a result toast. Leaving through back() or the title's left icon goes through backDialog,
 * which asks whether to save only when the shown phone and plate differ from the stored ones.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.model.response.ResponseStatus;
import ixlavik.zotye.app.android.model.response.control.ServiceStatusVO;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.UserActivity;
import ixlavik.zotye.app.android.ui.adapter.YYCCarNumberAdapter;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.Observable;

/**
 * 个人信息管理
 */
public class UserFragment extends BaseFragment implements
		View.OnClickListener, UserActivity.BackListener {

	private TitleViews titleview;// 标题

	private TextView tv_username; // 用户名

	private TextView tv_carseries; // 车款

	private TextView tv_enginenum; // 发动机号

	private TextView tv_vin; // VIN码

	private TextView tv_carnum; // 车牌号

	private Button btn_add; // 提交按钮

	private ImageView btn_edit_phone; // 编辑手机号

	private TextView tv_call_relation; // 联系人手机号
	private ImageView btn_edit_number; // 编辑车牌号

	/**
	 * Preferences file "tvcallrelative", used to keep the contact phone when the user picks save
	 * in the back dialog.
	 */
	private SharedPreferences mShared;
	private SharedPreferences.Editor mEdit;

	private SharedPreferences mShared2;
	private SharedPreferences.Editor mEdit2;

	/**
	 * Plate last loaded from the "tvcarnum" preferences; sendRequest compares the new plate
	 * against it.
	 */
	private String tvcarnum;
	/**
	 * First contact phone number of the stored user info, refreshed on each backDialog call and
	 * compared with the shown phone.
	 */
	private String strNum;

	private ImageView mImg;

	private RelativeLayout layout1;

	/**
	 * Phone sent with the last update request, written into the DataStore once update() sees
	 * updateVehicle.
	 */
	private String mStrPhone;
	/**
	 * Plate accepted in the popup (always 7 characters), sent by sendRequest and written into the
	 * DataStore after a successful update.
	 */
	private String mStrCarNum;

	/* 车牌号选择弹出框相关变量 */
	private RelativeLayout mParentLayout;
	private LinearLayout mCarNumLayout;
	private TextView mCPopBottomView;
	private TextView mCPopSureView;
	private EditText mCPopTextView;
	private GridView mCarNumGridView;
	private PopupWindow mCarPop;
	private View mParentView;
	private YYCCarNumberAdapter mNumberAdapter;
	/**
	 * While set, the save button refuses to send; the edit-number button clears it before opening
	 * the popup.
	 */
	private boolean mIsEditNum;

	/**
	 * Province grid shown for the first plate character (36 cells); the empty strings fill out the
	 * last grid row.
	 */
	private String[] mCarNum1 = { "京", "津", "沪", "渝", "冀", "豫", "鲁", "苏",
			"浙", "辽", "黑", "吉", "鄂", "粤", "晋", "陕", "云", "湘", "皖", "新",
			"蒙", "闽", "贵", "甘", "赣", "藏", "川", "宁", "琼", "桂", "青", "使",
			"", "", "", "" };

	/**
	 * Letter and digit grid used after the first character (42 cells); the final empty cell at
	 * index 41 works as a delete key in listenGridViewClick.
	 */
	private String[] mCarNum2 = { "A", "B", "C", "D", "1", "2", "E", "F", "G",
			"H", "3", "4", "J", "K", "L", "M", "5", "6", "N", "O", "P", "Q",
			"7", "8", "R", "S", "T", "U", "9", "0", "V", "W", "X", "Y", "Z",
			"", "学", "警", "港", "澳", "领", "" };

	/**
	 * 1 means the grid shows mCarNum1, 2 means mCarNum2; the item click handler picks the array
	 * from this value.
	 */
	private int mNumberType = 1;
	private NetworkManager netManager = new NetworkManager();

	/**
	 * Minimum phone length that the save dialog accepts before it sends an update.
	 */
	public static final int PINLENGTH = 11;
	private AlertDialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mParentView = inflater.inflate(R.layout.user_manager, null);
		UserActivity userActivity = (UserActivity) getActivity();
		// Registers this fragment so the activity's back handling reaches back() and so
		// backDialog.
		userActivity.setBackListener(this);
		init(mParentView);
		return mParentView;
	}

	@SuppressWarnings("deprecation")
	private void init(View v) {

		titleview = (TitleViews) v.findViewById(R.id.titleview);
		tv_username = (TextView) v.findViewById(R.id.tv_username);
		tv_carseries = (TextView) v.findViewById(R.id.tv_carseries);

		tv_enginenum = (TextView) v.findViewById(R.id.tv_enginenum);

		tv_vin = (TextView) v.findViewById(R.id.tv_vin);
		btn_add = (Button) v.findViewById(R.id.btn_add);

		btn_edit_phone = (ImageView) v.findViewById(R.id.btn_edit_phone);
		btn_edit_number = (ImageView) v.findViewById(R.id.btn_edit_number);

		tv_call_relation = (TextView) v.findViewById(R.id.tv_call_relation);

		tv_carnum = (TextView) v.findViewById(R.id.tv_carnum);

		// These two hooks have empty bodies, so nothing changes here.
		setEditTextMaxLength(PINLENGTH);
		setNumberKeyListener();
		mShared = getActivity().getSharedPreferences("tvcallrelative",
				Context.MODE_PRIVATE);
		mEdit = mShared.edit();

		// The file name and the key are both "tvcarnum". Only setMode loads it into tvcarnum, and
		// nothing calls setMode, so the comparison in sendRequest sees null.
		mShared2 = getActivity().getSharedPreferences("tvcarnum",
				Context.MODE_PRIVATE);
		mEdit2 = mShared2.edit();

		mImg = (ImageView) v.findViewById(R.id.left_icon);

		layout1 = (RelativeLayout) v.findViewById(R.id.layout1);
		// Electric vehicles have no engine number, so the row in layout1 is hidden when the
		// application's car type equals "纯电动".
		if (SRApplication.getInstance().getmCarType().equals("纯电动")) {
			layout1.setVisibility(View.GONE);

		}
	}

	public void setNumberKeyListener() {
	}

	public void setEditTextMaxLength(int maxlen) {
	}

	private void setMode() {

		// An empty string is the default, so a missing key shows an empty field.
		String tvcallrelative = mShared.getString("tvcallrelative", "");

		tv_call_relation.setText(tvcallrelative);

		tvcarnum = mShared2.getString("tvcarnum", "");

		tv_carnum.setText(tvcarnum);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// Fills the views once from whatever the DataStore already holds; later changes come
		// through update().
		upDateStore(NetworkManager.getInstance().getDataStore());
		btn_add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Checks connectivity first, so no progress dialog or request starts while
				// offline.
				if(!netManager.isNetworkConnected()){
					ToastUtil.show("请检查您的网络是否连接");
                 
				}else{
					if (mIsEditNum) {
						ToastUtil.show("请先关闭编辑状态，然后保存！");
					} else {
					
						sendRequest();
					}
				}
			}
		});

		btn_edit_phone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});

		btn_edit_number.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears the edit flag so that saving is allowed after the popup is closed.
				mIsEditNum = false;
				showCarNumberPop();
				
			}
		});
		
		// Only the left title icon reacts; it takes the same path as the hardware back key.
		titleview.setOnClickListener(new TitleViews.OnTitleImageClickListener() {
			@Override
			public void onClick(TitleViews.ViewPosition position) {
				if (position == TitleViews.ViewPosition.Left) {
					Log.e("devlog", "enter    left");
					backDialog();
				}
			}
		});
		
		super.onViewCreated(view, savedInstanceState);

	}

	@SuppressLint("NewApi")
	private void backDialog() {
		// Stored plate, or null when any link of the chain is missing; a null here never equals
		// the shown plate.
		String carnum = NetworkManager.getInstance().getDataStore() != null && NetworkManager.getInstance().getDataStore().getVehicleUserInfo() != null
				&& NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo() != null
				? NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleInfo().getRegistrationNumber() : null;
		if(NetworkManager.getInstance().getDataStore()!=null){

		
		if(NetworkManager.getInstance().getDataStore().getVehicleUserInfo()!=null ){
			if(NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo()!=null){

				
				if(NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact()!=null){
					if(NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers()!=null&&!NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().isEmpty()){
						
				
				if(NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().get(0)!=null){
					if(NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().get(0).getNumber()!=null){
						// strNum keeps its previous value when any level of the chain is null.
						strNum=NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().get(0).getNumber();
					}

				}
				
           }
         }
			}
			
		}
				
		}
		String shownPhone = tv_call_relation
				.getText().toString();
		String shownPlate = tv_carnum.getText().toString();

		// Example: shown phone 13800000000 and plate 京A12345, both equal to the stored ones, so
		// the screen closes without asking.
		if (shownPhone.equals(strNum) && shownPlate.equals(carnum)) {
		
				getActivity().finish();
			
		} else {
			// When either field is empty there is nothing worth saving, so the screen closes with
			// no dialog.
			if(shownPhone.isEmpty()||shownPlate.isEmpty()){
			getActivity().finish();
			}else{
				
				Dialog dialog = new AlertDialog.Builder(getActivity())
						.setTitle("提示").setMessage("是否需要保存数据")
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								getActivity().finish();
							}
						}).setPositiveButton("保存", new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							public void onClick(DialogInterface dialog,
									int which) {

								String shownPhone = tv_call_relation
										.getText().toString();
								if(shownPhone.isEmpty()){
									
								
								}else{

								// Both values are written to their preferences before the length
								// check, so they are kept even when the phone is then rejected.
								mEdit.putString("tvcallrelative",
										tv_call_relation.getText().toString());
								mEdit.commit();

								mEdit2.putString("tvcarnum",
										tv_carnum.getText().toString());
								mEdit2.commit();

								if (tv_call_relation != null
										&& tv_carnum != null) {

									// A phone of 10 digits, for example, gets the toast and only
									// the dialog closes; the screen stays open so the user can
									// correct it.
									if (tv_call_relation.getText().toString() != null&&tv_call_relation.getText().toString().length()<PINLENGTH) {
										ToastUtil.show("手机号不能小于11位数");
										dialog.dismiss();
									} else {
										// Sends the shown phone and plate directly, skipping
										// sendRequest, its progress dialog and its plate
										// comparison.
										requestEntryIF.sendUpdateUserVehicleInfo(
												tv_call_relation.getText().toString(),
												        
												tv_carnum.getText().toString());

									getActivity().finish();
									}

								}
								}
						   }
						}).create();
				dialog.show();
				
				
			}
			
		}

	}

	public void showAddSuccess(ServiceStatusVO pstatus) {
		// A Toast with a custom view serves as a short popup; the text given here is empty because
		// the view set below replaces it.
		final Toast toasts = Toast.makeText(getActivity(), "", 2000);

		View view = View.inflate(getActivity(),
				R.layout.dialog_food_category_send_to_car, null);

		TextView message_txt = (TextView) view.findViewById(R.id.message_txt);

		ImageView iv_send_to_car_close_dialog = (ImageView) view
				.findViewById(R.id.iv_send_to_car_close_dialog);

		ImageView iv_send_to_car_right = (ImageView) view
				.findViewById(R.id.message_img);


		// Any status other than OK switches the icon to the failure image; on success the layout's
		// default icon stays.
		if (!pstatus.getStatus().equals(ResponseStatus.OK.toString())) {
			iv_send_to_car_right.setImageResource(R.drawable.wrong1);
			message_txt.setText("修改失败");
		} else {
			message_txt.setText("修改成功");
		}
		// Tapping the panel or either icon cancels the toast before its time runs out.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toasts.cancel();
			}
		});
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

	public void onResume() {

		super.onResume();
	}

	public void update(Observable observable, Object data) {

		super.update(observable, data);
		// Only DataStore notifications carrying TransferData are handled; everything else is
		// passed to the base class only.
		if (observable instanceof DataStore) {
			DataStore datastore = (DataStore) observable;

			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {

				case updateVehicle:
					// Closes the progress dialog that sendRequest opened.
					dismissProgressDialog();
                     
					
					// 修改成功后，重新赋值为最新的车牌号和手机号
					if (mStrCarNum != null&&datastore.getVehicleUserInfo()!=null  &&datastore.getVehicleUserInfo().getVehicleInfo()!=null) {
						// Writes the new plate into the cached vehicle info, so upDateStore below
						// and the next backDialog compare against it.
						datastore.getVehicleUserInfo().getVehicleInfo()
								.setRegistrationNumber(mStrCarNum);
					}
					

					// Replaces only the first phone number, the same entry that upDateStore
					// displays and backDialog reads into strNum.
					if (mStrPhone != null && datastore.getVehicleUserInfo().getUserInfo() != null && datastore.getVehicleUserInfo().getUserInfo().getContact() != null && datastore.getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers() != null && !datastore.getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().isEmpty() && datastore.getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().get(0) != null) {
						datastore.getVehicleUserInfo().getUserInfo()
								.getContact().getPhoneNumbers().get(0)
								.setNumber(mStrPhone);
					}
					

					if(datastore!=null){
					upDateStore(datastore);
				
					// The result toast appears only when the update response carries a service
					// status.
					if (datastore.getUpdateUserVehicle()!= null&&datastore.getUpdateUserVehicle().getServiceStatus()!= null && datastore.getUpdateUserVehicle()!= null ) {
						showAddSuccess(datastore.getUpdateUserVehicle()
								.getServiceStatus());
					}
				}
					
					break;
				
				}

			}

		}

	}

	/**
	 * Copies each DataStore value into its view only when the whole chain to it is non-null;
	 * otherwise the view keeps its current text.
	 */
	public void upDateStore(DataStore datastores) {

		if (datastores != null) {
			if (datastores.getLoginName() != null) {

				tv_username.setText(datastores.getLoginName());
			}
			if (datastores.getVehicleUserInfo() != null &&	datastores.getVehicleUserInfo().getVehicleAttributes()!=null && datastores.getVehicleUserInfo().getVehicleAttributes().getVehicleType() != null) {
				tv_carseries.setText(datastores.getVehicleUserInfo()
						.getVehicleAttributes().getVehicleType());
			}

			if (datastores.getVehicleUserInfo() != null) {

				if (datastores.getVehicleUserInfo().getVehicleAttributes() != null && datastores.getVehicleUserInfo().getVehicleAttributes().getEngineCode() != null) {
					tv_enginenum.setText(datastores.getVehicleUserInfo()
							.getVehicleAttributes().getEngineCode());
				}

				if (datastores.getVehicleUserInfo().getVehicleInfo() != null && datastores.getVehicleUserInfo().getVehicleInfo().getVin() != null) {
					tv_vin.setText(datastores.getVehicleUserInfo()
							.getVehicleInfo().getVin());
				}
			}
			if (datastores.getVehicleUserInfo() != null && datastores.getVehicleUserInfo().getVehicleInfo() != null && datastores.getVehicleUserInfo().getVehicleInfo()
					.getRegistrationNumber() != null) {
				tv_carnum.setText(datastores.getVehicleUserInfo()
						.getVehicleInfo().getRegistrationNumber());
			}
			if (datastores.getVehicleUserInfo() != null && datastores.getVehicleUserInfo().getUserInfo() != null && datastores.getVehicleUserInfo().getUserInfo().getContact() != null) { 
				// Only the first phone number in the contact's list is shown.
				if (datastores.getVehicleUserInfo().getUserInfo().getContact() != null && datastores.getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers() != null&&!datastores.getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().isEmpty()&&datastores.getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().get(0).getNumber()!=null) {
				    tv_call_relation.setText(datastores.getVehicleUserInfo()
						        .getUserInfo().getContact().getPhoneNumbers().get(0)
						        .getNumber());
			   }
	}

		}

	}

	@Override
	public void sendRequest() {
		// Example: mStrCarNum "京A12345" with tvcarnum null or "京B00000" sends; an empty mStrCarNum
		// asks the user to edit the plate; an equal value is rejected.
		if (!TextUtils.isEmpty(mStrCarNum) && !mStrCarNum.equals(tvcarnum)) {
			showProgressDialog();
			// The phone is read at send time and kept so update() can write it into the DataStore
			// once the request succeeds.
			mStrPhone = tv_call_relation.getText().toString();
			requestEntryIF.sendUpdateUserVehicleInfo(mStrPhone, mStrCarNum);
		} else if (TextUtils.isEmpty(mStrCarNum)) {
			ToastUtil.show("请编辑车牌号！");
		} else {
			ToastUtil.show("设置的车牌号与原车牌号相同！");
		}
	}

	@Override
	public void sendStatusRequest() {
	}

	/**
	 * 初始化车牌号选择POPwindow
	 */
	private void initCarNumberPop() {
		// The popup and its views are rebuilt on every show, with an empty text, so it starts on the
		// province grid. The adapter is kept and refilled from mCarNum1.
		mCarPop = new PopupWindow(getActivity());

		View fillCarNumView = getActivity().getLayoutInflater().inflate(
				R.layout.fill_car_number_pop, null);

		mCarPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mCarPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is set along with focusable and outside-touchable, so a touch
		// outside the popup closes it.
		mCarPop.setBackgroundDrawable(new BitmapDrawable());
		mCarPop.setFocusable(true);
		mCarPop.setOutsideTouchable(true);
		mCarPop.setContentView(fillCarNumView);

		mParentLayout = (RelativeLayout) fillCarNumView
				.findViewById(R.id.car_pop_parent);
		mCarNumLayout = (LinearLayout) fillCarNumView
				.findViewById(R.id.car_pop_layout);
		mCarNumGridView = (GridView) fillCarNumView
				.findViewById(R.id.car_pop_gridview);
		mCPopSureView = (TextView) fillCarNumView
				.findViewById(R.id.car_pop_sure);
		mCPopTextView = (EditText) fillCarNumView
				.findViewById(R.id.car_pop_text_view);
		mCPopBottomView = (TextView) fillCarNumView
				.findViewById(R.id.car_pop_bottom);
		// The watcher switches the grid between the two arrays as the text length changes.
		mCPopTextView.addTextChangedListener(mNumberWatcher);
		// The cursor is hidden because all input comes from the grid.
		mCPopTextView.setCursorVisible(false);
		mParentLayout.setOnClickListener(this);
		mCPopSureView.setOnClickListener(this);

		// 处理输入键盘输入的事件
		listenGridViewClick();

		if (mNumberAdapter == null) {
			mNumberAdapter = new YYCCarNumberAdapter(getActivity());
		}
		// Every rebuild starts on the province grid, matching the empty text field.
		mNumberType = 1;
		mNumberAdapter.setCarNumberData(mCarNum1, mNumberType);
		mCarNumGridView.setAdapter(mNumberAdapter);
	}

	/**
	 * Reacts to the plate text length: 1 character moves to the letter grid, 0 returns to the
	 * province grid, and more than 7 drops the extra character.
	 */
	private TextWatcher mNumberWatcher = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void afterTextChanged(Editable s) {
			// Example: tapping 京 on an empty field gives length 1, so message 1 is posted and the
			// letter grid is shown next.
			if (s.length() == 1) {
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessage(msg);
			} else if (s.length() == 0) {
				Message msg = new Message();
				msg.what = 0;
				mHandler.sendMessage(msg);
			} else if (s.length() > 7) {
				// Deletes the character at index 7, the one just added past the 7-character limit;
				// setText fires the watcher again with length 7, which matches no branch.
				s.delete(7, 8);
				mCPopTextView.setText(s);
			}

		}
	};

	/**
	 * The grid is swapped through messages posted to this handler, not from inside
	 * afterTextChanged.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		// Overrides dispatchMessage: message 1 selects the letter grid and hides the bottom view;
		// any other value selects the province grid and shows it.
		public void dispatchMessage(Message msg) {
			if (mNumberAdapter == null) {
				mNumberAdapter = new YYCCarNumberAdapter(getActivity());
			}
			if (msg.what == 1) {
				mCPopBottomView.setVisibility(View.GONE);
				mNumberType = 2;
				mNumberAdapter.setCarNumberData(mCarNum2, mNumberType);
			} else {
				mCPopBottomView.setVisibility(View.VISIBLE);
				mNumberType = 1;
				mNumberAdapter.setCarNumberData(mCarNum1, mNumberType);
			}
			// Setting the adapter again redraws the grid with the newly chosen array.
			mCarNumGridView.setAdapter(mNumberAdapter);
		};
	};

	// 处理输入键盘输入的事件
	private void listenGridViewClick() {
		mCarNumGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each tap appends the tapped cell's string to the current text, taking it from
				// the array that mNumberType names.
				String tempText = mCPopTextView.getText().toString();

				if (!TextUtils.isEmpty(tempText)) {

					if (mNumberType == 1) {
						tempText += mCarNum1[position];
					} else {
						tempText += mCarNum2[position];
					}

				} else {
					if (mNumberType == 1) {
						tempText = mCarNum1[position];
					} else {
						tempText = mCarNum2[position];
					}

				}

				mCPopTextView.setText(tempText);
				// 删除最后一个字符
				if (position == 41) {
					// Index 41 is the empty last cell of mCarNum2; appending "" changes nothing,
					// so this removes the previous character and acts as a delete key.
					Editable editable = mCPopTextView.getText();
					editable.delete(editable.length() - 1, editable.length());
					mCPopTextView.setText(editable);
				}

			}
		});
	}

	

	/**
	 * 展示车牌号弹出框
	 */
	private void showCarNumberPop() {
		// The popup is rebuilt before every show, so each edit starts from an empty field.
		initCarNumberPop();
		mCarNumLayout.startAnimation(AnimationUtils.loadAnimation(
				getActivity(), R.anim.pop_in));
		// The popup is anchored at the bottom of the fragment's root view.
		mCarPop.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 隐藏车牌号弹出框
	 */
	private void hideCarNumberPop() {
		// Resets the grid type so the next opening starts on provinces.
		mNumberType = 1;
		mCarNumLayout.startAnimation(AnimationUtils.loadAnimation(
				getActivity(), R.anim.pop_out));
		mCarPop.dismiss();
		mCarNumLayout.clearAnimation();
	}

	/**
	 * 设置车牌号
	 */
	private void settingCarNum() {
		// Together with the 7-character cap in mNumberWatcher, this means an accepted plate is
		// exactly 7 characters long. Only an accepted plate sets mStrCarNum, which sendRequest
		// relies on.
		if (mCPopTextView.getText().toString().length() < 7) {
			Toast.makeText(getActivity(), "请输入正确的车牌号!", Toast.LENGTH_SHORT).show();
		} else {
			// The popup closes before the accepted plate is stored and shown.
			hideCarNumberPop();
			mStrCarNum = mCPopTextView.getText().toString();
			tv_carnum.setText(mCPopTextView.getText().toString());

		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A tap on the popup's background area closes it without changing the plate.
		case R.id.car_pop_parent:
			hideCarNumberPop();
			break;
		// The confirm button validates the plate and, when accepted, applies it.
		case R.id.car_pop_sure:
			settingCarNum();
			break;
		default:
			break;
		}
	}

	/**
	 * Back handling from UserActivity shows the same save prompt as the title's left icon.
	 */
	@Override
	public void back() {
		backDialog();
		
	}
}
