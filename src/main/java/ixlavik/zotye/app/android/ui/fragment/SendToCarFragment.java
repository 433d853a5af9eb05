/*
 * Drives the screen that picks a destination to send to the car: it wires the views, asks for the
 * car's position and saved destinations, and turns user input into launches of other activities.
 * init binds the views and onViewCreated attaches listeners, then sendRequest fires two requests
 * through requestEntryIF whose replies come back through update(Observable) from the DataStore.
 * update stores the car position in the position field, which every later search intent carries,
 * and renders saved destinations into two slots plus a grid. Vertical drag handlers open and close
 * a pull-down panel (ll_pull) and a bottom popup listing history destinations, and onResume
 * reloads that history from HistoryNote each time. Keyword and around-position POI searches use
 * the AMap PoiSearch API, and onPoiSearched receives their results.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.dao.HistoryNote;
import ixlavik.zotye.app.android.entity.GrideEntity;
import ixlavik.zotye.app.android.entity.ParkEntity;
import ixlavik.zotye.app.android.model.response.poi.Destination;
import ixlavik.zotye.app.android.model.response.poi.PositionVO;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.MorePoiSearchActivity;
import ixlavik.zotye.app.android.ui.SendMapCar;
import ixlavik.zotye.app.android.ui.SendToCarActivity;
import ixlavik.zotye.app.android.ui.SendToCarDestinationSearch;
import ixlavik.zotye.app.android.ui.adapter.GvAdapter;
import ixlavik.zotye.app.android.ui.adapter.HistoryDestinationAdapter;
import ixlavik.zotye.app.android.ui.adapter.ParkAdapter;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 发送目的地到车 首页展示
 */
public class SendToCarFragment extends BaseFragment implements
		PoiSearch.OnPoiSearchListener, TextWatcher {
	/**
	 * Drag handle: a downward drag of more than 20 px slides ll_pull in, and an upward drag of
	 * more than 20 px opens the bottom history popup.
	 */
	private ImageView iv_pulldown_gray;
	private ImageView send_to_car_back;
	private ImageView send_to_car_search;
	private EditText searchKey;
	private ImageView iv_send_poi_1;
	private ImageView iv_send_poi_2;
	private ImageView iv_send_poi_3;
	private ImageView iv_send_poi_4;
	private ImageView iv_send_poi_5;
	private LinearLayout ll_go_home;
	private LinearLayout ll_go_company;
	private ImageView send_poi;
	private ImageView send_po1;
	private ImageView send_po2;
	private ImageView send_po3;
	private ImageView send_po4;
	private LinearLayout ll_add;
	private LinearLayout ll_pull;
	private LinearLayout ll_visible;
	private View v_tag_line;
	private View view_line;
	private View v_center;
	private LinearLayout ll_center;
	private ImageView iv_qqline;
	private LinearLayout ll_place;
	private ImageView iv_qqline1;
	/**
	 * Inflated separately in init; the views found inside it (send_po4, ll_add) get their click
	 * listeners in onViewCreated.
	 */
	private View searchPlace;
	/**
	 * Content view of popupwindowDown; it holds the drag button, the clear button and the popup's
	 * history list.
	 */
	private View popdown;
	/**
	 * Built anew by each downPopupwindow call and set back to null after a swipe dismisses it; the
	 * drag handlers open nothing while it is showing.
	 */
	private PopupWindow popupwindowDown;
	/**
	 * Checked together with popupwindowDown so the drag gestures open nothing while it is showing,
	 * and dismissed in onDestroy.
	 */
	private PopupWindow popupwindow;
	private ImageView button;
	private Button clear;
	private LinearLayout linear_down_xialai;
	private GridView mGv;
	private List<ParkEntity> parkList;
	private ParkAdapter parkAdapter;
	private TextView go_home_name;
	private TextView go_home_addr;
	private ListView mListViewHistory;
	/**
	 * Reloaded from HistoryNote on every onResume; both history list views share one adapter over
	 * this list, so clearing it updates both.
	 */
	private List<Destination> historyDestination;
	private HistoryDestinationAdapter historyDestinationAdapter;
	private HistoryNote historyNote;
	private TextView tv_clean;
	private ListView lv_historylocation;
	private RelativeLayout rl_tagline;

	private TextView go_company_name;
	private TextView go_company_addr;
	private ImageView go_home_image;
	private ImageView go_company_image;
	private GvAdapter mGvAdapter;
	private List<GrideEntity> mListGride;
	private TextView tv_fo_fome;
	private TextView tv_go_company;
	/**
	 * Delete-mode flag for the destinations grid, flipped by each long press and passed to the
	 * grid adapter.
	 */
	private boolean isShowDelete;
	private String company;
	private List<Tip> listTip;
	private String searchTitle;
	private RelativeLayout rl_downWindow;
	private String tv_home;
	/**
	 * Last destination list received from the DataStore; it backs the two quick slots and the grid
	 * adapter.
	 */
	private List<Destination> destinationList;
	/**
	 * Screen size in pixels, read once in init and used only to size the bottom popup.
	 */
	private int width;
	private int height;
	private Destination destina;
	/**
	 * Latest car position, set only through notifyStatusChange and null until the first valid
	 * position arrives; search intents pass it on.
	 */
	private PositionVO position;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A null root means the layout's root layout params are not resolved against container;
		// the fragment attaches the returned view.
		View view = inflater.inflate(R.layout.send_to_car, null);
		// Fields bound here are used by the listeners set in onViewCreated, and historyNote must
		// exist before onResume queries it.
		init(view);
		historyNote = new HistoryNote(getActivity());
		return view;
	}

	private void init(View view) {
		send_to_car_back = (ImageView) view.findViewById(R.id.send_to_car_back);
		searchKey = (EditText) view.findViewById(R.id.send_to_car_txt);
		send_to_car_search = (ImageView) view
				.findViewById(R.id.send_to_car_search);
		tv_clean = (TextView) view.findViewById(R.id.tv_clean);
		iv_send_poi_1 = (ImageView) view.findViewById(R.id.iv_send_poi_1);
		iv_send_poi_2 = (ImageView) view.findViewById(R.id.iv_send_poi_2);
		iv_send_poi_3 = (ImageView) view.findViewById(R.id.iv_send_poi_3);
		iv_send_poi_4 = (ImageView) view.findViewById(R.id.iv_send_poi_4);
		iv_send_poi_5 = (ImageView) view.findViewById(R.id.iv_send_poi_5);
		ll_go_home = (LinearLayout) view.findViewById(R.id.ll_go_home);
		ll_go_company = (LinearLayout) view.findViewById(R.id.ll_go_company);
		iv_pulldown_gray = (ImageView) view
				.findViewById(R.id.iv_pulldown_gray);
		go_home_image = (ImageView) view.findViewById(R.id.go_home_image);
		go_company_image = (ImageView) view.findViewById(R.id.go_company_image);
		go_home_name = (TextView) view.findViewById(R.id.go_home_name);
		go_home_addr = (TextView) view.findViewById(R.id.go_home_addr);
		go_company_name = (TextView) view.findViewById(R.id.go_company_name);
		go_company_addr = (TextView) view.findViewById(R.id.go_company_addr);

		// This view is not the fragment's root; only the views found inside it are used.
		searchPlace = View.inflate(getActivity(),
				R.layout.send_to_car_search_place, null);
		iv_qqline = (ImageView) searchPlace.findViewById(R.id.iv_qqline);
		ll_place = (LinearLayout) searchPlace.findViewById(R.id.ll_place);
		send_poi = (ImageView) searchPlace.findViewById(R.id.send_poi);
		send_po1 = (ImageView) searchPlace.findViewById(R.id.send_poi1);
		send_po2 = (ImageView) searchPlace.findViewById(R.id.send_poi2);
		send_po3 = (ImageView) searchPlace.findViewById(R.id.send_poi3);
		send_po4 = (ImageView) searchPlace.findViewById(R.id.send_poi4);
		ll_add = (LinearLayout) searchPlace.findViewById(R.id.ll_add);
		v_tag_line = view.findViewById(R.id.v_tag_line);
		view_line = view.findViewById(R.id.view_line);
		// The default display's size in pixels is kept for downPopupwindow's size calculation.
		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
		popdown = View.inflate(getActivity(), R.layout.send_to_car_two, null);
		button = (ImageView) popdown.findViewById(R.id.button);
		clear = (Button) popdown.findViewById(R.id.clear);
		lv_historylocation = (ListView) popdown
				.findViewById(R.id.lv_historylocation);
		v_center = view.findViewById(R.id.v_center);
		ll_pull = (LinearLayout) view.findViewById(R.id.ll_pull);
		iv_qqline1 = (ImageView) view.findViewById(R.id.iv_qqline1);
		mGv = (GridView) view.findViewById(R.id.gv);
		mListViewHistory = (ListView) view.findViewById(R.id.lv_history);
		rl_tagline = (RelativeLayout)view.findViewById(R.id.rl_tagline);
		linear_down_xialai = (LinearLayout)view.findViewById(R.id.linear_down_xialai);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Touching the search box does not accept typing here: on ACTION_UP it opens the search
		// screen with an empty keyword and search_type 3, and returning false still lets the
		// EditText handle the event.
		searchKey.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
				// 抬手时打开目的地搜索页
				case MotionEvent.ACTION_UP:
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", "");
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 3);
					intent.putExtras(bundle);
					startActivity(intent);
					break;
				}
				return false;
			}
		});
		// Filled with ten fixed entries from getParkList.
		parkList = getParkList();
		parkAdapter = new ParkAdapter(parkList, getActivity());

		send_to_car_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		/** 搜索按钮 */
		send_to_car_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only non-empty text starts a search, sent as search_type 1; the emptiness check
				// runs on the untrimmed text, while the keyword sent is trimmed.
				if(!StringUtil.isNullOrEmpty(searchKey.getText().toString())){
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", searchKey.getText().toString().trim());
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 1);
					intent.putExtras(bundle);
					startActivity(intent);
				} else{
					ToastUtil.show("请填写查找内容");
				}
			}
		});
		// Detects a downward drag on the popup's handle. Each ACTION_MOVE records Y and bumps
		// count, the first move sets the baseline, and later moves compare against it: with startY
		// 100 and currentY 125 the difference of 25 exceeds 20, so the popup is dismissed and
		// cleared. ACTION_UP resets count so the next drag gets a fresh baseline.
		button.setOnTouchListener(new View.OnTouchListener() {
			int startY = 0;
			int count = 0;
			int currentY = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN is not recorded, so the baseline is the first MOVE position and not
				// the touch-down point.
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					currentY = (int) event.getY();
					count++;
				}
				if (count == 1) {
					startY = currentY;
				}
				if (count > 1) {
					if (currentY - startY > 20) {
						if (popupwindowDown != null
								&& popupwindowDown.isShowing()) {
							Log.e("SendToCarFragment", "popupwindowDown.dismiss();");
							popupwindowDown.dismiss();
							popupwindowDown = null;
						}
					}
				}
				// 抬手时清空计数器
				if (event.getAction() == MotionEvent.ACTION_UP) {
					count = 0;
				}
				return false;
			}
		});
		// Same move counting as the popup handle. A drag down of more than 20 px plays topanim on
		// ll_pull and shows v_center, and a drag up of more than 20 px opens the bottom popup.
		// Both act only while neither popup is showing, so a continuing drag cannot stack a second
		// popup.
		iv_pulldown_gray.setOnTouchListener(new View.OnTouchListener() {
			int startY = 0;
			int count = 0;
			int currentY = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					currentY = (int) event.getY();
					count++;
				}
				if (count == 1) {
					startY = currentY;
				}
				if (count > 1) {
					if (currentY - startY > 20) {
						if ((popupwindow == null || !popupwindow.isShowing())
								&& (popupwindowDown == null || !popupwindowDown
										.isShowing())) {
							Animation animation = AnimationUtils
									.loadAnimation(getActivity(),
											R.anim.topanim);
							ll_pull.setVisibility(View.VISIBLE);

							ll_pull.startAnimation(animation);
							v_center.setVisibility(View.VISIBLE);
							// v_center's listener returns true, so it swallows touches aimed at
							// the views behind the open panel.
							v_center.setOnTouchListener(new View.OnTouchListener() {
								
								@Override
								public boolean onTouch(View v, MotionEvent event) {
									return true;
								}
							});
						}
					} else if (currentY - startY < -20) {
						if ((popupwindow == null || !popupwindow.isShowing())
								&& (popupwindowDown == null || !popupwindowDown
										.isShowing())) {
							downPopupwindow();
						}
					}
				}
				// 抬手时清空计数器
				if (event.getAction() == MotionEvent.ACTION_UP) {
					count = 0;
				}
				return false;
			}
		});
		// Same gestures as iv_pulldown_gray, but returning true claims the gesture from
		// ACTION_DOWN, so the MOVE events that follow keep reaching this listener.
		rl_tagline.setOnTouchListener(new View.OnTouchListener() {
			int startY = 0;
			int count = 0;
			int currentY = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					currentY = (int) event.getY();
					count++;
				}
				if (count == 1) {
					startY = currentY;
				}
				if (count > 1) {
					if (currentY - startY > 20) {
						if ((popupwindow == null || !popupwindow.isShowing())
								&& (popupwindowDown == null || !popupwindowDown
										.isShowing())) {
							Animation animation = AnimationUtils
									.loadAnimation(getActivity(),
											R.anim.topanim);
							ll_pull.setVisibility(View.VISIBLE);

							ll_pull.startAnimation(animation);
							v_center.setVisibility(View.VISIBLE);
							v_center.setOnTouchListener(new View.OnTouchListener() {
								
								@Override
								public boolean onTouch(View v, MotionEvent event) {
									return true;
								}
							});
						}
					} else if (currentY - startY < -20) {
						if ((popupwindow == null || !popupwindow.isShowing())
								&& (popupwindowDown == null || !popupwindowDown
										.isShowing())) {
							downPopupwindow();
						}
					}
				}
				// 抬手时清空计数器
				if (event.getAction() == MotionEvent.ACTION_UP) {
					count = 0;
				}
				return true;
			}
		});
		// Closes the pull-down panel: an upward drag of more than 20 px hides v_center, plays
		// uppanim, hides ll_pull and asks again for the destination list so the slots and grid
		// refresh through update.
		iv_qqline1.setOnTouchListener(new View.OnTouchListener() {
			int startY = 0;
			int count = 0;
			int currentY = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					currentY = (int) event.getY();
					count++;
				}
				if (count == 1) {
					startY = currentY;
				}
				if (count > 1) {
					if (currentY - startY < -20) {
						v_center.setVisibility(View.GONE);
						Animation animation = AnimationUtils.loadAnimation(
								getActivity(), R.anim.uppanim);
						ll_pull.startAnimation(animation);
						ll_pull.setVisibility(View.GONE);
						requestEntryIF.sendGetDestinationList();
					}
				}
				// 抬手时清空计数器
				if (event.getAction() == MotionEvent.ACTION_UP) {
					count = 0;
				}
				return true;
			}
		});
		iv_send_poi_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Category searches need the car position as their centre; they send a fixed
				// category keyword with search_type 0.
				if(position == null){
					ToastUtil.show("无车辆位置，不能进行周边查询");
				} else {
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", "餐饮");
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 0);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		iv_send_poi_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(position == null){
					ToastUtil.show("无车辆位置，不能进行周边查询");
				} else{
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", "停车场");
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 0);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		iv_send_poi_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(position == null){
					ToastUtil.show("无车辆位置，不能进行周边查询");
				} else{
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", "加油站");
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 0);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		iv_send_poi_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(position == null){
					ToastUtil.show("无车辆位置，不能进行周边查询");
				} else{
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", "超市");
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 0);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		iv_send_poi_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(position == null){
					ToastUtil.show("无车辆位置，不能进行周边查询");
				} else{
					// This reads the coordinates into cLat and cLng; when both are null it shows a
					// toast, and MorePoiSearchActivity is then started with the position in every
					// case.
					if(position!=null){
						cLat = position.getLatitude();
						cLng = position.getLongitude();
						if (cLat == null && cLng == null) {
							dismissProgressDialog();
							ToastUtil.show("无车辆位置，请重进该页面。");
						}
					} else{
						dismissProgressDialog();
						ToastUtil.show("无车辆位置，请重进该页面。");
					}
				Intent intent = new Intent(getActivity(),MorePoiSearchActivity.class);
				intent.putExtra("position", position);
				startActivity(intent);
				}
			}
		});
		// Opens SendToCarActivity without extras.
		send_po4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						SendToCarActivity.class);
				startActivity(intent);
			}
		});
		// Same launch as touching the search box: empty keyword, search_type 3.
		ll_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						SendToCarDestinationSearch.class);
				Bundle bundle = new Bundle();
				bundle.putString("searchKeyword", "");
				bundle.putSerializable("position", position);
				bundle.putInt("search_type", 3);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		tv_clean.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing all history asks for confirmation first, unlike the popup's clear
				// button.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				builder.setTitle("清除历史目的地");
				builder.setMessage("确认清除所有的历史目的地么？");
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								historyNote.delete();
								// removeAll on the list itself empties it in place, so the shared
								// adapter, which holds this same instance, sees the change after
								// notifyDataSetChanged.
								historyDestination.removeAll(historyDestination);
								historyDestinationAdapter
										.notifyDataSetChanged();
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
		});
		// Popup's clear button: it empties the shared list and the stored history at once, without
		// a dialog.
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				historyDestination.removeAll(historyDestination);
				historyDestinationAdapter.notifyDataSetChanged();
				historyNote.delete();
			}
		});
		// Default action for the first slot; setMyDestinationView replaces this listener once
		// destinations arrive.
		ll_go_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						SendToCarDestinationSearch.class);
				Bundle bundle = new Bundle();
				bundle.putString("searchKeyword", "");
				bundle.putSerializable("position", position);
				bundle.putInt("search_type", 3);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		// Both replies arrive later in update, so position stays null until the vehicle position
		// reply has been handled.
		sendRequest();
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Starts an async keyword POI search: first page (0), at most 10 items, with hideAcode as the
	 * city argument. The Query is kept in the query field so onPoiSearched can drop results from
	 * an older search, and searchTitle is forwarded with the results.
	 */
	protected void doKeywordSearchQuery(String keyword) {
		
		searchTitle = keyword;
		showProgressDialog();// 显示进度框
		currentPage = 0;
		query = new PoiSearch.Query(keyword, "", hideAcode);
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(currentPage);// 设置查第一页
		poiSearch = new PoiSearch(getActivity(), query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();// 异步搜索
	}

	/*
	 * 下拉框
	 */
	private void downPopupwindow() {
		// The popup is nearly full screen: for a height of 1920, 1920 - 1920/40 = 1920 - 48 = 1872
		// pixels. It is shown at the bottom of the window that holds v_tag_line.
		popupwindowDown = new PopupWindow(popdown, width, height
				- (height / 40));
		popupwindowDown
				.setAnimationStyle(R.style.AnimationFadeDownToUp);
		popupwindowDown.showAtLocation(v_tag_line, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Calling update with null data takes its else branch, which copies any position already
		// cached in the DataStore before a fresh reply arrives.
		update(NetworkManager.getInstance().getDataStore(), null);
		// History is reread on every resume, and a new adapter over the new list is set on both
		// list views so they stay in step.
		historyDestination = historyNote.queryhistorynote();
		historyDestinationAdapter = new HistoryDestinationAdapter(historyDestination,getActivity());
		lv_historylocation.setAdapter(historyDestinationAdapter);
		mListViewHistory.setAdapter(historyDestinationAdapter);
	}
	@Override
	public void onDestroy() {
		// Dismissing here keeps the popups from staying attached to the activity window after the
		// fragment is destroyed.
		if(popupwindow !=null && popupwindow.isShowing()){
			popupwindow.dismiss();
			popupwindow = null;
		}
		if(popupwindowDown !=null && popupwindowDown.isShowing()){
			popupwindowDown.dismiss();
			popupwindowDown = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			// With transfer data present, the reply type picks what changed; without it, only the
			// cached position is used.
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;

				switch (transferData.type) {
				// 获取车辆位置信息
				case vehiclesPosition:
					// A missing position or a null latitude shows the failure toast and leaves the
					// stored position unchanged.
					if (dataStore.getPosition() != null) {
						if(dataStore.getPosition().getLatitude() == null){
							ToastUtil.show("获取车辆位置失败，请退出该页面重试。");
						} else {
							notifyStatusChange(dataStore.getPosition());
						}
					} else{
						ToastUtil.show("获取车辆位置失败，请退出该页面重试。");
					}
					break;
				case getDestinationList:
					// Any non-null list, an empty one included, is rendered, so an empty reply
					// resets the slots to their add placeholders.
					if (dataStore.getDestinationList() != null && dataStore.getDestinationList().size()>=0) {
						setMyDestinationView(dataStore.getDestinationList());
					}
					break;
				case deleteDestination:
					// A non-null response shows success only when the grid adapter exists and the
					// response carries a pid; a null response shows the failure toast, and a
					// non-null response without a pid shows nothing.
					if (dataStore.getDeleteDestinationResponse() != null) {
						if(mGvAdapter!=null&&dataStore.getDeleteDestinationResponse().getPid()!=null){
						ToastUtil.show("常用目的地删除成功。");
						}
					} else {
						ToastUtil.show("常用目的地删除失败。");
					}
					break;
				default:
					break;
				}
			} else {
				// This path runs for the direct call from onResume.
				if (dataStore.getPosition() != null) {
					notifyStatusChange(dataStore.getPosition());
				}
			}
		}
	}

	/**
	 * The only place position is assigned; update calls it once a position passes its checks.
	 */
	public void notifyStatusChange(PositionVO positionvo) {
	// 更改车辆位置
		position = positionvo;
	}
	/**
	* Shows the saved destinations.
	*/
	private void setMyDestinationView(List<Destination> destinationLists) {
		// Lays out by list size. With 0 entries the first slot becomes an add placeholder and the
		// second is hidden; with 1, the first slot shows entry 0 and the second becomes a
		// placeholder; with 2 or more, the slots show entries 0 and 1. The grid adapter is rebuilt
		// only when the list is not empty. Each call replaces the slots' click listeners, because
		// setOnClickListener keeps only the last one.
		destinationList = destinationLists;
		if (destinationList.size() == 0){
			ll_go_home.setBackgroundColor(getResources().getColor(R.color.poi_333333));
			go_home_name.setVisibility(View.GONE);
			go_home_image.setImageResource(R.drawable.jianhao);
			go_home_addr.setGravity(Gravity.CENTER);
			go_home_addr.setText("常用目的地");
			ll_go_company.setVisibility(View.INVISIBLE);
			ll_go_home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", "");
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 3);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} 
		// The second slot stays visible for any non-empty list; the branches below decide whether
		// it shows a destination or a placeholder.
		if (destinationList.size() > 0) {
			ll_go_company.setVisibility(View.VISIBLE);
		}
		if (destinationList.size() == 1) {
			// Final copy so the click listener below opens the destination as it was at render
			// time.
			final Destination destination = destinationList.get(0);
			ll_go_home.setBackgroundResource(R.drawable.textview_corner);
			go_home_image.setImageResource(R.drawable.send_poi);
			go_home_name.setVisibility(View.VISIBLE);
			go_home_name.setText(destination.getName());
			go_home_addr.setGravity(Gravity.LEFT);
			go_home_addr.setText(destination.getAddress());
			ll_go_home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							SendMapCar.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("mBooSend", true);
					bundle.putSerializable("destination", destination);
					// Position is added only when known; SendMapCar then gets just the destination
					// and the mBooSend flag.
					if(position!=null){
						bundle.putSerializable("position", position);
					}
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			ll_go_company.setBackgroundColor(getResources().getColor(R.color.poi_333333));
			go_company_name.setVisibility(View.GONE);
			go_company_image.setImageResource(R.drawable.jianhao);
			go_company_addr.setGravity(Gravity.CENTER);
			go_company_addr.setText("常用目的地");
			ll_go_company.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", "");
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 3);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			// The grid is rebuilt after the slots so it shows the same list that was just
			// rendered.
			setMyPoiAdapter();
		} else if (destinationList.size() > 1) {
			final Destination destination = destinationList.get(0);
			ll_go_home.setBackgroundResource(R.drawable.textview_corner);
			go_home_image.setImageResource(R.drawable.send_poi);
			go_home_name.setVisibility(View.VISIBLE);
			go_home_name.setText(destination.getName());
			go_home_addr.setGravity(Gravity.LEFT);
			go_home_addr.setText(destination.getAddress());
			ll_go_home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							SendMapCar.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("mBooSend", true);
					bundle.putSerializable("destination", destination);
					if(position!=null){
						bundle.putSerializable("position", position);
					}
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});

			// Second entry for the second slot; any entries after index 1 are shown only through
			// the grid adapter.
			final Destination destination_next = destinationList
					.get(1);
			ll_go_company.setBackgroundResource(R.drawable.textview_corner);
			go_company_name.setVisibility(View.VISIBLE);
			go_company_name.setText(destination_next.getName());
			go_company_image.setImageResource(R.drawable.send_poi);
			go_company_addr.setGravity(Gravity.LEFT);
			go_company_addr.setText(destination_next.getAddress());
			ll_go_company.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							SendMapCar.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("mBooSend", true);
					bundle.putSerializable("destination", destination_next);
					if(position!=null){
						bundle.putSerializable("position", position);
					}
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			setMyPoiAdapter();
		}
	}

	@Override
	public void noDataStatus() {
		
	}
	/**
	 * Installs a new grid adapter over destinationList and closes any progress dialog. A long
	 * press flips delete mode for the whole grid and returns true, so the same press does not also
	 * fire a click.
	 */
	private void setMyPoiAdapter() {
		mGvAdapter = new GvAdapter(getActivity(),destinationList);
		mGv.setAdapter(mGvAdapter);
		dismissProgressDialog();
		mGv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int index, long id) {
				if (isShowDelete == true) {
					isShowDelete = false;
				} else {
					isShowDelete = true;
				}
				mGvAdapter.setIsShowDelete(isShowDelete);
				return true;
			}
		});
		mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int index, long id) {
				// An empty list, or an entry whose name and address are both null, opens the
				// add-destination search (search_type 3); any other entry opens SendMapCar with
				// the gvboolean and mBooSend flags.
				if(destinationList!=null&&destinationList.size()==0 ){
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", "");
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 3);
					intent.putExtras(bundle);
					startActivity(intent);
					return;
				}
				if(destinationList.get(index).getName() == null && destinationList.get(index).getAddress() == null){
					Intent intent = new Intent(getActivity(),
							SendToCarDestinationSearch.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchKeyword", "");
					bundle.putSerializable("position", position);
					bundle.putInt("search_type", 3);
					intent.putExtras(bundle);
					startActivity(intent);
				} else{
				Intent intent = new Intent(getActivity(),
						SendMapCar.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("destination", destinationList.get(index));
				bundle.putBoolean("gvboolean", true);
				bundle.putBoolean("mBooSend", true);
				if(position!=null){
					bundle.putSerializable("position", position);
				}
				intent.putExtras(bundle);
				startActivity(intent);
				}
			}
		});
	}
	@Override
	public void sendRequest() {
		// Replies come back through update as the vehiclesPosition and getDestinationList types.
		requestEntryIF.sendGetVehiclePositonRequest();// 获取车辆位置信息
		requestEntryIF.sendGetDestinationList();
	}

	/**
	 * After confirmation, removes the item at num from mListGride and refreshes the grid adapter.
	 */
	private void deleteL(final int num) {
		new AlertDialog.Builder(getActivity())
				.setTitle("对话框")
				.setMessage("确定要删除么")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mListGride.remove(num);
								mGvAdapter.notifyDataSetChanged();
							}
						}).setNegativeButton("取消", null).show();
	}

	/**
	 * Builds ten fixed entries whose names are prefixed 0. through 9., all sharing one address.
	 */
	private List<ParkEntity> getParkList() {
		List<ParkEntity> listParkEntity = new ArrayList<ParkEntity>();
		for (int i = 0; i < 10; i++) {
			ParkEntity park = new ParkEntity(i + ".金桥停车场", "北三环西路67附近");
			listParkEntity.add(park);
		}
		return listParkEntity;
	}

	/**
	 * These TextWatcher callbacks only log, and only once the fragment is registered as a watcher
	 * on a text view.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		
		Log.e("SendToCarFragment", "afterTextChanged");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		Log.e("SendToCarFragment", "beforeTextChanged");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.e("SendToCarFragment", "onTextChanged");
		
	}

	private PoiSearch poiSearch;
	/**
	 * Holds the latest Query; onPoiSearched compares each result's query with it and drops any
	 * that differ.
	 */
	private PoiSearch.Query query;// Poi查询条件类
	private LatLonPoint lp = null;
	private AMap aMap;
	private String hideAcode = "";
	/**
	 * Reset to 0 by each search, so every search asks for the first page.
	 */
	private int currentPage = 0;
	private PoiResult poiResult; // poi返回的结果
	/**
	 * Car coordinates last read from position, by the around search or the fifth category button.
	 */
	private Double cLat;
	private Double cLng;
	
	// POI详情搜索回调
	@Override
	public void onPoiItemDetailSearched(PoiItemDetail item, int rCode) {
		

	}

	
	// 回调POI搜索结果
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// Only rCode 0 is handled as success; any other code shows the network error toast. A
		// result for an older query is dropped without a toast. A page with items opens the search
		// screen with the POI list, keyword and page count. Suggested cities, or no data at all,
		// end in the no-result toast.
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				if (result.getQuery().equals(query)) { // 是否是同一条
					poiResult = result;
					int resultPages = poiResult.getPageCount(); // 取得page总数

					Log.v("test", "搜索到页数 = " + resultPages);

					ArrayList<PoiItem> poiItems = poiResult.getPois(); // 取得第一页的poiitem数据，页数从数字0开始
					List<SuggestionCity> suggestionCities = poiResult
							.getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

					if (poiItems != null && poiItems.size() > 0) {
						Intent intent = new Intent(getActivity(),SendToCarDestinationSearch.class);
						Bundle bundle = new Bundle();
						bundle.putParcelableArrayList("poiList", poiItems);
						bundle.putSerializable("position", position);
						bundle.putString("searchKeyword", searchTitle);
						bundle.putInt("totalPage", resultPages);
						intent.putExtras(bundle);
						startActivity(intent);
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
		// Runs on every path, dropped results included, so the progress dialog from the search is
		// always closed.
		dismissProgressDialog();
	}
	
	/**
	 * Poi周边搜索
	 */
	protected void doPoiAroundSearchQuery(String deepType) {
		searchTitle = "在当前位置搜索 "+deepType;
		showProgressDialog();// 显示进度框
		currentPage = 0;
		query = new PoiSearch.Query("", deepType, "");

		query.setPageSize(20);// 设置每页最多返回多少条poiitem
		query.setPageNum(currentPage);// 设置查第一页
		if(position!=null){
			cLat = position.getLatitude();
			cLng = position.getLongitude();
			// The check passes when at least one coordinate is present, since it fails only when
			// both are null.
			if(cLat == null && cLng == null){
				dismissProgressDialog();
				ToastUtil.show("无车辆位置，请重进该页面。");
			} else{
				lp = new LatLonPoint(cLat,cLng);
				poiSearch = new PoiSearch(getActivity(), query);
				poiSearch.setOnPoiSearchListener(this);
				// 设置搜索区域为以lp点为圆心，其周围20000米范围
				poiSearch.setBound(new PoiSearch.SearchBound(lp, 20000, true));
				poiSearch.searchPOIAsyn();// 异步搜索
				}
		} else{
			dismissProgressDialog();
			ToastUtil.show("无车辆位置，请重进该页面。");
		}
	}

	/**
	 * The city list is ignored; the user sees the same no-result message as an empty search.
	 */
	private void showSuggestCity(List<SuggestionCity> cities) {
		ToastUtil.show(getString(R.string.no_result));
	}
}
