/*
 * Loads a list of 4S shops from the server and shows it either as a list or as markers on an AMap
 * map, with a search field that filters by keyword. init sends the request and the answer arrives
 * later through update, which hands the response to showView to fill the list adapter and the
 * field's autocomplete names. The search button runs a small state machine held in mFlag: typing
 * switches it to search mode, and each tap either searches, shows the map (drawing markers from
 * datalist in setUpMap) or shows the list. The MapView's lifecycle calls are forwarded from the
 * fragment's own onCreateView, onResume, onPause and onDestroy.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.Find4sCarShop;
import ixlavik.zotye.app.android.model.response.fourshop.Data4SVO;
import ixlavik.zotye.app.android.model.response.fourshop.Get4SDataListResponseVO;
import ixlavik.zotye.app.android.model.response.poi.PositionVO;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.adapter.FindCar4sShopAdapter;
import ixlavik.zotye.app.android.utils.MapUtil;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The fragment serves as its own listener for map markers, info windows, map loading, POI search
 * and text changes, so each callback below is registered with this instance.
 */
public class CarFind4SShopFragment extends BaseFragment implements AMap.OnInfoWindowClickListener
		, AMap.OnMarkerDragListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener,
		AMap.OnMapLoadedListener, PoiSearch.OnPoiSearchListener,TextWatcher {

	private View view;
	private AutoCompleteTextView searchKey;
	private MapView mapView;
	private View map_view;
	private String searchTitle;
	private ImageView send_to_car_food_back;
	private ImageView send_to_car_food_search;
	private ListView send_to_car_food_listview;
	private AMap aMap;
	private RelativeLayout map_layout;
	/**
	 * Decides what the next tap on the search button does. It starts at SHOW4SMAP, so with an
	 * empty field the first tap shows the map.
	 */
	private int mFlag=SHOW4SMAP;
	private MarkerOptions marker;
	private LatLng latlng;
	LatLng ld;
	LatLng ls;
	private List<Find4sCarShop> mFind4sCarShop;
	private FindCar4sShopAdapter mFindCar4sShopAdapter;
	private UiSettings mUiSettings;
	/**
	 * Read only in the SEARCH4S branch: when true, a search first swaps the map for the list.
	 * Showing the map sets it true and a search sets it false.
	 */
	private boolean isShowMap = true;
	private Get4SDataListResponseVO get4sDataList;
	/**
	 * Shops from the latest response, shared by showView, which replaces it, and setUpMap, which
	 * draws it.
	 */
	private List<Data4SVO> datalist;
	private Data4SVO datafind4s;
	private PoiResult poiResult; // poi返回的结果

	private ArrayList<PoiItem> poiItems;
	private int currentPage = 0;// 当前页面，从0开始计数
	private PoiSearch.Query query;// Poi查询条件类

	private PoiSearch poiSearch;// POI搜索

	/**
	 * The three button modes stored in mFlag; SEARCH4S is entered only from onTextChanged.
	 */
	private static final int SEARCH4S = 0;// 搜索4s店
	private static final int SHOW4SMAP = 1;// 查看地图
	private static final int SHOW4SLIST = 2;// 查看列表

	private PositionVO position;

	private Double cLat;

	private Double cLng;

	private LatLonPoint lp = null;// 中心点
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The map container is looked up inside the inflated layout, and the MapView inside that
		// container.
		view = inflater.inflate(R.layout.car_search_4s, null);
		map_view = view.findViewById(R.id.map_view);
		mapView = (MapView) map_view.findViewById(R.id.mapsView);
		// The MapView must receive the fragment's savedInstanceState here, before setUpMap calls
		// getMap on it.
		mapView.onCreate(savedInstanceState);

		init();
		return view;
	}

	private void init() {
		send_to_car_food_back = (ImageView) view.findViewById(R.id.send_to_car_food_back);
		send_to_car_food_search = (ImageView) view.findViewById(R.id.send_to_car_food_search);
		send_to_car_food_listview = (ListView) view.findViewById(R.id.send_to_car_food_listview);
		searchKey =(AutoCompleteTextView)view.findViewById(R.id.find_4scar_txt);
		// When offline, only a toast is shown: no request is sent and no progress dialog opens.
		if (!NetworkManager.getInstance().isNetworkConnected()) {
			ToastUtil.show("请检查您的网络是否连接");
		} else {
			// Sends whatever the search field holds, trimmed. The reply comes back asynchronously
			// through update, which closes the progress dialog.
			sendRequest();
			showProgressDialog();

		}
		map_layout = (RelativeLayout) view.findViewById(R.id.map_layout);

	}

	/**
	 * 设置页面监听
	 */
	private void setUpMap() {
		// The map, UI settings and listeners are wired only on the first call. Later calls only
		// replace the markers.
		if (aMap == null) {
			aMap = mapView.getMap();
			mUiSettings = aMap.getUiSettings();
			mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
			mUiSettings.setZoomControlsEnabled(true);
			mUiSettings.setCompassEnabled(false);
			mUiSettings.setMyLocationButtonEnabled(false);

			aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
			aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
			aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
			aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
			aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
		}
		// Removes earlier markers, so entering map mode again redraws the current datalist without
		// duplicates.
		aMap.clear();

		if (datalist != null && datalist.size() > 0) {
			for (int i = 0; i < datalist.size(); i++) {
			String longit=datalist.get(i).getLongitude();
				String latit=datalist.get(i).getLatitude();
				// Entries with a missing longitude or latitude are skipped. Non-numeric text would
				// make parseDouble throw NumberFormatException.
				if(!StringUtil.isNullOrEmpty(longit) && !StringUtil.isNullOrEmpty(latit)) {
				double longitude=Double.parseDouble(longit);
				double latitude=Double.parseDouble(latit);
				latlng = new LatLng(latitude, longitude);
				// The stored coordinates go through MapUtil's conversion before they become the
				// marker position.
				latlng = MapUtil.transformFromWGSToGCJ(latlng);
					marker = new MarkerOptions();
				marker.position(latlng);
				marker.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.poi_round));
				marker.draggable(false);
				marker.title(datalist.get(i).getName());
				marker.snippet(datalist.get(i).getAddress());
				aMap.addMarker(marker);
					// The camera moves once per drawn marker, so it ends centred on the last
					// drawable shop. The test uses the full list size, including skipped entries:
					// with 5 shops the zoom is 5, with 3 shops it is 11.
					if (datalist.size() > 3) {
						 aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(),5));//缩小比例尺5级别
					}
					else
					{
						aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(),11));//比例尺11级别
					}
				}

			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registered here because searchKey is only assigned in init, which onCreateView has
		// already run.
		searchKey.addTextChangedListener(this);
		// Starts with an empty list so setUpMap draws nothing until showView replaces it.
		datalist=new ArrayList<Data4SVO>();
		send_to_car_food_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		send_to_car_food_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Transitions: SEARCH4S shows the list, searches and moves to SHOW4SMAP. SHOW4SMAP
				// shows the map and moves to SHOW4SLIST. SHOW4SLIST shows the list and moves back
				// to SHOW4SMAP.
				switch (mFlag) {
					case SEARCH4S:
						if(isShowMap)
						{
							send_to_car_food_listview.setVisibility(View.VISIBLE);
							map_layout.setVisibility(View.GONE);
							isShowMap=false;//显示列表
						}
						// A request is sent only for a non-empty keyword, but the field is cleared
						// either way.
						if(!StringUtil.isNullOrEmpty(searchKey.getText().toString()))
						{
							sendRequest();
						}
						// Clearing the text fires onTextChanged with empty text, which also resets
						// the icon and sets mFlag to SHOW4SMAP.
						searchKey.setText("");
						mFlag=SHOW4SMAP;
						break;
					case SHOW4SMAP:

						send_to_car_food_search.setBackgroundResource(R.drawable.three_white);
						send_to_car_food_listview.setVisibility(View.GONE);
						map_layout.setVisibility(View.VISIBLE);
						setUpMap();
						isShowMap=true;//显示地图
						mFlag=SHOW4SLIST;
						break;
					case SHOW4SLIST:
						send_to_car_food_search.setBackgroundResource(R.drawable.food_category);
						send_to_car_food_listview.setVisibility(View.VISIBLE);
						map_layout.setVisibility(View.GONE);
						mFlag=SHOW4SMAP;
						break;
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		// With data null, the TransferData branch in update is skipped, so only super.update acts
		// on this call.
		update(NetworkManager.getInstance().getDataStore(), null);
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// Only DataStore notifications carrying TransferData are handled, and among those only the
		// get4SDataList type.
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			if (null != data && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {

					case get4SDataList:
						dismissProgressDialog();
						// The response is read from the DataStore rather than from the
						// notification payload. A null response is only logged and leaves the
						// screen as it was.
						get4sDataList=dataStore.getGet4sDataList();
						if(get4sDataList!=null)
						{
							showView(get4sDataList);
						}
						else
						{
							Log.e("--","查找4s店为空");
						}
						break;
				}

			}
		}
	}

	/**
	 * 展现数据
	 * @param get4sDataList
	 */
	private void showView(Get4SDataListResponseVO get4sDataList) {
		// A response without a list leaves the current list adapter and suggestions untouched; an
		// empty list empties them.
		if(get4sDataList!=null&&get4sDataList.getDatalist()!=null)
		{
			// The list view and the autocomplete names are rebuilt from the same list, in the same
			// order. The map is not redrawn here; it is redrawn only when the button next enters
			// map mode.
			datalist=get4sDataList.getDatalist();
			List<String> listString=new ArrayList<String>();
			if(datalist!=null)
			{
				mFindCar4sShopAdapter=new FindCar4sShopAdapter(datalist,getActivity());
				send_to_car_food_listview.setAdapter(mFindCar4sShopAdapter);
				for(int j=0;j<datalist.size();j++)
				{
					listString.add(datalist.get(j).getName());
				}
					ArrayAdapter<String> aAdapter=new ArrayAdapter<String>(getActivity(),R.layout.route_inputss,listString);
					searchKey.setAdapter(aAdapter);
					aAdapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	public void sendRequest() {
		// The keyword is trimmed, so a field of only spaces is sent as an empty string.
		requestEntryIF.sendGet4SDataList(searchKey.getText().toString().trim());
	}

	@Override
	public void sendStatusRequest() {
		requestEntryIF.sendGetVehicleStatusRequest();
	}

	@Override
	public void beginRunDashboardPostDelayed(CharSequence message) {
		runDashboardPostDelayed(message);
	}

	@Override
	public void onMapLoaded() {
		//		加载成功后可以调用
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
//		marker点击事件
		return false;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Because a complete custom window is returned here, getInfoContents is not consulted. A
		// new view is inflated for every marker.
		View infoWindow = getActivity().getLayoutInflater().inflate(R.layout.custom_info_window, null);
		render(marker, infoWindow);
		return infoWindow;
	}

	/**
	 * 自定义InfoWindow窗口
	 */
	public void render(Marker marker, View view) {
		// The title holds the shop name and the snippet holds the address, as set in setUpMap. A
		// null value for either shows empty text.
		String title = marker.getTitle();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		if (title != null) {
			SpannableString titleText = new SpannableString(title);
			// The span covers the whole string, so the entire title is red at 17sp; the snippet
			// below is black at 15sp.
			titleText.setSpan(new ForegroundColorSpan(Color.RED), 0, titleText.length(), 0);
			titleUi.setTextSize(17);
			titleUi.setText(titleText);
		} else {
			titleUi.setText("");
		}
		String snippet = marker.getSnippet();
		TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null) {
			SpannableString snippetText = new SpannableString(snippet);
			snippetText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, snippetText.length(), 0);
			snippetUi.setTextSize(15);
			snippetUi.setText(snippetText);
		} else {
			snippetUi.setText("");
		}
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
	public void onInfoWindowClick(Marker marker) {

	}

	/**
	 * Resets paging to page 0 with 10 items per page. The result comes back in onPoiSearched,
	 * which accepts it only if its query equals this query field.
	 */
	protected void doKeywordSearchQuery(String keyword) {
		searchTitle = keyword;
		
		currentPage = 0;
		// With an empty type and area, the search is nationwide, as the inline note says.
		query = new PoiSearch.Query(keyword, "", ""); // 第一个参数表示查询字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(currentPage);// 设置查第一页

		poiSearch = new PoiSearch(getActivity(), query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();// 异步搜索
	}
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any non-empty text, even a single space, turns the button into the search action. Empty
		// text returns the button to map mode.
		if(s.toString().length()>0)
		{
			send_to_car_food_search.setBackgroundResource(R.drawable.search);
			mFlag=SEARCH4S;
		}
		else
		{
			send_to_car_food_search.setBackgroundResource(R.drawable.food_category);
			mFlag=SHOW4SMAP;
		}
		if (!StringUtil.isNullOrEmpty(s.toString())) {
			String newText = s.toString().trim();
			// Suggestions are requested asynchronously on every change. The callback checks only
			// that rCode is 0.
			Inputtips inputTips = new Inputtips(getActivity(),
					new Inputtips.InputtipsListener() {

						@Override
						public void onGetInputtips(List<Tip> tipList, int rCode) {

							if (rCode == 0) {// 正确返回
								List<String> listString = new ArrayList<String>();
							}
						}
					});
			try {
				inputTips.requestInputtips(newText, "");// 第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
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
		// rCode 0 means success; any other code shows the network-error toast. The progress dialog
		// is dismissed on every path.
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				// Results whose query differs from the current query field come from an earlier
				// search and are ignored, without any toast.
				if (result.getQuery().equals(query)) {// 是否是同一条
					poiResult = result;
					// 取得搜索到的poiitems有多少页
					int pageCount = poiResult.getPageCount();
					poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					List<SuggestionCity> suggestionCities = poiResult
							.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
					// When no POIs came back, suggestion cities are preferred over the generic
					// no-result toast.
					if (poiItems != null && poiItems.size() > 0) {
						List<String> listString=new ArrayList<String>();
						for(int j=0;j<poiItems.size();j++)
						{
							PoiItem item=poiItems.get(j);
						}
					} else if (suggestionCities != null
							&& suggestionCities.size() > 0) {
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
		dismissProgressDialog();// 隐藏对话框
	}


	/**
	 * 开始正常POI搜索附近
	 *
	 */
	protected void doPoiAroundSearchQuery(String deepType) {
		// Sets up a nearby search of type deepType around the last known position.
		searchTitle = "在当前位置搜索 " + deepType;
		showProgressDialog();// 显示进度框
		currentPage = 0;
//		第一个参数表示查询字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
		query = new PoiSearch.Query("", deepType, "");
		// 设置每页最多返回多少条poiitem
		query.setPageSize(10);
		// 设置查第一页
		query.setPageNum(currentPage);
		//	定位中心点获取
		if (position != null) {
			// The centre comes from position. When position is null, the dialog opened above is
			// dismissed and a toast asks the user to re-enter the page.
			cLat = position.getLatitude();
			cLng = position.getLongitude();
			lp = new LatLonPoint(cLat, cLng);
			poiSearch = new PoiSearch(getActivity(), query);
			poiSearch.setOnPoiSearchListener(this);
			// Limits the search to a 2000 metre radius around the centre.
			poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));// 设置周边搜索的中心点以及半径
			poiSearch.searchPOIAsyn();// 异步搜索
		} else {
			dismissProgressDialog();// 隐藏对话框
			ToastUtil.show("无车辆位置，请重进该页面。");
		}
	}


	private void showSuggestCity(List<SuggestionCity> cities) {

		// The list of cities is not read; the user sees only the no-result string.
		String infomation = getString(R.string.no_result);
		ToastUtil.show(infomation);
	}


	/**
	 * 获取搜索4s店
	 * @return
	 */
	private List<Find4sCarShop> getFind4sCar() {
		// Each call builds sixteen new Find4sCarShop entries, numbered 01 to 16, all with their
		// flag set to false, and returns them in that order.
		List<Find4sCarShop> listGet=new ArrayList<>();
		Find4sCarShop find4s1=new Find4sCarShop("示例车行01","示例市示例路1号","000-00000001","22.2345","23.2323","2015/4/13 18:08","示例市示例路1号","","1km");
		find4s1.setFlag(false);
		Find4sCarShop find4s2=new Find4sCarShop("示例车行02","示例市示例路2号","000-00000002","22.2345","23.2323","2015/4/13 18:08","示例市示例路2号","","1km");
		find4s2.setFlag(false);
		Find4sCarShop find4s3=new Find4sCarShop("示例车行03","示例市示例路3号","000-00000003","22.2345","23.2323","2015/4/13 18:08","示例市示例路3号","","1km");
		find4s3.setFlag(false);
		Find4sCarShop find4s4=new Find4sCarShop("示例车行04","示例市示例路4号","000-00000004","22.2345","23.2323","2015/4/13 18:08","示例市示例路4号","","1km");
		find4s4.setFlag(false);
		Find4sCarShop find4s5=new Find4sCarShop("示例车行05","示例市示例路5号","000-00000005","22.2345","23.2323","2015/4/13 18:08","示例市示例路5号","","1km");
		find4s5.setFlag(false);
		Find4sCarShop find4s6=new Find4sCarShop("示例车行06","示例市示例路6号","000-00000006","22.2345","23.2323","2015/4/13 18:08","示例市示例路6号","","1km");
		find4s6.setFlag(false);
		Find4sCarShop find4s7=new Find4sCarShop("示例车行07","示例市示例路7号","000-00000007","22.2345","23.2323","2015/4/13 18:08","示例市示例路7号","","1km");
		find4s7.setFlag(false);
		Find4sCarShop find4s8=new Find4sCarShop("示例车行08","示例市示例路8号","000-00000008","22.2345","23.2323","2015/4/13 18:08","示例市示例路8号","","1km");
		find4s8.setFlag(false);
		Find4sCarShop find4s9=new Find4sCarShop("示例车行09","示例市示例路9号","000-00000009","22.2345","23.2323","2015/4/13 18:08","示例市示例路1号","","1km");
		find4s9.setFlag(false);
		Find4sCarShop find4s10=new Find4sCarShop("示例车行10","示例市示例路10号","000-00000010","22.2345","23.2323","2015/4/13 18:08","示例市示例路2号","","1km");
		find4s10.setFlag(false);
		Find4sCarShop find4s11=new Find4sCarShop("示例车行11","示例市示例路11号","000-00000011","22.2345","23.2323","2015/4/13 18:08","示例市示例路3号","","1km");
		find4s11.setFlag(false);
		Find4sCarShop find4s12=new Find4sCarShop("示例车行12","示例市示例路12号","000-00000012","22.2345","23.2323","2015/4/13 18:08","示例市示例路4号","","1km");
		find4s12.setFlag(false);
		Find4sCarShop find4s13=new Find4sCarShop("示例车行13","示例市示例路13号","000-00000013","22.2345","23.2323","2015/4/13 18:08","示例市示例路5号","","1km");
		find4s13.setFlag(false);
		Find4sCarShop find4s14=new Find4sCarShop("示例车行14","示例市示例路14号","000-00000014","22.2345","23.2323","2015/4/13 18:08","示例市示例路6号","","1km");
		find4s14.setFlag(false);
		Find4sCarShop find4s15=new Find4sCarShop("示例车行15","示例市示例路15号","000-00000015","22.2345","23.2323","2015/4/13 18:08","示例市示例路7号","","1km");
		find4s15.setFlag(false);
		Find4sCarShop find4s16=new Find4sCarShop("示例车行16","示例市示例路16号","000-00000016","22.2345","23.2323","2015/4/13 18:08","示例市示例路8号","","1km");
		find4s16.setFlag(false);
		listGet.add(find4s1);
		listGet.add(find4s2);
		listGet.add(find4s3);
		listGet.add(find4s4);
		listGet.add(find4s5);
		listGet.add(find4s6);
		listGet.add(find4s7);
		listGet.add(find4s8);
		listGet.add(find4s9);
		listGet.add(find4s10);
		listGet.add(find4s11);
		listGet.add(find4s12);
		listGet.add(find4s13);
		listGet.add(find4s14);
		listGet.add(find4s15);
		listGet.add(find4s16);
		return listGet;
	}
}
