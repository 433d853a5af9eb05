/*
 * Shows a list of food places that can be swapped for an AMap map view, and offers actions on each
 * entry. onCreateView inflates the layout, creates the MapView and builds the map with one centre
 * marker. onViewCreated then wires the click handlers, so it relies on the views that init looked
 * up. A long press on a row opens a popup of three icons: two open dialogs held in the shared
 * dialog field, and one starts SendMapCar. A short press starts SendMapCar with the tapped entry,
 * and the fragment's lifecycle calls are passed on to the MapView.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.FoodEntity;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.SendMapCar;
import ixlavik.zotye.app.android.ui.adapter.FoodAdapter;
import ixlavik.zotye.app.android.utils.MapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class FoodFragment extends BaseFragment implements AMap.OnInfoWindowClickListener, AMap.OnMarkerDragListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener {
    private View view;
    private View map_view;
    private MapView mapView;
    /**
     * Starting point in WGS coordinates; setUpMap converts it to GCJ and stores the converted
     * value back here before placing the marker.
     */
    private LatLng latlng = new LatLng(39.3434, 116.3423);
    private Marker marker;
    private RelativeLayout map_layout;
    private AMap aMap;
    private UiSettings mUiSettings;
    private ImageView send_to_car_food_back;
    private EditText send_to_car_food_txt;
    private ImageView send_to_car_food_search;
    private ListView send_to_car_food_listview;
    private FoodAdapter mFoodAdapter;
    private ImageView iv_park_car_see_map;
    /**
     * A new instance is made on each long press; each of the three popup icons dismisses it before
     * acting.
     */
    private PopupWindow popupwindow;
    /**
     * Popup content, inflated once in init and handed to each new PopupWindow, so the icon
     * listeners set in onViewCreated stay attached across popups.
     */
    private View popView;
    /**
     * Screen size in pixels, read in init; used to size and place the popup.
     */
    private int width;
    private int height;
    private ImageView iv_park_send_to_car;
    private ImageView iv_park_car_common_place;
    private AlertDialog dialogSendToCar;
    /**
     * Holds whichever dialog was shown last; both dialog builders assign it, and their buttons
     * dismiss through it.
     */
    private AlertDialog dialog;
    private ImageView iv_dialog_set_place_close;
    private ImageView iv_dialog_set_place_right;
    private ImageView iv_dialog_car_park_send_to_car_close;
    private ImageView iv_dialog_car_park_send_to_car_right;
    private List<FoodEntity> foodList;
    /**
     * True while the list is shown and the map hidden; the search button flips it.
     */
    private boolean mFlag = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the XML root's layout_ attributes are not resolved against
        // container.
        view = inflater.inflate(R.layout.food_category, null);
        map_view = view.findViewById(R.id.map_view);
        mapView = (MapView) map_view.findViewById(R.id.mapsView);
        // MapView needs onCreate with the saved state before getMap is called in setUpMap, so this
        // must come before init.
        mapView.onCreate(savedInstanceState);
        init();
        return view;
    }

    private void init() {
        send_to_car_food_back = (ImageView) view.findViewById(R.id.send_to_car_food_back);
        send_to_car_food_txt = (EditText) view.findViewById(R.id.send_to_car_food_txt);
        send_to_car_food_search = (ImageView) view.findViewById(R.id.send_to_car_food_search);
        send_to_car_food_listview = (ListView) view.findViewById(R.id.send_to_car_food_listview);
        // Built with the activity's inflater and kept detached until a PopupWindow shows it.
        popView =  getActivity().getLayoutInflater().inflate(R.layout.dialog_park_car, null);
        //获取宽高
        WindowManager wm = (WindowManager)  getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        // Display.getWidth and getHeight give the default display size in pixels.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();

        iv_park_car_common_place = (ImageView) popView.findViewById(R.id.iv_park_car_common_place);
        iv_park_send_to_car = (ImageView) popView.findViewById(R.id.iv_park_send_to_car);
        iv_park_car_see_map = (ImageView) popView.findViewById(R.id.iv_park_car_see_map);

        map_layout = (RelativeLayout) view.findViewById(R.id.map_layout);

        // Runs last because it reads mapView, which onCreateView set up before calling init.
        setUpMap();
    }

    private void setUpMap() {
        // Listener and UI setup happen only while aMap is unset; any later call just converts the
        // point, adds another marker and moves the camera.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            //设置logo 位置
            mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
            mUiSettings.setZoomControlsEnabled(true);
            //显示指南针
            mUiSettings.setCompassEnabled(true);
            //不显示定位按钮
            mUiSettings.setMyLocationButtonEnabled(false);
            aMap.setOnMarkerDragListener(this);// 设置拖拽监听
            aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
            aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
            aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
            aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        }
        // Converted from WGS to GCJ before the marker is placed; the field keeps the converted
        // value.
        latlng = MapUtil.transformFromWGSToGCJ(latlng);

        // draggable(false) means the drag listener registered above gets no events from this
        // marker.
        marker = aMap.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_round)).draggable(false));
        marker.setTitle("中心点");
        marker.setSnippet("电话：12121212\n地址：第三方斯蒂芬第三方");
        //通过标记 调整地图中心点
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 12));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These listeners use fields set in init, which onCreateView has already run.
        send_to_car_food_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        send_to_car_food_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap (mFlag true) hides the list, shows map_layout and sets
                // mFlag false; the next tap shows the list again and hides the map.
                if (mFlag) {
                    send_to_car_food_search.setBackgroundResource(R.drawable.three_white);
                    send_to_car_food_listview.setVisibility(View.GONE);
                    map_layout.setVisibility(View.VISIBLE);
                    mFlag = false;
                } else {
                    send_to_car_food_search.setBackgroundResource(R.drawable.food_category);
                    send_to_car_food_listview.setVisibility(View.VISIBLE);
                    map_layout.setVisibility(View.GONE);
                    mFlag = true;
                }
            }
        });
        // Kept as a field so the item click below reads the same entry the adapter shows at that
        // position.
        foodList = getFoodList();
        mFoodAdapter = new FoodAdapter(foodList, getActivity());
        send_to_car_food_listview.setAdapter(mFoodAdapter);
        send_to_car_food_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                // A popup still on screen is dismissed first, because the new PopupWindow replaces
                // the field and the old one could no longer be reached.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }

                initmPopupWindowView();
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
        send_to_car_food_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = new Intent(getActivity(), SendMapCar.class);
                // position indexes foodList directly, which matches the adapter because both are
                // given the same list.
                FoodEntity foodEntity = foodList.get(position);
                intent.putExtra("foodentity", foodEntity);
                startActivity(intent);
            }
        });

        iv_park_car_common_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                showCarParkSetPlaceDialog();
            }
        });

        iv_park_send_to_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                showCarParkSendToCarDialog();
            }
        });
        iv_park_car_see_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                // Unlike the item click, this starts SendMapCar with no food entry extra.
                Intent intent = new Intent(getActivity(), SendMapCar.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds fixed sample rows; they are added from food10 down to food1, so food2, the one entry
     * that differs, ends up second to last.
     */
    private List<FoodEntity> getFoodList() {
        List<FoodEntity> listFoodEntity = new ArrayList<FoodEntity>();
        FoodEntity food1 = new FoodEntity("香顶坊私房菜(西海国际中心)", "中餐厅   苏州桥", "33米");
        FoodEntity food2 = new FoodEntity("洞庭食府(中关村南)", "中餐厅  中关村", "68米");
        FoodEntity food3 = new FoodEntity("香顶坊私房菜(西海国际中心)", "中餐厅   苏州桥", "33米");
        FoodEntity food4 = new FoodEntity("香顶坊私房菜(西海国际中心)", "中餐厅   苏州桥", "33米");
        FoodEntity food5 = new FoodEntity("香顶坊私房菜(西海国际中心)", "中餐厅   苏州桥", "33米");
        FoodEntity food6 = new FoodEntity("香顶坊私房菜(西海国际中心)", "中餐厅   苏州桥", "33米");
        FoodEntity food7 = new FoodEntity("香顶坊私房菜(西海国际中心)", "中餐厅   苏州桥", "33米");
        FoodEntity food8 = new FoodEntity("香顶坊私房菜(西海国际中心)", "中餐厅   苏州桥", "33米");
        FoodEntity food9 = new FoodEntity("香顶坊私房菜(西海国际中心)", "中餐厅   苏州桥", "33米");
        FoodEntity food10 = new FoodEntity("香顶坊私房菜(西海国际中心)", "中餐厅   苏州桥", "33米");

        listFoodEntity.add(food10);
        listFoodEntity.add(food9);
        listFoodEntity.add(food8);
        listFoodEntity.add(food7);
        listFoodEntity.add(food6);
        listFoodEntity.add(food5);
        listFoodEntity.add(food4);
        listFoodEntity.add(food3);
        listFoodEntity.add(food2);
        listFoodEntity.add(food1);
        return listFoodEntity;
    }

    @Override
    public void sendRequest() {
        super.sendRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must be told of each lifecycle change; onResume, onPause,
        // onSaveInstanceState and onDestroy all forward to it after the super call.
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
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map carry out its default handling of a marker click.
        return false;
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
    public View getInfoContents(Marker marker) {
        // Returning null here and from getInfoWindow leaves the map to draw its default info
        // window from the marker's title and snippet.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        Log.i("Main", "receive update notification");

        super.update(observable, data);
        // Only DataStore notifications are handled; a TransferData payload reaches a switch with
        // no cases, while any other payload from DataStore, null included, finishes the activity.
        if (observable instanceof DataStore) {
            if (data != null && data instanceof DataStore.TransferData) {
                DataStore.TransferData transferData = (DataStore.TransferData) data;
                DataStore store = (DataStore) observable;

                switch (transferData.type) {
                    default:
                        break;
                }
            } else {
                // not transfer data

                getActivity().finish();
            }
        }
    }

    private void initmPopupWindowView() {
        // Sized to a quarter of the screen width by a third of its height, e.g. 270 by 640 pixels
        // on a 1080 by 1920 screen.
        popupwindow = new PopupWindow(popView, width/4, height/3);
        popupwindow.setAnimationStyle(R.style.AnimationFadeUpToDown);
        // Placed at the right edge with a y offset of minus a sixth of the height, -320 on a
        // screen 1920 pixels high.
        popupwindow.showAtLocation(popView, Gravity.RIGHT, 0, -height / 6);
    }

    /**
     * Each call inflates a fresh layout and overwrites the shared dialog field; both of its icons
     * only dismiss the dialog.
     */
    public void showCarParkSetPlaceDialog() {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        View v = View.inflate(getActivity(), R.layout.dialog_car_category_set_place, null);
        iv_dialog_set_place_close = (ImageView) v.findViewById(R.id.iv_dialog_set_place_close);
        iv_dialog_set_place_right = (ImageView) v.findViewById(R.id.iv_dialog_set_place_right);
        iv_dialog_set_place_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_dialog_set_place_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Zero spacing lets the inflated layout fill the dialog without the default padding around
        // a custom view.
        dialog.setView(v, 0, 0, 0, 0);
        dialog.show();
    }
    /**
     * Same pattern as the set-place dialog with another layout; it also reuses the dialog field,
     * so its buttons dismiss whichever dialog was created last.
     */
    public void showCarParkSendToCarDialog() {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        View vv = View.inflate( getActivity(), R.layout.dialog_car_park_send_to_car, null);
        iv_dialog_car_park_send_to_car_close = (ImageView) vv.findViewById(R.id.iv_dialog_car_park_send_to_car_close);
        iv_dialog_car_park_send_to_car_right = (ImageView) vv.findViewById(R.id.iv_dialog_car_park_send_to_car_right);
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
