/*
 * Shows the vehicle's latest position on an AMap map and a pull-up list of its recent trips. When
 * the view is created, and whenever the title's right icon is tapped, it asks for the position and
 * for the trips in a fixed time window. Results come back through update(), which the DataStore
 * observer calls with a transfer type. A position is converted to GCJ coordinates, drawn as one
 * marker, and reverse-geocoded so the address ends up in that marker's snippet. Trips are sorted
 * newest first, kept only if their distance is positive, shown in a swipe list inside a bottom
 * popup, and deleted by index after a confirmation dialog.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.poi.PositionVO;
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
import ixlavik.zotye.app.android.utils.MapUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;
import ixlavik.zotye.app.android.utils.UnitUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Observable;

/**
 * The fragment implements the map and geocode listener interfaces itself, so setUpMap registers
 * this one object for marker clicks, info windows, map clicks and reverse-geocode results.
 */
public class CarPositionFragment extends BaseFragment implements AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener {

    private View map_view;
    private RelativeLayout scrollLayout;
    private View popCar;
    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    // 底部弹窗
    private PopupWindow popupwindow;
    // 顶部标题
    private TitleViews titleview;
    private ImageView right;
    private ImageView btn_pop_car;
    // 顶部右侧
    private ImageView btn_pop;
    private Button btn_exit;
    private TextView tv_clean;
    /**
     * Last vehicle position after conversion from WGS to GCJ coordinates in notifyStatusChange.
     */
    private LatLng latlng;
    /**
     * The single vehicle marker on the map; each position update replaces it, and
     * onRegeocodeSearched writes the address into whatever marker this field holds at that moment.
     */
    private Marker marker;
    /**
     * The marker the user last tapped, kept so onMapClick can hide its info window.
     */
    private Marker currentMarker;
    private GeocodeSearch geocoderSearch;
    /**
     * Starts as "未知" and is overwritten by every reverse-geocode result, success or error.
     */
    private String addressName = "未知";
    /**
     * Raw trip list from the last non-empty response; showList sorts it in place, so its order
     * changes.
     */
    private List<TripListVO> tripList;
    private CarTripAdapter carTripAdapter;
    private SwipeMenuListView pop_listview;
    private long exitTime = 0;
    private View view;
    private int width;
    private int height;
    /**
     * etStart and etEnd are computed once in onViewCreated, and every refresh reuses the same
     * window.
     */
    private String etStart = null;
    private String etEnd = null;
    /**
     * Offset passed to DateUtil to derive etStart; the touch listener in init has its own separate
     * count.
     */
    int count = -3;
    // 查询轨迹的天数
    private int dayCount = 5;
    /**
     * Filtered trips that the adapter displays; swipe-menu positions index into this list, not
     * into tripList.
     */
    private List<TripListVO> mFinaltrip;
    /**
     * Index of the trip awaiting deletion, read when the deleteTrip result arrives in update.
     */
    private int mDeletePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_place_track, null);
        map_view = view.findViewById(R.id.map_view);
        scrollLayout = (RelativeLayout) view.findViewById(R.id.send_view);
        mapView = (MapView) map_view.findViewById(R.id.mapsView);
        // The MapView must receive onCreate with the saved state before setUpMap calls getMap on
        // it.
        mapView.onCreate(savedInstanceState);
        // init attaches its touch listener to scrollLayout, so scrollLayout has to be looked up
        // first.
        this.init(view);
        setUpMap();
        return view;
    }

    /**
     * 设置一些amap的属性.
     */
    private void setUpMap() {
        // The null check means the listeners and the geocoder are set up only once while aMap is
        // held.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings(); // 获取ui设置的实例
            mUiSettings.setLogoPosition(2);
            mUiSettings.setZoomControlsEnabled(true);
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnInfoWindowClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMapClickListener(this);
            // Reverse-geocode results for getAddress arrive asynchronously in onRegeocodeSearched.
            geocoderSearch = new GeocodeSearch(getActivity());
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
    }

    private void init(View view) {
        // main layout init
        titleview = (TitleViews) view.findViewById(R.id.titleview);
        btn_exit = (Button) view.findViewById(R.id.btn_exit);
        btn_pop = (ImageView) view.findViewById(R.id.btn_pop); // 顶部右侧
        right = (ImageView) view.findViewById(R.id.right_icon);
        // popcar
        popCar = View.inflate(getActivity(), R.layout.pop_car_place_track, null);
        btn_pop_car = (ImageView) popCar.findViewById(R.id.btn_pop);
        pop_listview = (SwipeMenuListView) popCar.findViewById(R.id.pop_listview);
        tv_clean = (TextView) popCar.findViewById(R.id.tv_clean);
        // Screen size in pixels, used later to size the bottom popup.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        scrollLayout.setOnTouchListener(new View.OnTouchListener() {
            // These fields belong to this listener instance and persist across events until
            // ACTION_UP resets count.
            int startY = 0;
            int count = 0;
            int currentY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean whetherConsume = false;
                // 在此处增加对多次上拉的判断
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    currentY = (int) event.getY();
                    // count is the number of MOVE events since the last reset, and the first move
                    // sets startY as the baseline.
                    count++;
                }
                if (count == 1) {
                    startY = currentY;
                }

                // 第一步上拉判断是否弹出，第二步判断此拉条是否已经弹出
                if (count > 1 && (currentY - startY) < -20 && !(popupwindow != null && popupwindow.isShowing())) {
                    initmPopupWindowView();
                } else {
                    // While the popup is showing, every event lands here. Resetting on ACTION_UP
                    // makes the next drag take a fresh baseline.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        count = 0;
                    }
                    whetherConsume = true;
                }
                return whetherConsume;
            }
        });
        createSwipeMenu();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleview.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
        // etStart is derived from the current time shifted by count, and etEnd from etStart
        // shifted by dayCount (5).
        etStart = DateUtil.getPaddingDatesBeforeCurrent(DateUtil.getCurrentLongTime(), count);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date da = new Date();
        simpleDateFormat.format(da);
        etEnd = DateUtil.getPaddingDatesBeforeCurrent(etStart, dayCount);
        // Declared final so the click listener below can use the same instance.
        final NetworkManager netManager = new NetworkManager();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!netManager.isNetworkConnected()) {
                    ToastUtil.show("请检查您的网络是否连接");
                } else {
                    // This is the same sequence as the initial load; the progress dialog is
                    // dismissed when the getTripList result reaches update.
                    sendRequest();
                    requestEntryIF.sendGetTripQueryRequest(etStart, etEnd);
                    showProgressDialog();
                }
            }
        });

        if (!netManager.isNetworkConnected()) {
            ToastUtil.show("请检查您的网络是否连接");
        } else {
            sendRequest();
            requestEntryIF.sendGetTripQueryRequest(etStart, etEnd);
            showProgressDialog();
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    /**
     * 滑动删除的方法
     */
    private void createSwipeMenu() {
        // The creator adds exactly one item per row, so index 0 in the click listener below is
        // always the delete item.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // 创建删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
                // The item is 100dp wide and 92dp high, with an 11dp top margin and a 2dp right
                // margin.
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
        pop_listview.setMenuCreator(creator);
        pop_listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                case 0:
                    // 删除
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("删除轨迹");
                    builder.setMessage("确认删除这条轨迹么？");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Reads from mFinaltrip because list positions match the adapter's
                            // list. tripId must be numeric, or Long.parseLong throws
                            // NumberFormatException.
                            String startTime = mFinaltrip.get(position).getStartTime();
                            String tripId = mFinaltrip.get(position).getTripId();
                            requestEntryIF.sendTripDelRequest(Long.parseLong(tripId), startTime);
                            // Stored so the deleteTrip branch in update removes the same row from
                            // mFinaltrip.
                            mDeletePosition = position;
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
                return false;
            }
        });
        // set SwipeListener
        pop_listview.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
                Log.i("zzzzzzzzzzzzzzzzzzzzzzzzz", "postion:" + position);
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
                Log.i("zzzzzzzzzzzzzzzzzzzzzzzzz", "postion:" + position);
            }
        });
    }

    private void initmPopupWindowView() {
        // The popup spans the full width and the screen height minus a ninth, using integer
        // division; for example, 1920 becomes 1920 - 213 = 1707 px.
        popupwindow = new PopupWindow(popCar, width, height - height / 9);
        // 动画效果 从底部弹起
        popupwindow.setAnimationStyle(R.style.AnimationFadeDownToUp);
        popupwindow.showAtLocation(popCar, Gravity.BOTTOM, 0, 0);
        // 底部的清除
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Once trips have been loaded, empties tripList and the list the adapter shows in
                // place, and then refreshes the adapter.
                if (mFinaltrip != null) {
                    tripList.removeAll(tripList);
                    mFinaltrip.clear();
                    carTripAdapter.notifyDataSetChanged();
                }
            }
        });
        // Touching ll1 dismisses the popup and nulls the field, so the next upward drag builds a
        // new PopupWindow; returning true consumes every touch on that view.
        popCar.findViewById(R.id.ll1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (popupwindow != null && popupwindow.isShowing()) {
                        popupwindow.dismiss();
                        popupwindow = null;
                    }
                }
                return true;
            }
        });

    }

    /**
     * 重写的生命周期方法.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded to it; these overrides do that after the
        // fragment's own handling.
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

    /**
     * DataStore数据更新的回调.
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Only DataStore notifications are handled; other observables fall through after
        // super.update.
        if (observable instanceof DataStore) {
            DataStore dataStore = (DataStore) observable;
            // 如果是http请求的回调，判断type
            if (null != data && data instanceof DataStore.TransferData) {
                DataStore.TransferData transferData = (DataStore.TransferData) data;
                switch (transferData.type) {
                case vehiclesPosition:
                    if (null != dataStore.getPosition()) {
                        // A position result only redraws the marker when the store actually holds
                        // a position.
                        notifyStatusChange(dataStore.getPosition());
                    }
                    break;
                case getTripList:
                    // The dialog is dismissed before the null and size checks, so it also closes
                    // on an empty or missing result. An empty list replaces tripList but skips
                    // showList, so the popup keeps showing the previous mFinaltrip.
                    dismissProgressDialog();
                    if (null != dataStore && null != dataStore.getVehicleTrip()) {
                        VehicleTripsResponseVO vo = dataStore.getVehicleTrip();
                        if (vo == null || vo.getList() == null) {
                            break;
                        }
                        tripList = vo.getList();
                        if (vo.getList().size() > 0) {
                            showList(tripList);
                        }
                    }
                    break;
                case deleteTrip:
                    ToastUtil.show("删除成功！");
                    // Removes the row recorded in mDeletePosition, then hands the shortened list
                    // to the adapter, creating one if none exists yet.
                    mFinaltrip.remove(mDeletePosition);
                    if (mFinaltrip.size() >= 0) {
                        if (carTripAdapter == null) {
                            carTripAdapter = new CarTripAdapter(getActivity());
                        }
                        carTripAdapter.setTripList(mFinaltrip);
                        carTripAdapter.notifyDataSetChanged();
                    }

                    break;
                default:
                    break;
                }
            } else {

                // 不是http请求，回调区分成功或者网络异常失败
                if (null != dataStore.getPosition()) {
                    notifyStatusChange(dataStore.getPosition());
                } else {
                    noDataStatus();
                }
            }
        }

    }
    private void showList(List<TripListVO> tripList) {
        // 按照时间就行排序 从大到小
        Collections.sort(tripList, new Comparator<TripListVO>() {
            public int compare(TripListVO p1, TripListVO p2) {
                Date date1 = DateUtil.stringToDate(p1.getStartTime());
                Date date2 = DateUtil.stringToDate(p2.getStartTime());
                return date2.compareTo(date1);
            }
        });
        // A new list and a new adapter are built on each call, so delete positions always refer to
        // the latest filtered list.
        mFinaltrip = new ArrayList<TripListVO>();
        for (int j = 0; j < tripList.size(); j++) {
            // Only trips with a distance greater than zero are listed. A distance that is not a
            // number makes parseDouble throw.
            if (tripList.get(j).getDistance() != null && Double.parseDouble(tripList.get(j).getDistance()) > 0) {
                mFinaltrip.add(tripList.get(j));
            }
        }

        carTripAdapter = new CarTripAdapter(getActivity());
        carTripAdapter.setTripList(mFinaltrip);
        pop_listview.setAdapter(carTripAdapter);
    }

    public void notifyStatusChange(PositionVO positionVO) {
        // Missing coordinates return silently, leaving any previous marker unchanged.
        if (positionVO == null || positionVO.getLatitude() == null || positionVO.getLongitude() == null) {
            return;
        }
        // 经纬度都为0，表示没有获取到gps定位信息
        else if (positionVO.getLatitude().doubleValue() == 0 && positionVO.getLongitude().doubleValue() == 0) {
            // In the no-fix case the previous marker, if any, stays on the map.
            ToastUtil.show("没有获取到gps定位信息");
        } else {
            // 正常获取到位置
            latlng = new LatLng(positionVO.getLatitude().doubleValue(), positionVO.getLongitude().doubleValue());
            Log.e("bbbbbbbbbb", positionVO.getLatitude() + "-----------" + positionVO.getLongitude());
            // Converting before drawing and geocoding keeps both the marker and the query in GCJ
            // coordinates, which matches GeocodeSearch.AMAP in getAddress.
            latlng = MapUtil.transformFromWGSToGCJ(latlng);
            Log.e("bbbbbbbbbb", latlng.latitude + "-----------" + latlng.longitude);
            // Each position update replaces the previous marker. The marker field keeps the
            // newest one, and onRegeocodeSearched writes its snippet there.
            if (marker != null) {
                marker.remove();
            }
            marker = aMap.addMarker(new MarkerOptions().position(latlng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi)).draggable(false));
            marker.setTitle("爱车位置");
            // Centers the camera on the new marker at zoom level 12.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 12));
            // 逆地址搜索
            getAddress(new LatLonPoint(latlng.latitude, latlng.longitude));
        }

    }

    @Override
    public void noDataStatus() {

    }

    @Override
    public void sendRequest() {
        // Asks only for the position; callers send the trip query separately.
        requestEntryIF.sendGetVehiclePositonRequest();
    }

    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker-click handling in place.
        currentMarker = marker;
        return false;
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    public View getInfoContents(Marker marker) {
        // Both info-window callbacks return null, so the map draws its default window with the
        // marker's title and snippet.
        return null;
    }

    /**
     * 监听自定义infowindow窗口的infowindow事件回调
     */
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * 监听amap地图中点击浮窗事件回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * 逆地理编码查询
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        Log.e("test", "getAddress" + latLonPoint);
        // Searches within 200 metres of the point, and the result is delivered asynchronously to
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是高德坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A code of 0 uses the formatted address with the "附近" suffix, or no_result if it is
        // absent. A code of 27 selects the address_error_network text, 32 selects error_key, and
        // any other code gives no_result.
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";

            } else {
                addressName = getString(R.string.no_result);
            }
        } else if (rCode == 27) {
            addressName = getString(R.string.address_error_network);
        } else if (rCode == 32) {
            addressName = getString(R.string.error_key);
        } else {
            addressName = getString(R.string.no_result);
        }
        // Writes to the marker field, which is the newest marker if another position arrived while
        // the search was running.
        marker.setSnippet(addressName);
    }

    @Override
    public void onMapClick(LatLng arg0) {
        // 点击地图时，如果信息窗口正在显示
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            // 隐藏信息窗口
            currentMarker.hideInfoWindow();
        }

    }
}
