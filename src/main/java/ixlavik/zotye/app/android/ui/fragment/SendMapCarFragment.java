/*
 * Shows a map of places handed in by the launching activity's Intent (a list of POIs, one POI, the
 * car's position, a saved destination or a 4S shop) and lets the user send the chosen place to the
 * car or save it as a common destination. onCreateView reads the extras, builds the map through
 * init and setUpMap, then asks requestEntryIF for the destination list. DataStore answers arrive
 * in update, which fills that list, confirms an added destination or shows the send-to-car status,
 * and dismisses the progress dialog each send or add opened. A keyword search runs asynchronously
 * and its result in onPoiSearched opens SendToCarDestinationSearch. The embedded MapView gets each
 * lifecycle event forwarded from the fragment.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.dao.HistoryNote;
import ixlavik.zotye.app.android.entity.Find4sCarShop;
import ixlavik.zotye.app.android.entity.FoodEntity;
import ixlavik.zotye.app.android.entity.ParkEntity;
import ixlavik.zotye.app.android.model.response.poi.Destination;
import ixlavik.zotye.app.android.model.response.poi.PositionVO;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.SendToCarDestinationSearch;
import ixlavik.zotye.app.android.ui.adapter.AutoTextAdapter;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.MapUtil;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Registers itself as the map's drag, load, marker-click, info-window-click and
 * info-window-adapter listener in setUpMap; those callbacks do nothing or return defaults, so the
 * real work sits in the click listeners, update, onTextChanged and onPoiSearched.
 */
public class SendMapCarFragment extends BaseFragment implements AMap.OnInfoWindowClickListener, AMap.OnMarkerDragListener,
		PoiSearch.OnPoiSearchListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, TextWatcher {

	private View view;
	private PoiItem poiItem;
	private PoiResult poiResult;
	private PoiSearch.Query query;
	private PoiSearch poiSearch;
	/**
	 * Page index for the keyword search; reset to 0 by each new search.
	 */
	private int currentPage = 0;
	private String searchTitle;
	private ArrayList<PoiItem> poiItems;
	private Button btn_send_to_car_next;
	private MapView mapView;
	private View map_view;
	private AMap aMap;
	private String serachStr;
	/**
	 * Car-position marker; set only when both a POI list and a position were passed, and the
	 * recenter button does nothing while it is null.
	 */
	private Marker marker;
	private ImageView send_to_car_back;
	private PositionVO position;
	private Boolean boo;
	private Destination destination;
	private HistoryNote mHistoryNote;
	/**
	 * Latest destination list from DataStore; stays null until the first getDestinationList
	 * update, and the common-place listener that reads it is attached only then.
	 */
	List<Destination> lis;
	private Boolean alreadySaved = true;
	private View viewPop;
	private LinearLayout linear_call;
	private PopupWindow popupwindow;
	/**
	 * Address text rebuilt before each send or add; the request that follows reads it, so the
	 * rebuild must come first.
	 */
	StringBuffer sb;
	private int width;// 屏幕宽度
	private int height;// 屏幕高度
	private AlertDialog dialog;// 停车场添加返回值dialog
	private ImageView iv_dialog_car_park_send_to_car_close;// 爱车查询dialog关闭按钮
	private ImageView iv_dialog_car_park_send_to_car_right;// 爱车查询dialog添加成功对号
	private TextView tv_dialog_send_to_car_text;// 爱车查询dialog判断信息
	private NetworkManager netManager = new NetworkManager();
	private Find4sCarShop find4scarshop;// 4S店搜索地址接口
	private ImageView imgbtn_mapcenter;// 返回定位图标
	private List<Tip> listTip;
	private Marker mMarker;
	private Marker myMarker;
	private LatLng latlng;
	private LatLng mLatlng;
	private LatLng myLatlng;
	private UiSettings mUiSettings;
	private Boolean gvBoolean = false;
	/**
	 * Only whether this is null matters to the next button; an absent extra leaves it null.
	 */
	private Boolean mBoo = false;
	private Boolean mBooSend = true;
	Destination des = new Destination();// 目的地对象
	private Button btn_alert_dialog_address;
	private String hideAcode = "";
	private LinearLayout linear_park_car_common_place;
	private ImageView img_success;
	private FoodEntity foodEntity;
	private TextView tv_success_text;
	private String mGoHome;
	private String mGoCompany;
	private ParkEntity parkentity;
	/**
	 * Set only when a POI is saved into an empty destination list; the call item checks it for
	 * null.
	 */
	private String mPhoneNum;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.send_to_car_listing_unit, null);
		// All extras are optional; any that are absent stay null and the null checks in setUpMap
		// and the click listeners decide what is drawn and sent.
		poiItems = getActivity().getIntent().getParcelableArrayListExtra("poiList");
		poiItem = getActivity().getIntent().getParcelableExtra("poiItem");
		position = (PositionVO) getActivity().getIntent().getSerializableExtra("position");
		destination = (Destination) getActivity().getIntent().getSerializableExtra("destination");
		find4scarshop = (Find4sCarShop) getActivity().getIntent().getSerializableExtra("carfindfours");
		gvBoolean = (Boolean) getActivity().getIntent().getSerializableExtra("gvboolean");
		boo = (Boolean) getActivity().getIntent().getSerializableExtra("boo");
		mBoo = (Boolean) getActivity().getIntent().getSerializableExtra("mBoo");
		mBooSend = (Boolean) getActivity().getIntent().getSerializableExtra("mBooSend");
		serachStr = getActivity().getIntent().getStringExtra("serachStr");

		map_view = view.findViewById(R.id.map_view);
		mapView = (MapView) map_view.findViewById(R.id.mapsView);
		// The MapView must get onCreate before init calls getMap in setUpMap.
		mapView.onCreate(savedInstanceState);
		mHistoryNote = new HistoryNote(getActivity());
		// init must run before the list request, because the answer reaches addDestina through
		// update and attaches listeners to popup views that init creates.
		init();
		requestEntryIF.sendGetDestinationList();
		return view;
	}

	private void init() {
		send_to_car_back = (ImageView) view.findViewById(R.id.send_to_car_back);
		btn_send_to_car_next = (Button) view.findViewById(R.id.btn_send_to_car_foot_category_unit);
		imgbtn_mapcenter = (ImageView) view.findViewById(R.id.imgbtn_mapcenter);
		btn_alert_dialog_address = (Button) view.findViewById(R.id.btn_alert_dialog_address);
		// Inflated once and reused by every PopupWindow that initmPopupWindowView creates.
		viewPop = getActivity().getLayoutInflater().inflate(R.layout.car_dialog_address, null, false);
		final WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		// Screen size in pixels, used only to size and place the address popup.
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();

		linear_park_car_common_place = (LinearLayout) viewPop.findViewById(R.id.linear_park_car_common_place);
		linear_call = (LinearLayout) viewPop.findViewById(R.id.linear_call);
		setUpMap();
	}

	// 向地图上标注
	private void setUpMap() {
		// Guard so the map settings and listeners are set once, even if setUpMap runs again.
		if (aMap == null) {
			aMap = mapView.getMap();
			mUiSettings = aMap.getUiSettings();
			mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
			mUiSettings.setZoomControlsEnabled(true);
			mUiSettings.setCompassEnabled(true);
			mUiSettings.setMyLocationButtonEnabled(false);
			aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
			aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
			aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
			aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
			aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
		}
		// POI markers are numbered from 1 in list order; the car marker is added only when such a
		// list exists.
		if (poiItems != null && poiItems.size() > 0) {
			for (int i = 0; i < poiItems.size(); i++) {
				drawMarker(poiItems.get(i), i);
			}
			if (position != null) {
				latlng = new LatLng(position.getLatitude(), position.getLongitude());
				// Stored positions go through MapUtil.transformFromWGSToGCJ before plotting, while
				// POIs from the AMap search are plotted with convertToLatLng alone.
				latlng = MapUtil.transformFromWGSToGCJ(latlng);
				marker = aMap.addMarker(new MarkerOptions().position(latlng)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_round)).draggable(false));
				marker.setTitle("爱车位置");
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 12));
			}
		}
		// Each block below moves the camera again, so the last source present wins at zoom 12. The
		// winner is the 4S shop, else the destination, else the single POI, else the car position.
		if (poiItem != null) {
			drawMarker(poiItem, 0);
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MapUtil.convertToLatLng(poiItem.getLatLonPoint()), 12));
		}

		// Latitude and longitude are strings here; Double.parseDouble throws NumberFormatException
		// if either is not numeric.
		if (destination != null && destination.getLatitude() != null && destination.getLongitude() != null) {
			myLatlng = new LatLng(Double.parseDouble(destination.getLatitude()), Double.parseDouble(destination
					.getLongitude()));
			myLatlng = MapUtil.transformFromWGSToGCJ(myLatlng);
			myMarker = aMap.addMarker(new MarkerOptions().position(myLatlng)// 显示当前目的地图标
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi)).draggable(false));
			myMarker.setTitle(destination.getName());
			myMarker.setSnippet(destination.getAddress());
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myMarker.getPosition(), 12));
		}

		// Unlike the destination, the shop's coordinate strings are parsed with no null check, so
		// both must be present.
		if (find4scarshop != null) {
			mLatlng = new LatLng(Double.parseDouble(find4scarshop.getLatitude()), Double.parseDouble(find4scarshop
					.getLongitude()));
			mLatlng = MapUtil.transformFromWGSToGCJ(mLatlng);
			mMarker = aMap.addMarker(new MarkerOptions().position(mLatlng)// 显示当前目的地图标
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi)).draggable(false));
			mMarker.setTitle(find4scarshop.getName());
			mMarker.setSnippet(find4scarshop.getLocation());
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMarker.getPosition(), 12));
		}
	}

	// 添加单个marker
	private void drawMarker(PoiItem poiItem, int num) {
		// Plain POI markers cannot be dragged; the title carries a 1-based number, so index 0 and
		// title "Park" give "1.Park", and the snippet comes from the POI's own snippet.
		Marker marker = aMap.addMarker(new MarkerOptions()
				.position(MapUtil.convertToLatLng(poiItem.getLatLonPoint()))
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi)).draggable(false));
		marker.setTitle(new StringBuilder(String.valueOf(num + 1)).append(".").append(poiItem.getTitle()).toString());
		StringBuffer sb = new StringBuffer();
		if (!StringUtil.isNullOrEmpty(poiItem.getTel())) {
			sb.append("电话：" + poiItem.getTel() + "\n");
		}
		sb.append("地址：");
		if (!StringUtil.isNullOrEmpty(poiItem.getProvinceName())) {
			sb.append(poiItem.getProvinceName() + "-");
		}
		if (!StringUtil.isNullOrEmpty(poiItem.getCityName())) {
			sb.append(poiItem.getCityName() + "-");
		}
		if (!StringUtil.isNullOrEmpty(poiItem.getAdName())) {
			sb.append(poiItem.getAdName());
		}
		marker.setSnippet(poiItem.getSnippet());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The null check keeps an absent extra from unboxing; only an explicit true hides the
		// address button.
		if (gvBoolean != null && gvBoolean) {
			btn_alert_dialog_address.setVisibility(View.GONE);
		}
		Intent intent = getActivity().getIntent();
		foodEntity = (FoodEntity) intent.getSerializableExtra("foodentity");
		parkentity = (ParkEntity) intent.getSerializableExtra("parkentity");
		mGoHome = intent.getStringExtra("gohome");
		mGoCompany = intent.getStringExtra("gocompany");
		btn_alert_dialog_address.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any popup still showing is closed first, so one popup is visible at a time.
				if (popupwindow != null && popupwindow.isShowing()) {
					popupwindow.dismiss();
				}
				initmPopupWindowView();
			}
		});

		imgbtn_mapcenter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Recenters on the car marker but keeps the user's current zoom level.
				if (marker != null && marker.getPosition() != null) {
					aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), aMap.getCameraPosition().zoom));
				}
			}
		});

		send_to_car_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();

			}
		});

		btn_send_to_car_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any non-null mBoo sends the POI, if there is one, whether its value is true or
				// false.
				if (mBoo != null && poiItem != null) {
					if (poiItem != null) {
						drawMarker(poiItem, 0);
						// Address is joined as province-city-district, skipping empty parts:
						// "Zhejiang", "Hangzhou", "Xihu" give "Zhejiang-Hangzhou-Xihu", and an
						// empty city gives "Zhejiang-Xihu".
						sb = new StringBuffer();
						if (!StringUtil.isNullOrEmpty(poiItem.getProvinceName())) {
							sb.append(poiItem.getProvinceName() + "-");
						}
						if (!StringUtil.isNullOrEmpty(poiItem.getCityName())) {
							sb.append(poiItem.getCityName() + "-");
						}
						if (!StringUtil.isNullOrEmpty(poiItem.getAdName())) {
							sb.append(poiItem.getAdName());
						}
					}

					String lat = new StringBuilder(String.valueOf(poiItem.getLatLonPoint().getLatitude())).toString();
					String lng = new StringBuilder(String.valueOf(poiItem.getLatLonPoint().getLongitude())).toString();
					// When offline only a toast appears; no request is sent and no progress dialog
					// opens.
					if (!netManager.isNetworkConnected()) {
						ToastUtil.show("请检查您的网络是否连接");
					} else {
						// Sends title, built address, phone, coordinates and the current time; the
						// sendToCar case in update later dismisses the progress dialog.
						requestEntryIF.sendPoiToCarRequest(poiItem.getTitle(), sb.toString(), poiItem.getTel(), new StringBuilder(
								String.valueOf(poiItem.getLatLonPoint().getLatitude())).toString(), new StringBuilder(
								String.valueOf(poiItem.getLatLonPoint().getLongitude())).toString(), DateUtil
								.getCurrentTime());
						showProgressDialog();
					}
				}
				// This branch is independent of the one above. When both mBoo and mBooSend are
				// non-null and a destination with coordinates exists, two send requests go out.
				if (destination != null && mBooSend != null && destination.getLatitude() != null
						&& destination.getLongitude() != null) {
					// Parsing then printing normalizes the number, so a stored "30.10" is sent as
					// "30.1".
					String latitude = new StringBuilder(String.valueOf(Double.parseDouble(destination.getLatitude())))
							.toString();
					String longitude = new StringBuilder(String
							.valueOf(Double.parseDouble(destination.getLongitude()))).toString();

					if (!netManager.isNetworkConnected()) {
						ToastUtil.show("请检查您的网络是否连接");
					} else {
						// Unlike the POI path, this request reuses the destination's own
						// createTime rather than the current time.
						requestEntryIF.sendPoiToCarRequest(destination.getName(), destination.getAddress(), destination.getPhone(),
								new StringBuilder(String.valueOf(Double.parseDouble(destination.getLatitude())))
										.toString(), new StringBuilder(String.valueOf(Double.parseDouble(destination
										.getLongitude()))).toString(), destination.getCreateTime());
						showProgressDialog();
					}
				}

			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each fragment lifecycle call is forwarded to the MapView so it can pause, resume, save
		// and release the map.
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void sendRequest() {
		super.sendRequest();

	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		Log.i("Main", "receive update notification");

		super.update(observable, data);
		// Only DataStore notifications are handled; any other Observable is ignored.
		if (observable instanceof DataStore) {
			// A DataStore notification without TransferData finishes the activity instead of
			// updating the screen.
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				DataStore store = (DataStore) observable;
				switch (transferData.type) {
				// Each list answer replaces lis and re-binds the popup listeners.
				case getDestinationList:
					addDestina(store.getDestinationList());// 查询目的地列表
					break;
				// After an add succeeds the list is fetched again, so the next duplicate check
				// sees the new entry.
				case addDestinationPoi:
					dismissProgressDialog();
					requestEntryIF.sendGetDestinationList();
					ToastUtil.show("添加目的地成功！");
					break;
				case sendToCar:
					dismissProgressDialog();
					// The status dialog appears only when both the status object and its service
					// status are present; the progress dialog is dismissed either way.
					if (store.getSendToCarServiceStatus() != null
							&& store.getSendToCarServiceStatus().getServiceStatus() != null) {
						showCategoryDialog(store.getSendToCarServiceStatus().getServiceStatus(), true);
					}
					break;
				default:
					break;
				}

			} else {
				getActivity().finish();
			}
		}
	}

	// 添加常用目的地
	private void addDestina(List<Destination> destinationList) {
		// The click listener reads lis when clicked, so a later list answer changes what it
		// checks.
		lis = destinationList;
		linear_park_car_common_place.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Refuses only when the list holds more than ten entries; a list of exactly ten
				// still lets the add go ahead.
				if (lis.size() > 10) {
					ToastUtil.show("只能添加10个目的地");
				} else {
					// With an empty list the POI is added right away. The loop below is then
					// skipped and alreadySaved, set true below, adds it no second time.
					if (lis.size() == 0) {
						if (poiItem != null) {
							drawMarker(poiItem, 0);
							sb = new StringBuffer();
							if (!StringUtil.isNullOrEmpty(poiItem.getProvinceName())) {
								sb.append(poiItem.getProvinceName() + "-");
							}
							if (!StringUtil.isNullOrEmpty(poiItem.getCityName())) {
								sb.append(poiItem.getCityName() + "-");
							}
							if (!StringUtil.isNullOrEmpty(poiItem.getAdName())) {
								sb.append(poiItem.getAdName());
							}
							mPhoneNum = poiItem.getTel();
							// The local history record is written before the network check, so it
							// is kept even when offline and no server add is sent.
							mHistoryNote.inserthistorynote(new Destination(poiItem.getTitle(), sb.toString(), poiItem
									.getTel(), new StringBuilder(String.valueOf(poiItem.getLatLonPoint().getLatitude()))
									.toString(), new StringBuilder(String.valueOf(poiItem.getLatLonPoint()
									.getLongitude())).toString(), DateUtil.getCurrentTime()));
							if (!netManager.isNetworkConnected()) {
								ToastUtil.show("请检查您的网络是否连接");
							} else {
								requestEntryIF.sendAddDestination(poiItem.getTitle(), sb.toString(),
										poiItem.getTel(),
										new StringBuilder(String.valueOf(poiItem.getLatLonPoint().getLatitude()))
												.toString(), new StringBuilder(String.valueOf(poiItem.getLatLonPoint()
												.getLongitude())).toString(), DateUtil.getCurrentTime());
								showProgressDialog();
							}
						}
					}
					// Each click starts from "not found". An empty list (added above) or a missing
					// POI adds nothing below.
					alreadySaved = lis.size() == 0 || poiItem == null;
					// Compares the POI against each saved entry; drawMarker and the address
					// rebuild repeat on every pass with the same result.
					for (int j = 0; j < lis.size(); j++) {
						des = lis.get(j);
						if (poiItem != null) {
							drawMarker(poiItem, 0);
							sb = new StringBuffer();
							if (!StringUtil.isNullOrEmpty(poiItem.getProvinceName())) {
								sb.append(poiItem.getProvinceName() + "-");
							}
							if (!StringUtil.isNullOrEmpty(poiItem.getCityName())) {
								sb.append(poiItem.getCityName() + "-");
							}
							if (!StringUtil.isNullOrEmpty(poiItem.getAdName())) {
								sb.append(poiItem.getAdName());
							}
							if (des.getLatitude() != null && des.getLongitude() != null) {
								// Coordinates are compared as text: a stored "30.25" matches a POI
								// latitude of 30.25 because "" + 30.25 is "30.25", but a stored
								// "30.250" does not.
								if (des.getLatitude().equals("" + poiItem.getLatLonPoint().getLatitude()))// 经纬度相同的话地址肯定相同
								{
									if (des.getLongitude().equals("" + poiItem.getLatLonPoint().getLongitude())) {
										ToastUtil.show("目的地已存在");
										// A full match ends the loop with true; other entries
										// leave alreadySaved false.
										alreadySaved = true;
										break;
									}
								} else {
									// A latitude match whose longitude differs leaves alreadySaved
									// as the earlier entries set it.
									alreadySaved = false;
								}
							}
						}
					}
					// The POI is added only when no entry matched both its coordinates.
					if (!alreadySaved) {
						// Written to local history first, then sent to the server; offline, the
						// method returns after the toast with only the local record saved.
						mHistoryNote.inserthistorynote(new Destination(poiItem.getTitle(), sb.toString(), poiItem
								.getTel(),
								new StringBuilder(String.valueOf(poiItem.getLatLonPoint().getLatitude())).toString(),
								new StringBuilder(String.valueOf(poiItem.getLatLonPoint().getLongitude())).toString(),
								DateUtil.getCurrentTime()));
						if (!netManager.isNetworkConnected()) {
							ToastUtil.show("请检查您的网络是否连接");
							return;
						} else {
							requestEntryIF.sendAddDestination(poiItem.getTitle(), sb.toString(), poiItem.getTel(),
									new StringBuilder(String.valueOf(poiItem.getLatLonPoint().getLatitude()))
											.toString(), new StringBuilder(String.valueOf(poiItem.getLatLonPoint()
											.getLongitude())).toString(), DateUtil.getCurrentTime());
							showProgressDialog();
						}
					}
				}
			}
		});
		linear_call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// mPhoneNum is only set when a POI was added to an empty list, so in every other
				// case this shows the no-phone toast.
				if (mPhoneNum != null) {
					showCallDialog(R.string.prompt_call_service, "12345678900");
				} else {
					ToastUtil.show("暂时没有关于这里的电话");
				}

			}
		});
	}

	// ---------地图接口实现方法-------------------------
	@Override
	public void onMapLoaded() {

	}

	/**
	 * Returning false leaves the click to the map's default handling.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	/**
	 * Returning null from both getInfoContents and getInfoWindow keeps the map's default info
	 * window, which shows the title and snippet set on each marker.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {

		return null;
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * Empty text sends no request; otherwise trimmed text is sent for input tips with an empty
	 * city argument.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!StringUtil.isNullOrEmpty(s.toString())) {
			String newText = s.toString().trim();
			Log.i("txt", newText);
			Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {

				public void onGetInputtips(List<Tip> tipList, int rCode) {
					// On rCode 0 only tips with a non-empty adcode are kept in listTip, replacing
					// the earlier list.
					if (rCode == 0) {
						listTip = new ArrayList<Tip>();
						for (int i = 0; i < tipList.size(); i++) {
							if (!StringUtil.isNullOrEmpty(tipList.get(i).getAdcode())) {
								listTip.add(tipList.get(i));
							}
						}
						AutoTextAdapter aAdapter = new AutoTextAdapter(listTip, getActivity());
						aAdapter.notifyDataSetChanged();
					}
				}
			};
			Inputtips inputTips = new Inputtips(getActivity(), inputtipsListener);
			try {
				// A failed tips request is printed and ignored; no toast is shown.
				inputTips.requestInputtips(newText, "");
			} catch (AMapException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail item, int rCode) {
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// rCode 0 is treated as success; any other code shows the network error toast.
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {
				// Results are used only if they belong to the query stored by
				// doKeywordSearchQuery, so an answer to an older search is dropped.
				if (result.getQuery().equals(query)) {
					poiResult = result;
					int resultPages = poiResult.getPageCount();
					Log.v("test", "搜索到页数 = " + resultPages);
					ArrayList<PoiItem> poiItems = poiResult.getPois();
					List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
					if (poiItems != null && poiItems.size() > 0) {
						// With hits, the list screen gets the POIs, car position, keyword and page
						// count, and this activity finishes so back does not return here.
						Intent intent = new Intent(getActivity(), SendToCarDestinationSearch.class);
						Bundle bundle = new Bundle();
						bundle.putParcelableArrayList("poiList", poiItems);
						bundle.putSerializable("position", position);
						bundle.putString("searchKeyword", searchTitle);
						bundle.putInt("totalPage", resultPages);
						intent.putExtras(bundle);
						startActivity(intent);
						getActivity().finish();
					} else if (suggestionCities != null && suggestionCities.size() > 0) {
						showSuggestCity(suggestionCities);
					} else {
						ToastUtil.show(R.string.no_result);
					}
				}
			} else {
				ToastUtil.show(R.string.no_result);
			}
		} else {
			ToastUtil.show(R.string.error_network);
		}
		// Runs on every path, dropped results included, closing the dialog doKeywordSearchQuery
		// opened.
		dismissProgressDialog();
	}

	private void showSuggestCity(List<SuggestionCity> cities) {
		ToastUtil.show(getString(R.string.no_result));
	}

	/**
	 * Stores the query before starting the search, because onPoiSearched matches results against
	 * it; each search asks for page 0 with ten items per page.
	 */
	protected void doKeywordSearchQuery(String keyword) {
		searchTitle = keyword;
		showProgressDialog();
		currentPage = 0;
		query = new PoiSearch.Query(keyword, "", hideAcode);
		query.setPageSize(10);
		query.setPageNum(currentPage);

		poiSearch = new PoiSearch(getActivity(), query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	// ------------------地址弹窗-----------------
	private void initmPopupWindowView() {
		// Popup is a quarter of the screen each way and sits on the right edge, moved down by a
		// sixth of the height: 1080x1920 gives 270x480 with a 320 pixel offset.
		popupwindow = new PopupWindow(viewPop, width / 4, height / 4);
		popupwindow.setAnimationStyle(R.style.AnimationFadeDownToUp);
		popupwindow.showAtLocation(viewPop, Gravity.RIGHT, 0, height / 6);
	}

	/**
	 * Both icons dismiss through the dialog field, which is set before show, so the listeners read
	 * it only once it exists.
	 */
	public void showCarParkSendToCarDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View vv = View.inflate(getActivity(), R.layout.dialog_car_park_send_to_car, null);

		iv_dialog_car_park_send_to_car_close = (ImageView) vv.findViewById(R.id.iv_dialog_car_park_send_to_car_close);
		iv_dialog_car_park_send_to_car_right = (ImageView) vv.findViewById(R.id.iv_dialog_car_park_send_to_car_right);
		tv_dialog_send_to_car_text = (TextView) vv.findViewById(R.id.tv_dialog_send_to_car_text);
		tv_dialog_send_to_car_text.setText("添加成功!");
		iv_dialog_car_park_send_to_car_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		iv_dialog_car_park_send_to_car_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog = builder.create();
		dialog.setView(vv, 0, 0, 0, 0);
		dialog.show();

	}

}
