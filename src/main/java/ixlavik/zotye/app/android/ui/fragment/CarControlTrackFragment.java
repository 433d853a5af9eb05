/*
 * Shows the vehicle's recent trips in a swipeable list and lets the user delete them. Once the
 * view is created, the fragment computes a start and end date window, checks connectivity, sends a
 * trip query and shows a progress dialog. When update receives a DataStore with a getTripList
 * transfer, the trips are sorted newest first, trips without a positive distance are dropped, and
 * the rest are bound to a new adapter. Swiping a row reveals one delete item. Confirming it sends
 * a delete request and records the row position. A later deleteTrip transfer removes that entry
 * from the shown list and refreshes the adapter.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.model.response.trip.TripListVO;
import ixlavik.zotye.app.android.model.response.trip.VehicleTripsResponseVO;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenu;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenuCreator;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenuItem;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenuListView;
import ixlavik.zotye.app.android.ui.adapter.CarTripAdapter;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;
import ixlavik.zotye.app.android.utils.UnitUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Observable;

public class CarControlTrackFragment extends BaseFragment{

	private SwipeMenuListView listView;
	private CarTripAdapter carTripAdapter;
	private TitleViews titleview;
	private ImageView mImageRight;
	private List<TripListVO> tripList;
	/**
	 * This instance is only used for connectivity checks; onResume gets the DataStore through
	 * NetworkManager.getInstance() instead.
	 */
	private NetworkManager netManager = new NetworkManager();

	public CarControlTrackFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.car_control_track,null);
		init(view);
		return view;
	}

	private void init(View view) {

		titleview = (TitleViews) view.findViewById(R.id.titleview);
		listView = (SwipeMenuListView) view.findViewById(R.id.pop_listview);
		
		mImageRight=(ImageView) view.findViewById(R.id.right_icon);
	}

	/**
	 * Both values are set once in onViewCreated and read by every sendRequest, so the refresh icon
	 * queries the same date window again.
	 */
	private String etStart = null;
	private String etEnd = null;

	/**
	 * count is the offset passed to DateUtil together with the current time to get etStart;
	 * dayCount is the offset then applied to etStart to get etEnd.
	 */
	int count = -3;

	private int dayCount = 3;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);

		
		// The right icon repeats the trip query when the network is connected; otherwise it only
		// shows a toast.
		mImageRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!netManager.isNetworkConnected()) {
					ToastUtil.show("请检查您的网络是否连接");
				} else {
					sendRequest();
					showProgressDialog();
				}	
				
			}
		});
		
		// The dates must be set before sendRequest below, since the request reads etStart and
		// etEnd.
		etStart = DateUtil.getPaddingDatesBeforeCurrent(
				DateUtil.getCurrentLongTime(), count);
		etEnd = DateUtil.getPaddingDatesBeforeCurrent(etStart, dayCount);
		if (!netManager.isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
		} else {
			sendRequest();
			showProgressDialog();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The data argument is null, so the switch in update is skipped and only super.update runs
		// with the shared DataStore.
		update(NetworkManager.getInstance().getDataStore(), null);

	}

	@Override
	public void notifyStatusChange(VehicleStatus vehicleStatus) {

	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				case getTripList:
					dismissProgressDialog();
					
					// The swipe menu and its listeners are installed again on every trip list
					// result.
					createSwipeMenu();
					VehicleTripsResponseVO tripsVO = dataStore
							.getVehicleTrip();

					// On an empty list tripList is still replaced, but showList is skipped, so the
					// list view keeps whatever adapter it already had.
					if (tripsVO != null && tripsVO.getList() != null) {
						tripList = tripsVO.getList();

						if (tripsVO.getList().size() > 0) {
							showList(tripList);
						}
					}
					
						
					break;
				case deleteTrip:
					ToastUtil.show("删除成功！");
					
					// This is the int overload, so it removes by index: the row position stored
					// when the user confirmed the delete.
					mFinaltrip.remove(mDeletePosition);
					
					if (mFinaltrip.size() >= 0) {
						// If no adapter exists yet, a new one is created here so the shortened
						// list can still be bound.
						if (carTripAdapter == null) {
							carTripAdapter = new CarTripAdapter(
									getActivity());
						}
						carTripAdapter.setTripList(mFinaltrip);
						carTripAdapter.notifyDataSetChanged();
					}
					break;
				default:
					break;
				}
			}
		}

	}

	private List<TripListVO> mFinaltrip;
	private void showList(List<TripListVO> tripList) {

		// The list from the response is sorted in place. For example, with trips starting at 09:00
		// and 15:00 on the same day, compare(09:00, 15:00) returns 15:00.compareTo(09:00) > 0, so
		// the 15:00 trip comes first.
		Collections.sort(tripList, new Comparator<TripListVO>() { // 这段代码按照时间维度进行了排序。从近到远

					@Override
					public int compare(TripListVO trip1, TripListVO trip2) {
						Date date1 = DateUtil.stringToDate(trip1.getStartTime());
						Date date2 = DateUtil.stringToDate(trip2.getStartTime());
						
						return date2.compareTo(date1);
					}
				});

		// A fresh list is built on each call, and list view positions index into it rather than
		// into tripList.
		mFinaltrip = new ArrayList<TripListVO>();
		for (int j = 0; j < tripList.size(); j++) {
			// Trips without a distance, or whose distance parses to zero or less, are dropped from
			// the shown list. A distance that is not a number makes parseDouble throw
			// NumberFormatException.
			if(tripList.get(j).getDistance()!=null && Double.parseDouble(tripList.get(j).getDistance())>0){
			mFinaltrip.add(tripList.get(j));}
		}

			// Each result replaces the previous adapter instead of updating it.
			carTripAdapter = new CarTripAdapter(getActivity());
			carTripAdapter.setTripList(mFinaltrip);
			
		listView.setAdapter(carTripAdapter);

	}

	@Override
	public void noDataStatus() {
	}

	@Override
	public void sendRequest() {
		
		// The answer does not come back here; it arrives later through update as a getTripList
		// transfer.
		requestEntryIF.sendGetTripQueryRequest(etStart, etEnd);
	}

	@Override
	public void sendStatusRequest() {
		requestEntryIF.sendGetVehicleStatusRequest();
	}

	@Override
	public void beginRunDashboardPostDelayed(CharSequence message) {
		runDashboardPostDelayed(message);
	}
	
	/**
	 * Set only when the user confirms a delete, and read when the deleteTrip result arrives; any
	 * delete result that arrives in between uses the latest value.
	 */
	private int mDeletePosition;
	private void createSwipeMenu() {
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getActivity());
				// The single item is a grey block, 100dp wide and 92dp tall, with its sizes
				// converted to pixels for the current screen.
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xC9,
						0xC9, 0xCE)));
				deleteItem.setWidth(UnitUtil.dp2px(getActivity(), 100));
				deleteItem.setHeight(UnitUtil.dp2px(getActivity(), 92));
				deleteItem.setTitle("删除轨迹");
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(Color.WHITE);
				deleteItem.setMarginTop(UnitUtil.dp2px(getActivity(), 11));
				deleteItem.setMarginLeft(UnitUtil.dp2px(getActivity(), 0));
				deleteItem.setMarginRight(UnitUtil.dp2px(getActivity(), 2));
				menu.addMenuItem(deleteItem);
			}
		};
		listView.setMenuCreator(creator);

		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu,
					final int index) {
				switch (index) {

				// The creator adds only one item, so index 0 is always the delete item.
				case 0:
					AlertDialog.Builder builder = new AlertDialog.Builder(
							getActivity());
					builder.setTitle("删除轨迹");
					builder.setMessage("确认删除这条轨迹么？");
					builder.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// the list shows the filtered trips, so the position refers to mFinaltrip
									String startTime = mFinaltrip.get(position)
											.getStartTime();
									String tripId = mFinaltrip.get(position)
											.getTripId();

									// The trip id is parsed as a long; an id that is not a number
									// throws NumberFormatException before any request is sent and
									// before the position is stored.
									requestEntryIF.sendTripDelRequest(
											Long.parseLong(tripId), startTime);
									
									mDeletePosition = position;
									
								}

							});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

					AlertDialog deleteDialog = builder.create();
					deleteDialog.show();
					break;

				}
				return false;
			}
		});

		listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

			@Override
			public void onSwipeStart(int position) {
			}

			@Override
			public void onSwipeEnd(int position) {
			}
		});

	}

	
}
