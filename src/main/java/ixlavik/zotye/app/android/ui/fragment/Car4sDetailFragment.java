/*
 * Shows the details of a 4S shop taken from the host activity's Intent, either as a Data4SVO or as
 * a MyCar4SShop entity, and fills three text views from it. A toggle button switches between a
 * description panel and an AMap map with one marker at the shop. Other buttons send an add
 * request, push the shop's position to the car when the vehicle's service list allows it, or open
 * a call dialog. DataStore notifications arrive through update, which shows a result dialog or
 * popup. The isTrue extra decides which of the two shop objects the send, call and map actions
 * read.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.AMap.OnMarkerDragListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.MyCar4SShop;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.Vehicle.ServiceContext;
import ixlavik.zotye.app.android.model.response.fourshop.Data4SVO;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.DataStore.TransferData;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.MapUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.List;
import java.util.Observable;

/**
 * Registers itself as the map's marker, load, info-window-click and info-window-adapter listener;
 * only getInfoWindow does real work, and the other callbacks are empty or return defaults.
 */
public class Car4sDetailFragment extends BaseFragment implements
		OnMarkerDragListener, OnMapLoadedListener, OnMarkerClickListener,
		OnInfoWindowClickListener, InfoWindowAdapter {
	private View view;
	private RelativeLayout desc_layout, send_to_car4s, send_to_car4s_call;
	private TextView tv_up1, tv_up1_1, tv_content;
	private Button bt_add_4s;
	private MapView mapView;
	private AMap aMap;
	private ImageView btn_exit, iv_to_4s_map;
	private View map_view;
	private RelativeLayout map_layout;
	private Marker marker;
	/**
	 * Shop passed under the "car4sdetail" extra; it is used when isTrue is false, and its id is
	 * what sendRequest submits.
	 */
	private Data4SVO find4sshop;
	/**
	 * Shop passed under the "car4sdetailentity" extra; it is used by the send, call and map
	 * actions when isTrue is true.
	 */
	private MyCar4SShop myCar4s;
	private List<ServiceContext> carServices;
	/**
	 * True while the description panel is visible; the map toggle flips it on each click.
	 */
	private boolean mFlag = true;
	private LatLng latlng;
	private UiSettings mUiSettings;
	/**
	 * Read from the "isTrue" extra, false when absent; when true the add button is hidden and
	 * myCar4s is used.
	 */
	private boolean isTrue;
	/**
	 * Coordinates kept as strings and parsed to doubles in setUpMap.
	 */
	private String lant, longt;
	private AlertDialog dialog;
	private boolean flagess;
	/**
	 * Phone numbers captured in onViewCreated, one per shop source; the call button picks one by
	 * isTrue.
	 */
	private String finds4sCall, my4sCall;
	private ImageView iv_send_to_car_close_dialog;
	private ImageView iv_send_to_car_right;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent; init then searches this root, so view must be
		// assigned first.
		view = inflater.inflate(R.layout.car_4s_deail, null);
		map_view = view.findViewById(R.id.map_view);
		mapView = (MapView) map_view.findViewById(R.id.mapsView);
		// The MapView must receive onCreate with the saved state before its map is used; the
		// lifecycle overrides below forward the remaining calls.
		mapView.onCreate(savedInstanceState);
		init();
		return view;
	}

	/**
	 * Looks up every widget from the inflated root; it runs before onViewCreated attaches the
	 * listeners.
	 */
	private void init() {
		desc_layout = (RelativeLayout) view.findViewById(R.id.desc_layout);
		map_layout = (RelativeLayout) view.findViewById(R.id.map_layout);
		bt_add_4s = (Button) view.findViewById(R.id.bt_add_4s);
		btn_exit = (ImageView) view.findViewById(R.id.btn_exit);
		iv_to_4s_map = (ImageView) view.findViewById(R.id.iv_to_4s_map);
		send_to_car4s = (RelativeLayout) view
				.findViewById(R.id.send_to_car4s);
		tv_up1 = (TextView) view.findViewById(R.id.tv_up1);
		tv_up1_1 = (TextView) view.findViewById(R.id.tv_up1_1);
		tv_content = (TextView) view.findViewById(R.id.tv_content);
		send_to_car4s_call = (RelativeLayout) view
				.findViewById(R.id.send_to_car4s_call);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Data comes from the host activity's Intent rather than from fragment arguments.
		Intent intent = getActivity().getIntent();
		find4sshop = (Data4SVO) intent.getSerializableExtra("car4sdetail");
		myCar4s = (MyCar4SShop) intent.getSerializableExtra("car4sdetailentity");
		isTrue = intent.getBooleanExtra("isTrue", false);
		if(isTrue){
			bt_add_4s.setVisibility(View.GONE);
		}
		if (find4sshop != null) {
			tv_up1.setText(find4sshop.getName());
			tv_up1_1.setText(find4sshop.getAddress());
			tv_content.setText(find4sshop.getRecommend());
			finds4sCall = find4sshop.getPhone();
		}
		// When both extras are present, these values replace the ones just set from find4sshop.
		if (myCar4s != null) {
			tv_up1.setText(myCar4s.getName());
			tv_up1_1.setText(myCar4s.getAddress());
			tv_content.setText(myCar4s.getRecommend());
			my4sCall = myCar4s.getPhone();
		}
		btn_exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		bt_add_4s.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sendRequest();
			}
		});
		// 发送4S店位置到车机
		send_to_car4s.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each level of the chain is null-checked before the service list is read; if any
				// is null or the list is empty, the click does nothing and shows no message.
				if (NetworkManager.getInstance().getDataStore() != null
						&& NetworkManager.getInstance().getDataStore()
								.getVehicleUserInfo() != null
						&& NetworkManager.getInstance().getDataStore()
								.getVehicleUserInfo().getVehicleService() != null
						&& NetworkManager.getInstance().getDataStore()
								.getVehicleUserInfo().getVehicleService()
								.getSuccess() != null
						&& NetworkManager.getInstance().getDataStore()
								.getVehicleUserInfo().getVehicleService()
								.getData() != null
						&& NetworkManager.getInstance().getDataStore()
								.getVehicleUserInfo().getVehicleService()
								.getData().getServiceList() != null
						&& NetworkManager.getInstance().getDataStore()
								.getVehicleUserInfo().getVehicleService()
								.getData().getServiceList().size() > 0) {
					carServices = NetworkManager.getInstance().getDataStore()
							.getVehicleUserInfo().getVehicleService().getData()
							.getServiceList();
					// Every entry is visited and logged; only entries whose code equals "10020"
					// lead to a send or a toast, so two matching entries would trigger two
					// actions.
					for (int i = 0; i < carServices.size(); i++) {
						ServiceContext serviceContext = carServices.get(i);
						if (serviceContext.getServiceCode().equals("10020")) {
							if (serviceContext.getServiceSelected().equals(
									"1")) {
								// The POI sent carries the shop's name, address, phone, latitude
								// and longitude plus the current time from DateUtil.
								if (isTrue) {
									requestEntryIF.sendPoiToCarRequest(myCar4s
											.getName(), myCar4s.getAddress(),
											myCar4s.getPhone(), myCar4s
													.getLatitude(), myCar4s
													.getLongitude(), DateUtil
													.getCurrentLongTime());
								} else {
									requestEntryIF.sendPoiToCarRequest(
											find4sshop.getName(), find4sshop
													.getAddress(), find4sshop
													.getPhone(), find4sshop
													.getLatitude(), find4sshop
													.getLongitude(), DateUtil
													.getCurrentLongTime());
								}

							} else {
								// Shown when the matching service's selected flag is anything
								// other than "1".
								ToastUtil.show("\u60a8\u7684\u7231\u8f66\u4e0d\u652f\u6301\u6b64\u529f\u80fd!");
							}
						}
						Log.e("aaaaaaaaaaaaa",
								"" + serviceContext.getServiceNameCN());
					}

				}
			}
		});
		// 呼叫4S店
		send_to_car4s_call.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isTrue) {
					showCallDialog(R.string.prompt_call_service, my4sCall);
				} else {
					showCallDialog(R.string.prompt_call_service, finds4sCall);
				}
			}
		});
		iv_to_4s_map.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each time the map is shown, setUpMap runs again, rereading the coordinates and
				// rebuilding the marker; hiding it only switches visibility.
				if (mFlag) {
					iv_to_4s_map.setBackgroundResource(R.drawable.three_white);
					desc_layout.setVisibility(View.GONE);
					map_layout.setVisibility(View.VISIBLE);
					setUpMap();
					mFlag = false;
				} else {
					iv_to_4s_map
							.setBackgroundResource(R.drawable.food_category);
					desc_layout.setVisibility(View.VISIBLE);
					map_layout.setVisibility(View.GONE);
					mFlag = true;
				}
			}
		});
	}

	/**
	 * 设置地图属性，并在地图上标出4S店位置
	 */
	protected void setUpMap() {
		// The map object and its listeners are set up only on the first call; later calls reuse
		// aMap.
		if (aMap == null) {
			aMap = mapView.getMap();
			mUiSettings = aMap.getUiSettings();
			mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
			mUiSettings.setZoomControlsEnabled(true);// ＋-
			mUiSettings.setCompassEnabled(true);// 指南针
			mUiSettings.setMyLocationButtonEnabled(false);
			aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
			aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
			aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
			aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
			aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
		}
		if (isTrue) {
			longt = myCar4s.getLongitude();
			lant = myCar4s.getLatitude();
		}else{
			longt = find4sshop.getLongitude();
			lant = find4sshop.getLatitude();
		}
		// Both coordinate strings must hold decimal numbers; Double.parseDouble throws on null or
		// non-numeric text.
		double longitude = Double.parseDouble(longt);
		double latitude = Double.parseDouble(lant);
		latlng = new LatLng(latitude, longitude);
		// The parsed point is converted through MapUtil before use, and both the marker and the
		// camera use the converted point.
		latlng = MapUtil.transformFromWGSToGCJ(latlng);
		// Clearing first keeps toggling the map from stacking a new marker on the old one.
		aMap.clear();
		marker = aMap.addMarker(new MarkerOptions().position(latlng)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_round))
				.draggable(false));
		if (isTrue) {
			marker.setTitle(myCar4s.getName());
			marker.setSnippet(myCar4s.getAddress());
		} else {
			marker.setTitle(find4sshop.getName());
			marker.setSnippet(find4sshop.getAddress());
		}
		// Centres the camera on the marker at zoom level 12.
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
				marker.getPosition(), 12));
	}

	/**
	 * 添加4s店请求
	 */
	@Override
	public void sendRequest() {
		super.sendRequest();
		// Without a connection only the toast appears; no request is sent and no progress dialog
		// opens.
		if (!netManager.isNetworkConnected()) {
			ToastUtil.show("\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
		} else {
			// The progress dialog opened here is dismissed in update when the addShopToMy4S
			// notification arrives.
			requestEntryIF.sendAddMy4s(find4sshop.getId());
			showProgressDialog();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The MapView lifecycle calls here and below mirror the fragment's own, so the map pauses,
		// saves and frees with it.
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
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		Log.i("Main", "receive update notification");
		super.update(observable, data);
		// Only DataStore notifications are handled; a DataStore notification whose data is null or
		// not a TransferData finishes the host activity.
		if (observable instanceof DataStore) {
			if (data != null && data instanceof TransferData) {
				TransferData transferData = (TransferData) data;
				DataStore store = (DataStore) observable;
				switch (transferData.type) {
				case sendToCar: 
					// The status dialog is shown only when both the status object and its service
					// status are non-null.
					if (store.getSendToCarServiceStatus() != null && store.getSendToCarServiceStatus().getServiceStatus() != null) {
						showCategoryDialog(store.getSendToCarServiceStatus().getServiceStatus(), true);
					}
					break;
				case addShopToMy4S: 
					dismissProgressDialog();
					flagess = true;
					showFoodCategorySendToCarDialog(flagess);
					break;
				default:
					break;
				}

			} else {
				getActivity().finish();
			}
		}
	}

	private void showFoodCategorySendToCarDialog(boolean flages) {
		// A Toast with a replaced view serves as a centred popup; both image views cancel it early
		// when tapped.
		final Toast toasts = Toast.makeText(getActivity(), "", 2000);
		View view = View.inflate(getActivity(),
				R.layout.dialog_food_category_send_to_car, null);
		TextView message_txt = (TextView) view.findViewById(R.id.message_txt);
		ImageView iv_send_to_car_close_dialog = (ImageView) view
				.findViewById(R.id.iv_send_to_car_close_dialog);
		ImageView iv_send_to_car_right = (ImageView) view
				.findViewById(R.id.message_img);
		message_txt.setText("\u6dfb\u52a0\u6210\u529f\uff01");
		iv_send_to_car_close_dialog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toasts.cancel();
			}
		});
		iv_send_to_car_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toasts.cancel();
			}
		});
		toasts.setView(view);
		toasts.setGravity(Gravity.CENTER, 0, 0);
		toasts.show();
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

	@Override
	public void onMapLoaded() {

	}

	/**
	 * Returning false leaves the map's default marker-click handling, such as showing the info
	 * window, in place.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	@Override
	public View getInfoContents(Marker marker) {
		// Returns null because getInfoWindow always supplies the full window.
		return null;
	}

	@Override
	public View getInfoWindow(Marker arg0) {
		// A fresh layout is inflated per call and filled from the marker field, the single marker
		// that setUpMap adds.
		View infoWindow = getActivity().getLayoutInflater().inflate(
				R.layout.custom_info_window, null);

		render(marker, infoWindow);
		return infoWindow;
	}

	/**
	 * 自定义infowinfow窗口
	 */
	public void render(Marker marker, View view) {
		// Sets the title in red at size 17 and the snippet in black at size 15, each span covering
		// the whole string; a null title or snippet leaves its view empty.
		String title = marker.getTitle();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		if (title != null) {
			SpannableString titleText = new SpannableString(title);
			titleText.setSpan(new ForegroundColorSpan(Color.RED), 0,
					titleText.length(), 0);
			titleUi.setTextSize(17);
			titleUi.setText(titleText);

		} else {
			titleUi.setText("");
		}
		String snippet = marker.getSnippet();
		TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null) {
			SpannableString snippetText = new SpannableString(snippet);
			snippetText.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
					snippetText.length(), 0);
			snippetUi.setTextSize(15);
			snippetUi.setText(snippetText);
		} else {
			snippetUi.setText("");
		}
	}

}
