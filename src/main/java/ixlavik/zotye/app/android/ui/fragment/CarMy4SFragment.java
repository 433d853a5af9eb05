/*
 * Shows the user's saved 4S shops in a swipe-menu list and lets them refresh, open, set as default
 * or delete entries. On resume, sendRequest asks requestEntryIF for the list. The reply comes back
 * through update as a getMy4sList transfer, which rebuilds mycarlist from the JSON payload and
 * reorders it with changeList. The adapter is built on that same mycarlist instance, so every
 * change is made in place and then followed by notifyDataSetChanged. Setting a default leads to a
 * changeMy4s transfer, which fetches the list again; the flag mIsShowToast links a manual refresh
 * to the toast shown when its reply arrives.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.MyCar4SShop;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenu;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenuCreator;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenuItem;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenuListView;
import ixlavik.zotye.app.android.ui.Car4sDetailActivity;
import ixlavik.zotye.app.android.ui.CarFind4SShopActivity;
import ixlavik.zotye.app.android.ui.CarRecommend4SShopActivity;
import ixlavik.zotye.app.android.ui.adapter.ListViewAdapter;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.ToastUtil;
import ixlavik.zotye.app.android.utils.UnitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarMy4SFragment extends BaseFragment{  
	private RelativeLayout tv_find_4s_shop,tv_recommend_4s_shop;
	private SwipeMenuListView listView;
	/**
	 * Shared with the adapter and indexed by list position in the item and swipe-menu callbacks,
	 * so it must be mutated in place and never reassigned.
	 */
	private List<MyCar4SShop> mycarlist = new ArrayList<MyCar4SShop>();
	private TitleViews titleview;
	private View viewItem;
	private TextView showText4s;
	private ImageView mImageView;
	private ListViewAdapter adapter;
	/**
	 * Set only by the refresh icon, so that only a refresh the user asked for shows the completion
	 * toast; the reply clears it.
	 */
	private boolean mIsShowToast;
	private ImageView miv_right;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent; init must run before onViewCreated, which uses the views it
		// looks up.
		View view= inflater.inflate(R.layout.car_my4s, null);
		init(view);
		return view;
	}
	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		tv_find_4s_shop =(RelativeLayout)view.findViewById(R.id.tv_find_4s_shop);
		tv_recommend_4s_shop =(RelativeLayout)view.findViewById(R.id.tv_recommend_4s_shop);
		listView = (SwipeMenuListView) view.findViewById(R.id.listview_4s);
		miv_right=(ImageView) view.findViewById(R.id.right_icon);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		final NetworkManager netManager = new NetworkManager();
		miv_right.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Checks the network captured in the local netManager; sendRequest checks a
				// separate netManager field.
				if (!netManager.isNetworkConnected()) {
					ToastUtil.show("请检查您的网络是否连接");
				}else{
					mIsShowToast = true;
					sendRequest();
				}
			}
		});
		adapter = new ListViewAdapter(getActivity(), mycarlist);
		listView.setAdapter(adapter);
		tv_find_4s_shop.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(getActivity(),CarFind4SShopActivity.class);
				startActivity(intent);
			}
		});
		tv_recommend_4s_shop.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(getActivity(),CarRecommend4SShopActivity.class);
				startActivity(intent);
			}
		});
		// Title clicks go to this fragment's own click handling.
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
		// Runs after the views and adapter are set, because it configures listView's menu and
		// listeners.
		createSwipeMenu();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Called with null data, so only super.update and the DataStore cast run; the list itself
		// is loaded by the sendRequest that follows.
		update(NetworkManager.getInstance().getDataStore(), null);	
		sendRequest();
	}
	@Override
	public void update(Observable obserable, Object data) {
		super.update(obserable, data);
		if (obserable instanceof DataStore) {
			DataStore dataStore = (DataStore) obserable;
			if (data != null) {
	           if (data instanceof DataStore.TransferData) {
				 DataStore.TransferData transferData = (DataStore.TransferData) data;
			     switch (transferData.type) {
				   case getMy4sList:
					   dismissProgressDialog();
					   if (mIsShowToast) {
						   mIsShowToast = false;
						   ToastUtil.show("刷新完毕！");
					   }
					   // Clears before parsing so that a fresh reply replaces the rows instead of
					   // adding to them.
					   mycarlist.clear();
					   String jsonStr = transferData.model.getPayload();
						try {
							// The payload is a JSON object whose "datalist" value is read as a
							// string and then parsed again as an array.
							String datalist = new JSONObject(jsonStr).getString("datalist");
							JSONArray ja = new JSONArray(datalist);
							for (int i = 0; i < ja.length(); i++) {
								JSONObject o = (JSONObject) ja.get(i);
								MyCar4SShop carShop = new MyCar4SShop();
								// Every field is read with a strict getter, so one missing key
								// throws and the catch below skips the reorder and the adapter
								// refresh.
								carShop.setId(o.getInt("id"));
								carShop.setAddress(o.getString("address"));
								carShop.setIsDefault(o.getBoolean("isDefault"));
								carShop.setLatitude(o.getString("latitude"));
								carShop.setLongitude(o.getString("longitude"));
								carShop.setName(o.getString("name"));
								carShop.setPhone(o.getString("phone"));
								carShop.setRecommend(o.getString("recommend"));
								carShop.setRemark(o.getString("remark"));
								mycarlist.add(carShop);
							}
							changeList(mycarlist);
							// Set again on each reply; the listener looks up the row in mycarlist,
							// so it sees the reordered list.
							listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									MyCar4SShop shop = mycarlist.get(position);
									Intent intent = new Intent();
									Bundle bundle = new Bundle();
									bundle.putSerializable("car4sdetailentity", shop);
									// The detail screen gets the whole shop as a Serializable plus
									// a fixed true flag under "isTrue".
									bundle.putBoolean("isTrue", true);
									intent.putExtras(bundle);
									intent.setClass(getActivity(),Car4sDetailActivity.class);
									getActivity().startActivity(intent);
								}
								
							});
							adapter.notifyDataSetChanged();
						}catch (Exception e) {
							e.printStackTrace();
						}
					   break;
                   // Sent after a shop is made default; fetching again brings back the new default
                   // flags, which changeList then moves to the top.
                   case changeMy4s:
                	   sendRequest();
                	   break;
			      default:
				      break;
			    }
			 }
	        }
		}
	}
	@Override
	public void notifyStatusChange(VehicleStatus status) {
	}
	@Override
	public void noDataStatus() {
	}
	@Override
	public void sendRequest() {
        if (!netManager.isNetworkConnected()) {
		   ToastUtil.show("请检查您的网络是否连接");
		}else{
			// The progress dialog shown next is closed in update when the getMy4sList reply
			// arrives.
			requestEntryIF.sendGetMy4sList();
			showProgressDialog();
		}
	}
	@Override
	public void sendStatusRequest() {
	      requestEntryIF.sendGetVehicleStatusRequest();
	}
	@Override
	public void beginRunDashboardPostDelayed(CharSequence message) {
		super.runDashboardPostDelayed(message);
	}
	private void createSwipeMenu() {
		// create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// Menu items are added in order, so this one is index 0 and the delete item below
				// is index 1 in onMenuItemClick.
				SwipeMenuItem setItem = new SwipeMenuItem(
						getActivity().getApplicationContext());
				setItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
				// Widths differ, 90dp for this item and 70dp for delete, both 60dp high and 10dp
				// below the row top.
				setItem.setWidth(UnitUtil.dp2px(getActivity(), 90));
				setItem.setHeight(UnitUtil.dp2px(getActivity(), 60));
				setItem.setTitle("设为默认");
				setItem.setTitleSize(16);
				setItem.setTitleColor(Color.WHITE);
				setItem.setMarginTop(UnitUtil.dp2px(getActivity(), 10));
				menu.addMenuItem(setItem);
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getActivity().getApplicationContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(201, 201,
						206)));
				deleteItem.setWidth(UnitUtil.dp2px(getActivity(), 70));
				deleteItem.setHeight(UnitUtil.dp2px(getActivity(), 60));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(16);
				deleteItem.setMarginTop(UnitUtil.dp2px(getActivity(), 10));
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		listView.setMenuCreator(creator);

		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu,
					int index) {
				switch (index) {
				case 0:
						// Sends only the request and leaves the list as it is; the changeMy4s
						// reply in update starts the reload.
						requestEntryIF.sendChangeMy4s(mycarlist.get(position).getId());	
					break;
				case 1:
				// position is final so the dialog callback can read it later.
				final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("删除4S店");
				builder.setMessage("确认删除这个4S店么？");
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						requestEntryIF.sendDeleteMy4S(mycarlist.get(position).getId());
		    	    	// Removes the row locally right after sending the delete, so the list
		    	    	// updates without a reload.
		    	    	mycarlist.remove(position);
		    	    	adapter.notifyDataSetChanged();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
				break;
				}
				// Returns false from every branch.
				return false;
			}
		});

		listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

			@Override
			public void onSwipeStart(int position) {
				Log.i("zzzzzzzzzzzzzzzzzzzzzzzzz", "postion:" + position);
			}

			@Override
			public void onSwipeEnd(int position) {
				Log.i("zzzzzzzzzzzzzzzzzzzzzzzzz", "postion:" + position);
			}
		});
	}
	/**
	 * Moves shops with isDefault true to the front and keeps the relative order inside each group;
	 * for example [A(false), B(true), C(false)] becomes [B, A, C].
	 */
	private void changeList(List<MyCar4SShop> list){
		List<MyCar4SShop> defaultShops = new ArrayList<MyCar4SShop>();
		List<MyCar4SShop> otherShops = new ArrayList<MyCar4SShop>();
		// An empty list is left untouched.
		if(list.size()>0){
			// The input is mycarlist itself, so entries are copied into the two temporary lists
			// before mycarlist is cleared; clearing first would lose them.
			for(int i=0;i<list.size();i++){
				if(list.get(i).getIsDefault()==true){
					defaultShops.add(list.get(i));
				}else{
					otherShops.add(list.get(i));
				}
			}
			mycarlist.clear();
			mycarlist.addAll(defaultShops);
			mycarlist.addAll(otherShops);
		}
	}
}
