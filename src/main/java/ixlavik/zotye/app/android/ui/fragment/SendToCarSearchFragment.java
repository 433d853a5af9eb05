/*
 * Searches places for sending to the car: typed text fetches AMap input tips, and the search
 * button runs a keyword POI search limited to the area code of the last tip the user picked.
 * Results are listed through SimpleAdapter. A tap opens SendMapCar with the item. A long press
 * stores the item in currentPoiItem and currentAddress and shows a popup with three actions: save
 * as a common destination, send to car, or see it on the map. Each action also writes a
 * HistoryNote entry. Save and send results come back through update from DataStore, which
 * dismisses the popup and shows a toast for success or failure.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.dao.HistoryNote;
import ixlavik.zotye.app.android.model.response.poi.Destination;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.DataStore.TransferData;
import ixlavik.zotye.app.android.ui.SendMapCar;
import ixlavik.zotye.app.android.ui.adapter.AutoTextAdapter;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 发送到车搜索页面
 */
public class SendToCarSearchFragment extends BaseFragment implements
		OnPoiSearchListener, TextWatcher {

	/**
	 * view is the fragment layout. popView is the popup layout, inflated once in init and reused
	 * by every PopupWindow created on long press.
	 */
	private View view, popView;
	private ImageView send_to_car_back, send_to_car_search;
	private AutoCompleteTextView send_to_car_txt;
	// 记录显示当前页面
	private int currentPage = 0;
	// 查询条件
	private PoiSearch.Query query;
	/**
	 * A new PoiSearch is built for every search. The query field keeps the latest query so stale
	 * results can be told apart.
	 */
	private PoiSearch poiSearch;

	/**
	 * poiItems is read directly by SimpleAdapter, so replacing it and setting a new adapter is how
	 * the list is refreshed.
	 */
	private PoiResult poiResult;
	private ArrayList<PoiItem> poiItems;
	private ListView lv_search_all;
	/**
	 * Set on long press and read by all three popup buttons, so they always act on the row pressed
	 * last.
	 */
	private PoiItem currentPoiItem;
	private String currentAddress;

	/**
	 * Same list instance that is handed to AutoTextAdapter, so a dropdown position indexes the
	 * matching Tip in onItemClick.
	 */
	private List<Tip> listTip;

	private PopupWindow popupwindow;

	/**
	 * Screen size in pixels, read once in init. Used to make the popup a quarter of the width and
	 * a third of the height.
	 */
	private int width, height;

	private ImageView iv_park_car_common_place, iv_park_send_to_car,
			iv_park_car_see_map;
	private HistoryNote mHistoryNote;

	/**
	 * Counts save-button taps for the fragment's whole life and is never reset. Taps 1 to 9
	 * proceed, and from the 10th tap on the button does nothing.
	 */
	private int addPressCount = 0;
	/**
	 * Scratch holder for the entry being examined in the duplicate scan.
	 */
	Destination des = new Destination();
	/**
	 * Decides whether the save button's final add runs. It is recomputed on each tap that has a
	 * current item.
	 */
	private Boolean alreadySaved = true;
	/** 区域编码 **/
	private String hideAcode = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so no layout params from the container are applied to the
		// root.
		view = inflater.inflate(R.layout.send_to_car_search, null);
		mHistoryNote = new HistoryNote(getActivity());
		// Must run before onViewCreated, whose listeners use the views found here.
		init();
		return view;
	}

	/*
	 * 初始化
	 */
	private void init() {
		send_to_car_back = (ImageView) view.findViewById(R.id.send_to_car_back);
		send_to_car_search = (ImageView) view
				.findViewById(R.id.send_to_car_search);
		send_to_car_txt = (AutoCompleteTextView) view
				.findViewById(R.id.send_to_car_txt);
		lv_search_all = (ListView) view.findViewById(R.id.lv_search_all);
		// The popup's three buttons are looked up here once. SimpleAdapter.getView attaches their
		// listeners.
		popView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_park_car, null);

		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		// Captured once, so a later rotation does not change the popup size.
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();

		iv_park_car_common_place = (ImageView) popView
				.findViewById(R.id.iv_park_car_common_place);
		iv_park_send_to_car = (ImageView) popView
				.findViewById(R.id.iv_park_send_to_car);
		iv_park_car_see_map = (ImageView) popView
				.findViewById(R.id.iv_park_car_see_map);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The fragment itself is the watcher, so every edit can start a tips request in
		// onTextChanged.
		send_to_car_txt.addTextChangedListener(this);
		send_to_car_txt.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Guards against a click arriving before any tips response has built listTip.
				if (listTip != null && listTip.size() > 0) {
					Tip tip = listTip.get(position);
					// setText fires onTextChanged again, so choosing a tip also requests new tips
					// for the tip's name.
					send_to_car_txt.setText(tip.getName());
					// Kept as the search area for the next doKeywordSearchQuery. Typing by hand
					// afterwards does not clear it.
					hideAcode = tip.getAdcode();
				}

			}
		});
		send_to_car_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back finishes the hosting activity rather than popping the fragment.
				getActivity().finish();
			}
		});
		send_to_car_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The search button is the only caller of doKeywordSearchQuery in this class.
				if (!StringUtil.isNullOrEmpty(send_to_car_txt.getText()
						.toString())) {
					doKeywordSearchQuery(send_to_car_txt.getText().toString()
							.trim());
				} else {
					ToastUtil.show("请填写查找内容");
				}
			}
		});
	}

	/**
	 * 开始进行poi搜索
	 */
	protected void doKeywordSearchQuery(String keyword) {
		// The dialog shown here is dismissed only at the end of onPoiSearched, so it stays up
		// until the search callback arrives.
		showProgressDialog();
		// Each new search starts from page 0. No later page is ever requested in this class.
		currentPage = 0;
		query = new PoiSearch.Query(keyword, "", hideAcode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(currentPage);// 设置查第一页

		// The listener is this fragment. onPoiSearched ignores any result whose query differs from
		// the query field, for example a slower answer to an earlier search.
		poiSearch = new PoiSearch(getActivity(), query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	/**
	 * popwindow
	 **/
	private void initmPopupWindowView() {
		// 创建PopupWindow对象
		popupwindow = new PopupWindow(popView, width / 4, height / 3);
		popupwindow.setAnimationStyle(R.style.AnimationFadeUpToDown);
		// For a 1080 by 1920 screen the popup is 270 by 640 pixels, placed at the right edge with
		// a y offset of minus 320.
		popupwindow.showAtLocation(popView, Gravity.RIGHT, 0, -height / 6);
	}

	@Override
	public void sendRequest() {
		super.sendRequest();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Receives DataStore notifications. A TransferData picks one of two popup request results, and
	 * any other data, including null, finishes the activity.
	 */
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		Log.i("Main", "receive update notification");
		super.update(observable, data);
		if (observable instanceof DataStore) {
			if (data != null && data instanceof DataStore.TransferData) {
				TransferData td = (TransferData) data;
				DataStore dataStore = (DataStore) observable;
				switch (td.type) {
				case addDestinationPoi:
					// Both cases answer requests sent from the popup's buttons, so the popup is
					// closed before the outcome toast.
					popupwindow.dismiss();
					// A missing response or status counts as failure and shows the same toast as a
					// non-OK status.
					if (dataStore.getAddDestinationResponse() != null
							&& dataStore.getAddDestinationResponse()
									.getServiceStatus() != null) {
						if (dataStore.getAddDestinationResponse()
								.getServiceStatus().getStatus().equals("OK")) {
							ToastUtil.show("常用目的地添加成功。");
							// On success the destination list is fetched again, so the duplicate
							// check and the 10-entry limit see the new entry.
							requestEntryIF.sendGetDestinationList();
						} else {
							ToastUtil.show("常用目的地添加失败。");
						}
					} else {
						ToastUtil.show("常用目的地添加失败。");
					}
					break;
				case sendToCar:
					popupwindow.dismiss();
					if (dataStore.getSendToCarServiceStatus() != null
							&& dataStore.getSendToCarServiceStatus()
									.getServiceStatus() != null) {
						if (dataStore.getSendToCarServiceStatus()
								.getServiceStatus().getStatus().equals("OK")) {
							ToastUtil.show("发动到车成功。");
						} else {
							ToastUtil.show("发送到车失败。");
						}
					} else {
						ToastUtil.show("发送到车失败。");
					}
					break;
				default:
					break;
				}
			} else {
				this.getActivity().finish();
			}
		}
	}

	/*
	 * 监听输入框
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Empty text sends no request and leaves the previous tips in place.
		if (!StringUtil.isNullOrEmpty(s.toString())) {
			String newText = s.toString().trim();
			Log.i("txt", newText);
			Inputtips inputTips = new Inputtips(getActivity(),
					new InputtipsListener() {

						@Override
						public void onGetInputtips(List<Tip> result, int rCode) {
							// Only rCode 0 is handled. Any other code leaves the existing dropdown
							// unchanged.
							if (rCode == 0) {
								listTip = new ArrayList<Tip>();
								for (int i = 0; i < result.size(); i++) {
									// Tips without an area code are dropped, so every selectable
									// tip can supply hideAcode.
									if (!StringUtil.isNullOrEmpty(result.get(i)
											.getAdcode())) {
										listTip.add(result.get(i));
									}
								}
								AutoTextAdapter aAdapter = new AutoTextAdapter(
										listTip, getActivity());
								send_to_car_txt.setAdapter(aAdapter);
								aAdapter.notifyDataSetChanged();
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
		// Any non-zero code is shown as a network error.
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				// Drops answers to superseded queries. The progress dialog is still dismissed
				// below.
				if (result.getQuery().equals(query)) {// 是否是同一条
					poiResult = result;
					int resultPages = poiResult.getPageCount();// 取得poiitem数据的页数
					Log.v("test", "搜索到页数 = " + resultPages);
					poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					List<SuggestionCity> suggestionCities = poiResult
							.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

					// Three outcomes: list the items, fall back to suggested cities, or show no
					// result.
					if (poiItems != null && poiItems.size() > 0) {
						SimpleAdapter mAdapter = new SimpleAdapter();
						lv_search_all.setAdapter(mAdapter);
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
		dismissProgressDialog();
	}

	/**
	 * poi没有搜到数据，返回一些推荐城市的信息
	 */
	private void showSuggestCity(List<SuggestionCity> cities) {
		ToastUtil.show(getString(R.string.no_result));
	}

	/**
	 * 搜索到的poi列表适配器
	 */
	class SimpleAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Returns 0 rows until the first result arrives.
			return poiItems == null ? 0 : poiItems.size();
		}

		@Override
		public Object getItem(int position) {
			return poiItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public void cacelAll() {
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Recycled rows are reused and get their text and listeners set again below.
			if (convertView == null) {
				convertView = View.inflate(getActivity(),
						R.layout.park_category_item, null);
			}
			TextView title = ((TextView) convertView.findViewById(R.id.tv_name));
			final TextView tv_addrsss = ((TextView) convertView
					.findViewById(R.id.tv_addrsss));
			// Final so the row's listeners below act on this row's item, not on whatever item the
			// recycled view shows later. The popup's buttons act on the row pressed last.
			final PoiItem model = poiItems.get(position);
			View rl_car_park1 = convertView.findViewById(R.id.rl_car_park1);
			title.setText(model.getTitle());
			// Joins the non-empty parts with "-". Province P, city C and district D give "P-C-D",
			// while a missing province gives "-C-D".
			StringBuffer sb = new StringBuffer();
			if (!StringUtil.isNullOrEmpty(model.getProvinceName())) {
				sb.append(model.getProvinceName());
			}
			if (!StringUtil.isNullOrEmpty(model.getCityName())) {
				sb.append("-" + model.getCityName());
			}
			if (!StringUtil.isNullOrEmpty(model.getAdName())) {
				sb.append("-" + model.getAdName());
			}
			tv_addrsss.setText(sb.toString());

			rl_car_park1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Passes the tapped item and mBoo false, then finishes this activity so it is
					// gone from the back stack.
					Intent intent = new Intent(getActivity(),
							SendMapCar.class);
					Bundle bundle = new Bundle();
					bundle.putBoolean("mBoo", false);
					bundle.putParcelable("poiItem", model);
					intent.putExtras(bundle);
					startActivity(intent);
					getActivity().finish();
				}
			});

			rl_car_park1.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// Each long press builds a new PopupWindow, so an open one is closed first.
					if (popupwindow != null && popupwindow.isShowing()) {
						popupwindow.dismiss();
					}
					currentPoiItem = model;
					// The address shown on the row is stored as well, so saving and sending reuse
					// the same formatted text.
					currentAddress = tv_addrsss.getText().toString();
					initmPopupWindowView();
					return true;
				}
			});

			// The popup buttons get new listeners on every getView call. They read currentPoiItem
			// rather than model, so whichever listener is set last behaves the same.
			iv_park_car_common_place.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					addPressCount = addPressCount + 1;
					if (addPressCount < 10) {
						// The add proceeds only while the cached destination list has at most 10
						// entries.
						if (NetworkManager.getInstance().getDataStore()
								.getDestinationList().size() <= 10) {

							if (currentPoiItem != null) {

								// 判断添加的地址数据与目的地列表中的每个数据是否一样

								if (NetworkManager.getInstance()
										.getDataStore().getDestinationList()
										.size() == 0) {
									mHistoryNote
											.inserthistorynote(new Destination(
													currentPoiItem.getTitle(),
													currentAddress,
													currentPoiItem.getTel(), ""
															+ currentPoiItem.getLatLonPoint()
																	.getLatitude(),
													""
															+ currentPoiItem.getLatLonPoint()
																	.getLongitude(),
													DateUtil.getCurrentLongTime()));
									requestEntryIF.sendAddDestination(
											currentPoiItem.getTitle(),
											currentAddress,
											currentPoiItem.getTel(), ""
													+ currentPoiItem.getLatLonPoint()
															.getLatitude(), ""
													+ currentPoiItem.getLatLonPoint()
															.getLongitude(),
											DateUtil.getCurrentLongTime());
									Log.e("添加常用地点：",
											new Destination(
													currentPoiItem.getTitle(),
													currentAddress,
													currentPoiItem.getTel(), ""
															+ currentPoiItem.getLatLonPoint()
																	.getLatitude(),
													""
															+ currentPoiItem.getLatLonPoint()
																	.getLongitude(),
													DateUtil.getCurrentLongTime())
													.toString());
								}

								// Each tap starts from "not found"; an empty list was added above.
								alreadySaved = NetworkManager.getInstance().getDataStore()
										.getDestinationList().size() == 0;
								// Compares stored coordinate strings with the item's coordinates
								// in Java double-to-string form, for example 30.25 as "30.25".
								// Both latitude and longitude must match to count as a duplicate.
								for (int i = 0; i < NetworkManager
										.getInstance().getDataStore()
										.getDestinationList().size(); i++) {
									des = NetworkManager.getInstance()
											.getDataStore()
											.getDestinationList()
											.get(i);

									// Entries without coordinates are skipped and do not affect
									// alreadySaved.
									if (des.getLatitude() != null
											&& des.getLongitude() != null) {
										if (des.getLatitude().equals(
												"" + currentPoiItem.getLatLonPoint()
														.getLatitude())) {
											if (des.getLongitude().equals(
													""
															+ currentPoiItem.getLatLonPoint()
																	.getLongitude())) {
												ToastUtil.show("目的地已存在");
												alreadySaved = true;
												break;
											}
										} else {
											alreadySaved = false;
										}
									}
								}
							}
							// Reached only for a non-empty list that holds no duplicate. The
							// history write and the server request repeat the empty-list branch.
							if (!alreadySaved) {
								mHistoryNote
										.inserthistorynote(new Destination(
												currentPoiItem.getTitle(), currentAddress,
												currentPoiItem.getTel(), ""
														+ currentPoiItem.getLatLonPoint()
																.getLatitude(),
												""
														+ currentPoiItem.getLatLonPoint()
																.getLongitude(),
												DateUtil.getCurrentLongTime()));
								// The server reply arrives later in update as addDestinationPoi.
								requestEntryIF.sendAddDestination(
										currentPoiItem.getTitle(), currentAddress,
										currentPoiItem.getTel(), ""
												+ currentPoiItem.getLatLonPoint()
														.getLatitude(), ""
												+ currentPoiItem.getLatLonPoint()
														.getLongitude(),
										DateUtil.getCurrentLongTime());
								Log.e("添加常用地点：",
										new Destination(currentPoiItem.getTitle(),
												currentAddress,
												currentPoiItem.getTel(), ""
														+ currentPoiItem
																.getLatLonPoint()
																.getLatitude(),
												""
														+ currentPoiItem
																.getLatLonPoint()
																.getLongitude(),
												DateUtil.getCurrentLongTime())
												.toString());
							}
						} else {
							ToastUtil.show("只能添加10个目的地");
						}
					}
				}
			});

			// Records the item in history, then sends it to the car. The outcome arrives in update
			// as sendToCar.
			iv_park_send_to_car.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (currentPoiItem != null) {

						mHistoryNote.inserthistorynote(new Destination(currentPoiItem
								.getTitle(), currentAddress,
								currentPoiItem.getTel(), ""
										+ currentPoiItem.getLatLonPoint().getLatitude(),
								""
										+ currentPoiItem.getLatLonPoint().getLongitude(),
								DateUtil.getCurrentLongTime()));

						requestEntryIF.sendPoiToCarRequest(currentPoiItem.getTitle(),
								currentAddress,
								currentPoiItem.getTel(), ""
										+ currentPoiItem.getLatLonPoint().getLatitude(),
								""
										+ currentPoiItem.getLatLonPoint().getLongitude(),
								DateUtil.getCurrentLongTime());

					}
				}
			});
			iv_park_car_see_map.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Writes the history entry, closes the popup, and opens SendMapCar without the
					// mBoo extra and without finishing this activity, so back returns to the
					// results.
					mHistoryNote.inserthistorynote(new Destination(currentPoiItem
							.getTitle(), currentAddress,
							currentPoiItem.getTel(), ""
									+ currentPoiItem.getLatLonPoint().getLatitude(), ""
									+ currentPoiItem.getLatLonPoint().getLongitude(),
							DateUtil.getCurrentLongTime()));

					popupwindow.dismiss();
					Intent intent = new Intent(getActivity(),
							SendMapCar.class);
					Bundle bundle = new Bundle();
					bundle.putParcelable("poiItem", currentPoiItem);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			return convertView;
		}
	}
}
