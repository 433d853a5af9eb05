/*
 * Shows recommended 4S shops as a list and as map markers, with a search box that suggests shop
 * names. On creation it requests the shop list. The DataStore observer update receives the reply,
 * and showView keeps only entries with a non-empty recommend value and feeds them to the list
 * adapter and the autocomplete box. setUpMap draws those entries as markers when the user switches
 * to the map. One button changes role through mFlag: onTextChanged sets search mode while the box
 * holds text, and the click handler either sends a keyword request or toggles between list and
 * map, while AMap POI search replies arrive in onPoiSearched.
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
 * Registers itself as the marker, info-window, map-load, POI-search and text listener, so all map
 * and search callbacks land on this one object and share its fields.
 */
public class CarRecommend4SShopFragment extends BaseFragment implements
        AMap.OnInfoWindowClickListener, AMap.OnMarkerDragListener, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, PoiSearch.OnPoiSearchListener,
        TextWatcher {

    private View view;
    private View map_view;
    private ListView lv_recommend;
    private ImageView send_to_car_food_back;
    private ImageView send_to_car_food_search;
    /**
     * Button modes, each naming what the next click does: SEARCH4S sends the typed keyword,
     * SHOW4SMAP switches to the map, SHOW4SLIST switches back to the list.
     */
    private static final int SEARCH4S = 0;
    private static final int SHOW4SMAP = 1;
    private static final int SHOW4SLIST = 2;
    /**
     * Starts at SHOW4SMAP, so with an empty box the first click shows the map.
     */
    private int mFlag = SHOW4SMAP;
    /**
     * Whether the map is the visible panel; the search case reads it to switch to the list before
     * sending a keyword.
     */
    private boolean isShowMap = true;
    private FindCar4sShopAdapter mRecommend4sShopAdapter;
    /**
     * Subset of datalist whose recommend value is non-empty; rebuilt by showView and read by
     * setUpMap to place markers.
     */
    private List<Data4SVO> mRecommend4sCarShop;
    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    private MarkerOptions marker;
    private LatLng latlng;
    private LatLonPoint lp = null;

    private Get4SDataListResponseVO get4sDataList;
    private Data4SVO datafind4s;
    /**
     * Full shop list from the last get4SDataList reply; set to an empty list in onViewCreated
     * until a reply arrives.
     */
    private List<Data4SVO> datalist;

    /**
     * Vehicle coordinates copied from position for the around search.
     */
    private Double cLat;
    private Double cLng;

    /**
     * Most recent POI query; onPoiSearched compares each reply against it to drop replies to older
     * searches.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private String searchTitle;
    /**
     * Page index shared by both POI search methods; each resets it to 0 before building its query.
     */
    private int currentPage = 0;
    private AutoCompleteTextView searchKey;
    private ArrayList<PoiItem> poiItems;
    private RelativeLayout map_layout;
    /**
     * Vehicle position used as the centre for doPoiAroundSearchQuery; while it is null that search
     * is refused.
     */
    private PositionVO position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.car_recommend_4s, null);
        map_view = view.findViewById(R.id.map_view);
        mapView = (MapView) map_view.findViewById(R.id.mapsView);
        // MapView must receive onCreate with the saved state before its map is used; onResume,
        // onPause and onDestroy below forward the other lifecycle steps in the same way.
        mapView.onCreate(savedInstanceState);
        // init looks up children of view, so it must run after the inflate above.
        init();
        return view;
    }

    private void init() {
        lv_recommend = (ListView) view.findViewById(R.id.lv_recommend);
        send_to_car_food_back = (ImageView) view
                .findViewById(R.id.send_to_car_food_back);
        send_to_car_food_search = (ImageView) view
                .findViewById(R.id.send_to_car_food_search);
        searchKey = (AutoCompleteTextView) view.findViewById(R.id.find_4scar_txt);
        // Without a connection no request is sent and no progress dialog is shown, so the list
        // stays empty until a later keyword search.
        if (!NetworkManager.getInstance().isNetworkConnected()) {
            ToastUtil.show("请检查您的网络是否连接");
        } else {
            // sendRequest reads the search box, so whatever text it holds at creation is sent as
            // the keyword.
            sendRequest();
            // The dialog is dismissed in update when the get4SDataList reply arrives.
            showProgressDialog();
        }

        map_layout = (RelativeLayout) view.findViewById(R.id.map_layout);
    }

    private void setUpMap() {
        // aMap is cached, so UI settings and listeners are applied only on the first call. The
        // markers are cleared and drawn again on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);// logo显示在右下角
            mUiSettings.setZoomControlsEnabled(true);
            mUiSettings.setCompassEnabled(true);
            mUiSettings.setMyLocationButtonEnabled(false);// 隐藏定位按钮
            aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
            aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
            aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
            aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
            aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        }
        // Clearing first keeps markers from piling up when the user toggles to the map several
        // times.
        aMap.clear();
        if (mRecommend4sCarShop != null && mRecommend4sCarShop.size() > 0) {
            for (int i = 0; i < mRecommend4sCarShop.size(); i++) {
                String longit = mRecommend4sCarShop.get(i).getLongitude();
                String latit = mRecommend4sCarShop.get(i).getLatitude();
                
                // Entries lacking either coordinate string get no marker; a non-empty string that
                // is not a number makes parseDouble throw NumberFormatException, which is not
                // caught here.
                if(!StringUtil.isNullOrEmpty(longit ) && !StringUtil.isNullOrEmpty(latit)){
                    double longitude = Double.parseDouble(longit);
                    double latitude = Double.parseDouble(latit);
                    latlng = new LatLng(latitude, longitude);
                    // 高德坐标系类转换，转化为国测局坐标
                    latlng = MapUtil.transformFromWGSToGCJ(latlng);
                    marker = new MarkerOptions();
                    marker.position(latlng);
                    marker.icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.poi_round));
                    marker.draggable(false);// 设置Marker不可拖动
                    // Title and snippet carry the shop name and address that render later shows in
                    // the info window.
                    marker.title(mRecommend4sCarShop.get(i).getName());
                    marker.snippet(mRecommend4sCarShop.get(i).getAddress());
                    aMap.addMarker(marker);
                    // The camera moves once per placed marker, so it ends on the last entry with
                    // coordinates. The zoom uses the whole list size, including entries without
                    // coordinates: with 4 entries zoom is 5 for a wide view, with 3 or fewer it is
                    // 11.
                    if (mRecommend4sCarShop.size() > 3) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 5));
                    } else {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 11));
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the base setup the text listener is attached, so each edit runs onTextChanged,
        // which sets mFlag and the button icon before any click reaches the switch below.
        super.onViewCreated(view, savedInstanceState);
        // 设置编辑框改变监听器
        searchKey.addTextChangedListener(this);
        datalist = new ArrayList<Data4SVO>();
        // 返回键点击事件监听器
        send_to_car_food_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        //搜索/切换按钮点击事件监听器
        send_to_car_food_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case sets the next mode, so with an empty box the button cycles map, list,
                // map; typed text forces SEARCH4S through onTextChanged.
                switch (mFlag) {
                case SEARCH4S: 
                    //如果当前显示为地图
                    if (isShowMap) {
                       //显示列表
                        lv_recommend.setVisibility(View.VISIBLE);
                        //隐藏地图
                        map_layout.setVisibility(View.GONE);
                        isShowMap = false;
                    }
                    //判断输入框是否为空
                  if(!StringUtil.isNullOrEmpty(searchKey.getText().toString())){
                      //发送请求搜索4s店
                      sendRequest();
                  }
                  //设置输入框为空
                    searchKey.setText("");
                    // sendRequest reads the box, so it has to run before the box is cleared above.
                    // Clearing also runs onTextChanged, which already sets SHOW4SMAP and the
                    // category icon; this line sets the same mode again.
                    mFlag = SHOW4SMAP;
                    break;
                // Markers are drawn only at this switch, so the map shows the shops from the
                // latest showView at the moment the user opens it.
                case SHOW4SMAP:
                    //标记flag为显示4s列表
                    mFlag = SHOW4SLIST;
                    //设置背景图
                    send_to_car_food_search
                            .setBackgroundResource(R.drawable.three_white);
                    //隐藏列表
                    lv_recommend.setVisibility(View.GONE);
                    //显示地图
                    map_layout.setVisibility(View.VISIBLE);
                    //设置地图样式
                    setUpMap();
                    isShowMap = true;
                    break;
                // Returns to the list and restores the category icon, so the next click shows the
                // map again.
                case SHOW4SLIST:
                    mFlag = SHOW4SMAP;
                    send_to_car_food_search
                            .setBackgroundResource(R.drawable.food_category);
                    lv_recommend.setVisibility(View.VISIBLE);
                    map_layout.setVisibility(View.GONE);
                    break;
                }
            }
        });
    };

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Passing null data skips the transfer-data branch of update, so only the base class
        // handling runs here.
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
        if (observable instanceof DataStore) {
            DataStore dataStore = (DataStore) observable;
            if (data != null && data instanceof DataStore.TransferData) {
                DataStore.TransferData transferData = (DataStore.TransferData) data;
                // Only get4SDataList notifications are acted on; every other transfer type falls
                // to the empty default.
                switch (transferData.type) {
                case get4SDataList:
                    // The dialog is dismissed before the null check, so a missing reply still ends
                    // the wait and is only logged.
                    dismissProgressDialog();
                    get4sDataList = dataStore.getGet4sDataList();
                    if (get4sDataList != null) {
                        showView(get4sDataList);
                    } else {
                        Log.e("--", "推荐4s店为空");
                    }
                    break;
                default:
                    break;
                }
            }
        }
    }

    private void showView(Get4SDataListResponseVO get4sDataList) {
        // A null reply or a null list leaves the list view, autocomplete and markers as they were.
        if (null != get4sDataList && null != get4sDataList.getDatalist()) {
            datalist = get4sDataList.getDatalist();
            // Rebuilt on every reply, so shops from an earlier reply do not carry over into this
            // one.
            mRecommend4sCarShop = new ArrayList<Data4SVO>();
            for (int i = 0; i < datalist.size(); i++) {
                Log.e("recommend",datalist.get(i).getRecommend() + "=======");
                // An entry counts as recommended when getRecommend is non-empty; for three entries
                // with recommend values "1", "" and null, only the first is kept.
                if (!StringUtil.isNullOrEmpty(datalist.get(i).getRecommend())) {
                    mRecommend4sCarShop.add(datalist.get(i));
                }
            }
            Log.e("mRecommend4sCarShop", "==>"+mRecommend4sCarShop.toString());
            List<String> listString = new ArrayList<String>();
            // If no entry is recommended, both adapters are replaced with empty ones.
            if (null != mRecommend4sCarShop) {
                // A new adapter is set instead of updating the old one, so the list view shows
                // exactly this reply's recommended entries.
                mRecommend4sShopAdapter = new FindCar4sShopAdapter(
                        mRecommend4sCarShop, getActivity());
                lv_recommend.setAdapter(mRecommend4sShopAdapter);
                for (int j = 0; j < mRecommend4sCarShop.size(); j++) {
                    listString.add(mRecommend4sCarShop.get(j).getName());
                }
             // 模糊查询提示框
                ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                        getActivity(), R.layout.route_inputss, listString);
                // The autocomplete suggestions are the recommended shop names in list order, shown
                // with the route_inputss row layout.
                searchKey.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();
            }
        }
    }

    // 发送获取4s店列表请求
    @Override
    public void sendRequest() {
        // The keyword is trimmed, so "  abc " is sent as "abc"; the reply arrives later through
        // update as get4SDataList.
        requestEntryIF.sendGet4SDataList(searchKey.getText().toString().trim());
    }

    // 发送获取车辆状态请求
    @Override
    public void sendStatusRequest() {
        requestEntryIF.sendGetVehicleStatusRequest();
    }

    @Override
    public void beginRunDashboardPostDelayed(CharSequence message) {
        // Delegates to the inherited runDashboardPostDelayed with the same message.
        runDashboardPostDelayed(message);
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click to the map's default handling.
        return false;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Content is never asked for here because getInfoWindow already returns a full custom
        // view.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated for each info window shown, and render fills it from that
        // marker's title and snippet.
        View infoWindow = getActivity().getLayoutInflater().inflate(
                R.layout.custom_info_window, null);

        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        // The title is drawn red at size 17 and the snippet black at size 15; a null title or
        // snippet leaves that line empty instead of failing.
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
     * 开始进行poi搜索
     */
    protected void doKeywordSearchQuery(String keyword) {
        // Page 0 resets any paging from an earlier search, and replacing the query field makes
        // onPoiSearched accept only this search's reply.
        this.searchTitle = keyword;
        currentPage = 0;
        query = new PoiSearch.Query(keyword, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(getActivity(), query);
        // Results come back asynchronously in onPoiSearched on this fragment.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void afterTextChanged(Editable s) {
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A non-empty box turns the button into a search button; emptying it restores the category
        // icon and the map mode. Typing "a" sets SEARCH4S, and deleting it again sets SHOW4SMAP.
        if (s.toString().length() > 0) {
            send_to_car_food_search
                    .setBackgroundResource(R.drawable.search);
            mFlag = SEARCH4S;
        } else {
            send_to_car_food_search
                    .setBackgroundResource(R.drawable.food_category);
            mFlag = SHOW4SMAP;
        }
        if (!StringUtil.isNullOrEmpty(s.toString())) {
            String newText = s.toString().trim();
            Inputtips inputTips = new Inputtips(getActivity(),
                    new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            if (rCode == 0) {// 正确返回
                                List<String> listString = new ArrayList<String>();
                            }
                        }
                    });
            // requestInputtips declares AMapException; a failure is only printed, and the button
            // state set above stays as it is.
            try {
                inputTips.requestInputtips(newText, "");// 传入第一个参数表示搜索关键字，第二个参数表示城市，此处传入的是空字符串，代表所有城市范围内搜索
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
        // A non-zero rCode is reported as a network error; zero with a missing result or query is
        // reported as no result.
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Replies to a query that has since been replaced are ignored, though the progress
                // dialog is still dismissed below.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    int count = poiResult.getPageCount();// 搜索到的页数
                    // Only the first page, at most 10 items by the page size set in the query, is
                    // read; currentPage is not advanced here.
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字提示

                    if (poiItems != null && poiItems.size() > 0) {
                        List<String> listString = new ArrayList<String>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            PoiItem item = poiItems.get(i);
                        }

                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        // Suggested cities are consulted only when the page holds no items.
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
       // Runs on every path, so the dialog shown by doPoiAroundSearchQuery ends whatever the
       // outcome.
       dismissProgressDialog();
        
    }
    
    /**
     * 开始进行poi搜索
     */
    protected void doPoiAroundSearchQuery(String deepType) {
        // The title records the type being searched around the vehicle.
        searchTitle = "在当前位置搜索 "+deepType;
        showProgressDialog();// 显示进度框
        
        currentPage = 0;
        query = new PoiSearch.Query("", deepType, "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // Needs the vehicle position; without it the dialog shown above is dismissed and a message
        // asks the user to reopen the page.
        if(position!=null){
            cLat = position.getLatitude();
            cLng = position.getLongitude();
            lp = new LatLonPoint(cLat,
                    cLng);
            poiSearch = new PoiSearch(getActivity(), query);
            poiSearch.setOnPoiSearchListener(this);
            // The search is limited to a 2000 m circle around the vehicle position.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));// 设置搜索区域为以lp点为圆心，其周围2000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }else{
            dismissProgressDialog();
            ToastUtil.show("无车辆位置，请重进该页面。");
        }
    }

    private void showSuggestCity(List<SuggestionCity> cities) {
        
        // The suggested cities are not listed; the user sees the same no-result message as for an
        // empty search.
        String infomation = getString(R.string.no_result);
        ToastUtil.show(infomation);
    }
    

    /**
     * Builds a fixed list of sixteen Find4sCarShop entries in numbered order, each with its flag
     * set true and the same coordinate strings and distance text; a new list is made on each call.
     */
    private List<Find4sCarShop> getRecommend4sCar() {
        List<Find4sCarShop> listGet = new ArrayList<Find4sCarShop>();
        Find4sCarShop find4s1 = new Find4sCarShop("示例门店01", "示例地址01",
                "0000-0000001", "22.2345", "23.2323", "2015/4/13 18:08",
                "示例地址01", "", "1km");
        find4s1.setFlag(true);
        Find4sCarShop find4s2 = new Find4sCarShop("示例门店02", "示例地址02",
                "0000-0000002", "22.2345", "23.2323", "2015/4/13 18:08",
                "示例地址02", "", "1km");
        find4s2.setFlag(true);
        Find4sCarShop find4s3 = new Find4sCarShop("示例门店03", "示例地址03",
                "0000-0000003", "22.2345", "23.2323", "2015/4/13 18:08",
                "示例地址03", "", "1km");
        find4s3.setFlag(true);
        Find4sCarShop find4s4 = new Find4sCarShop("示例门店04", "示例地址04",
                "0000-0000004", "22.2345", "23.2323", "2015/4/13 18:08",
                "示例地址04", "", "1km");
        find4s4.setFlag(true);
        Find4sCarShop find4s5 = new Find4sCarShop("示例门店05",
                "示例地址05", "0000-0000005", "22.2345",
                "23.2323", "2015/4/13 18:08", "示例地址05", "",
                "1km");
        find4s5.setFlag(true);

        Find4sCarShop find4s6 = new Find4sCarShop("示例门店06",
                "示例地址06", "0000-0000006", "22.2345", "23.2323",
                "2015/4/13 18:08", "示例地址06", "", "1km");
        find4s6.setFlag(true);
        Find4sCarShop find4s7 = new Find4sCarShop("示例门店07", "示例地址07",
                "0000-0000007", "22.2345", "23.2323", "2015/4/13 18:08",
                "示例地址07", "", "1km");
        find4s7.setFlag(true);
        Find4sCarShop find4s8 = new Find4sCarShop("示例门店08",
                "示例地址08", "0000-0000008", "22.2345",
                "23.2323", "2015/4/13 18:08", "示例地址08", "", "1km");
        find4s8.setFlag(true);
        Find4sCarShop find4s9 = new Find4sCarShop("示例门店09", "示例地址09",
                "0000-0000009", "22.2345", "23.2323", "2015/4/13 18:08",
                "示例地址01", "", "1km");
        find4s9.setFlag(true);
        Find4sCarShop find4s10 = new Find4sCarShop("示例门店10", "示例地址10",
                "0000-0000010", "22.2345", "23.2323", "2015/4/13 18:08",
                "示例地址02", "", "1km");
        find4s10.setFlag(true);
        Find4sCarShop find4s11 = new Find4sCarShop("示例门店11",
                "示例地址11", "0000-0000011", "22.2345", "23.2323",
                "2015/4/13 18:08", "示例地址03", "", "1km");
        find4s11.setFlag(true);

        Find4sCarShop find4s12 = new Find4sCarShop("示例门店12",
                "示例地址12", "0000-0000012", "22.2345", "23.2323",
                "2015/4/13 18:08", "示例地址04", "", "1km");
        find4s12.setFlag(true);

        Find4sCarShop find4s13 = new Find4sCarShop("示例门店13",
                "示例地址13", "0000-0000013", "22.2345", "23.2323",
                "2015/4/13 18:08", "示例地址05", "", "1km");
        find4s13.setFlag(true);
        Find4sCarShop find4s14 = new Find4sCarShop("示例门店14",
                "示例地址14", "0000-0000014", "22.2345",
                "23.2323", "2015/4/13 18:08", "示例地址06", "",
                "1km");
        find4s14.setFlag(true);

        Find4sCarShop find4s15 = new Find4sCarShop("示例门店15", "示例地址15",
                "0000-0000015", "22.2345", "23.2323", "2015/4/13 18:08",
                "示例地址07", "", "1km");
        find4s15.setFlag(true);

        Find4sCarShop find4s16 = new Find4sCarShop("示例门店16",
                "示例地址16", "0000-0000016", "22.2345", "23.2323",
                "2015/4/13 18:08", "示例地址08", "",
                "1km");
        find4s16.setFlag(true);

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
