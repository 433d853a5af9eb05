/*
 * Shows the traffic violations recorded for the user's vehicle. On view creation, and on each tap
 * of the right icon, it checks connectivity, then sends the violation query and shows a progress
 * dialog. Results come back through update(Observable, Object) from the DataStore. While the
 * fragment is between onResume and onStop, update totals the fines and points, sorts the list
 * newest first, and binds it to the list view. Tapping a row opens the detail activity for that
 * violation.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.BreakRulesEntity;
import ixlavik.zotye.app.android.model.response.illegal.IllViolation;
import ixlavik.zotye.app.android.model.response.illegal.IllViolationResponse;
import ixlavik.zotye.app.android.model.response.illegal.IllViolationnInfo;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.CarBreakRulesDetailActivity;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Observable;

/**
 * 违章
 *
 */
public class BreakRulesFragment extends BaseFragment {

	private TitleViews titleview;
	private ListView break_listview;
	private TextView tv_breakRules, tv_count, tv_count_money;
	private BreakRulesAdapter breakRulesAdapter;
	private List<BreakRulesEntity> listRules;
	/**
	 * This instance is used only for connectivity checks; the plate number and the violation data
	 * come from the shared NetworkManager.getInstance() store.
	 */
	private NetworkManager netManager = new NetworkManager();
	private ImageView mRightImage;
	/**
	 * Set only by a manual refresh and cleared on the next getIllegalList update, so the
	 * completion toast appears once per tap and never after the initial load.
	 */
	private boolean mIsShowToast;
	/**
	 * Starts true, so notifications that arrive before the first onResume are ignored.
	 */
	private boolean isStop = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.send_to_car_break_rules_query,
				null);
		init(view);
		return view;
	}

	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		break_listview = (ListView) view.findViewById(R.id.break_listview);
		tv_breakRules = (TextView) view.findViewById(R.id.tv_breakRules);
		tv_count = (TextView) view.findViewById(R.id.tv_break_count);
		tv_count_money = (TextView) view.findViewById(R.id.tv_break_money);
		mRightImage = (ImageView) view.findViewById(R.id.right_icon);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		titleview.setOnClickListener(this);

		super.onViewCreated(view, savedInstanceState);
		// The initial query is sent only when the network is connected. Its response is drawn only
		// once onResume has cleared isStop.
		if (!netManager.isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
		} else {
			sendRequest();
			showProgressDialog();
		}

		mRightImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!netManager.isNetworkConnected()) {
					ToastUtil.show("请检查您的网络是否连接");
				} else {
					mIsShowToast = true;
					sendRequest();
					showProgressDialog();
				}
			}
		});

		// The chained getters require the DataStore to already hold vehicle user info with a
		// vehicle record.
		tv_breakRules.setText(NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo().getVehicleInfo().getRegistrationNumber());

		listRules = new ArrayList<BreakRulesEntity>();

	}

	@Override
	public void onResume() {
		super.onResume();
		isStop = false;
		// Passes null data, so nothing past super.update runs here; the list is only rebuilt by a
		// DataStore notification carrying TransferData.
		update(NetworkManager.getInstance().getDataStore(), null);
	}

	@Override
	public void onStop() {
		super.onStop();
		isStop = true;
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore && isStop == false) {
			DataStore dataStore = (DataStore) observable;
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				case getIllegalList:
					if(mIsShowToast){
						mIsShowToast = false;
						ToastUtil.show("刷新完毕！");
					}
					
					// The dialog is dismissed on every getIllegalList notification, even when the
					// response holds no violation list.
					dismissProgressDialog();
					
					if (dataStore != null
							&& dataStore.getIllViolations() != null) {
						IllViolation ill = dataStore.getIllViolations();
						if (ill != null
								&& ill.getViolation() != null
								&& ill.getViolation().getViolationResponse() != null
								&& ill.getViolation().getViolationResponse()
										.getViolationInfo() != null) {

							final IllViolationResponse illv = ill
									.getViolation().getViolationResponse();
							tv_count.setText("违章" + illv.getViolationInfo().size()+"次");
							// Count and degree are strings parsed as doubles, and a non-numeric
							// value throws. For example, counts "200" and "50" with degrees "3"
							// and "0" display "3分/250元". The int casts truncate, so 2.5 points
							// shows as 2.
							double totalMoney = 0;
							double totalPoints = 0;
							for (int k = 0; k < illv.getViolationInfo().size(); k++) {
								totalMoney += Double.parseDouble(illv.getViolationInfo()
										.get(k).getCount());
								totalPoints += Double.parseDouble(illv.getViolationInfo()
										.get(k).getDegree());
							}
							tv_count_money.setText((int)totalPoints + "分/" + (int)totalMoney
									+ "元");
							// newest violations first
							Collections
									.sort(ill.getViolation()
											.getViolationResponse()
											.getViolationInfo(),
											new Comparator<IllViolationnInfo>() {
												@Override
												public int compare(
														IllViolationnInfo lhs,
														IllViolationnInfo rhs) {
													// Each violation time must parse to a non-null Date,
													// or compareTo throws.
													Date d1 = DateUtil.stringToDate(lhs.getViolationTime());
													Date d2 = DateUtil.stringToDate(rhs.getViolationTime());
													// An earlier lhs sorts after rhs, which puts later
													// dates first; equal dates keep their order.
													return d2.compareTo(d1);
												}
											});
							// The adapter receives the same list object that was just sorted in
							// place, so row positions match indexes into illv.getViolationInfo().
							breakRulesAdapter = new BreakRulesAdapter(ill
									.getViolation().getViolationResponse()
									.getViolationInfo(), getActivity());
							break_listview.setAdapter(breakRulesAdapter);
							break_listview
									.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position,
												long id) {
											// Position indexes the same sorted list the adapter
											// shows, so the tapped row and the violation sent to
											// the detail screen agree.
											IllViolationnInfo violation = illv
													.getViolationInfo().get(
															position);
											Intent intent = new Intent(
													getActivity(),
													CarBreakRulesDetailActivity.class);
											// IllViolationnInfo must be Serializable or Parcelable
											// for this putExtra overload to accept it.
											intent.putExtra("breakRules",
													violation);
											startActivity(intent);
										}
									});
						}
					}

					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void sendRequest() {
		// Issues the violation query through the base class's request interface. This fragment
		// reacts only to getIllegalList notifications in update.
		requestEntryIF.sendGetIllegalRequest();
	}

	@Override
	public void beginRunDashboardPostDelayed(CharSequence message) {
		// Delegates directly to the base class's runDashboardPostDelayed with the same message.
		runDashboardPostDelayed(message);

	}
}
