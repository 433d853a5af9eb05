/*
 * Shows a list of places passed in through the activity's intent, lets the user search again by
 * keyword with autocomplete tips, and acts on the chosen place. A tap opens SendMapCar with the
 * place. A long press copies the place into currentPoiItem and opens a popup whose buttons save it
 * as a destination, send it to the car, or show it on the map. The popup buttons read
 * currentPoiItem, so they depend on the long press having run first. Replies to the network
 * requests arrive later through update, which reacts to DataStore notifications.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.dao.HistoryNote;
import ixlavik.zotye.app.android.model.response.poi.Destination;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.SendMapCar;
import ixlavik.zotye.app.android.ui.adapter.AutoTextAdapter;
import ixlavik.zotye.app.android.ui.adapter.MorePositionMapAdapter;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 更多搜索的地方
 */
public class MorePositionMapFragment extends BaseFragment {

	private RelativeLayout switchLayout;
	private RelativeLayout backLayout;
	private AutoCompleteTextView searchContent;
	private ListView listview;
	private MorePositionMapAdapter adapter;
	/**
	 * Screen width and height in pixels, read in onCreateView; they set the popup's size and
	 * position in initmPopupWindowView.
	 */
	private int width;
	private int height;
	private PopupWindow popupwindow;
	private View popView;// 点击地址弹出的
	/**
	 * Views inside popView, one for each popup action.
	 */
	private ImageView iv_park_car_common_place, iv_park_send_to_car,iv_park_car_see_map;

	private List list = new ArrayList();
	private Context context;
	private Marker marker;
	private String center_lat;
	private String center_long;
	/**
	 * Copy of the last long-pressed place; the three popup handlers read it.
	 */
	private PoiItem currentPoiItem;
	private UiSettings mUiSettings;
	private int addPressCount = 0;
	/**
	 * Holder reused for the destination being compared during the duplicate scan.
	 */
	Destination des = new Destination();
	private String locationAddr;
	private Boolean alreadySaved = true;
	/**
	 * Area code of the last picked tip, passed as the city argument of the next keyword search; it
	 * starts empty.
	 */
	private String hideAcode = "";
	private HistoryNote mHistoryNote;
	/**
	 * Filtered tips behind the current autocomplete adapter; the tip click handler indexes into it
	 * by position, so it must match what the adapter shows.
	 */
	private List<Tip> listTip;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.more_position_map, null);
		// Inflated once here; every popup made in initmPopupWindowView reuses this same view.
		popView = inflater.inflate(R.layout.dialog_park_car, null);
		switchLayout = (RelativeLayout) view
				.findViewById(R.id.more_position_map_switch_map_list_layout);
		backLayout = (RelativeLayout) view
				.findViewById(R.id.more_position_map_back_layout);
		searchContent = (AutoCompleteTextView) view
				.findViewById(R.id.more_position_map_search_edit);

		iv_park_car_common_place = (ImageView) popView
				.findViewById(R.id.iv_park_car_common_place);
		iv_park_send_to_car = (ImageView) popView
				.findViewById(R.id.iv_park_send_to_car);
		iv_park_car_see_map = (ImageView) popView
				.findViewById(R.id.iv_park_car_see_map);

		mHistoryNote = new HistoryNote(getActivity());

		listview = (ListView) view.findViewById(R.id.more_position_map_listview);
		listview.setVisibility(View.VISIBLE);
		// Worked example: a 1080 by 1920 display gives a popup of 270 by 640 pixels, shown 320
		// pixels above the right-edge center.
		WindowManager manager = (WindowManager) getActivity().getSystemService(
				getActivity().getApplicationContext().WINDOW_SERVICE);

		width = manager.getDefaultDisplay().getWidth();
		height = manager.getDefaultDisplay().getHeight();

		// Runs after all views are found, because init attaches listeners to them.
		init();

		return view;
	}

	/**
	 * Reads the intent extras, builds the adapter and wires every listener. The activity's intent
	 * must carry extras; with none, getExtras returns null and the first getSerializable call
	 * throws.
	 */
	private void init() {

		Bundle bundle = getActivity().getIntent().getExtras();
		// The list is replaced with the one passed in the intent before the adapter is built on
		// it. The click handlers cast each entry to PoiItem.
		list = (List) bundle.getSerializable("list");
		center_lat = bundle.getString("center_lat");
		center_long = bundle.getString("center_long");
		locationAddr = bundle.getString("location");

		// Moves the starting focus to the switch layout, so the search field does not hold it when
		// the screen opens.
		switchLayout.setFocusable(true);
		switchLayout.setFocusableInTouchMode(true);
		switchLayout.requestFocus();

		adapter = new MorePositionMapAdapter(getActivity(), list);

		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		listview.setAdapter(adapter);

		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Closes a popup that is still open before a new one is created, so only one shows
				// at a time.
				if (popupwindow != null && popupwindow.isShowing()) {
					popupwindow.dismiss();
				}

				PoiItem item = (PoiItem) list.get(position);
				// The copy is rebuilt from id, point, title and snippet only. The popup actions
				// use this copy, not the list entry.
				currentPoiItem = new PoiItem(item.getPoiId(), new LatLonPoint(
						item.getLatLonPoint().getLatitude(), item
								.getLatLonPoint().getLongitude()), item
						.getTitle(), item.getSnippet());
				initmPopupWindowView();

				// Returning true consumes the long press, so the plain item click below does not
				// also fire.
				return true;
			}

		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				PoiItem item = (PoiItem) list.get(position);
				PoiItem poiItem = new PoiItem(item.getPoiId(),
						new LatLonPoint(item.getLatLonPoint().getLatitude(),
								item.getLatLonPoint().getLongitude()),
						item.getTitle(), item.getSnippet());
				// Opens the map screen for the tapped place. The see-map handler sends the same
				// extras but leaves out "serachStr".
				Intent intent = new Intent(getActivity(), SendMapCar.class);
				Bundle bundle = new Bundle();
				bundle.putString("serachStr", "1");
				bundle.putParcelable("poiItem", poiItem);
				bundle.putBoolean("mBoo", false);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		iv_park_car_common_place.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Does nothing until a long press has set currentPoiItem.
				if (currentPoiItem != null) {
					// addPressCount counts every press while a POI is selected. Presses 1 to 9 go
					// through. From the tenth on, the handler does nothing and shows no message.
					addPressCount++;
					if (addPressCount < 10) {
						// The limit test uses <= 10, so a stored list of exactly 10 still passes.
						// At 11 or more the limit toast shows instead.
						if (NetworkManager.getInstance().getDataStore()
								.getDestinationList().size() <= 10) {
							// With no stored destinations there is nothing to compare against, so
							// the place is saved at once.
							if (NetworkManager.getInstance().getDataStore()
									.getDestinationList().size() == 0) {
								mHistoryNote.inserthistorynote(new Destination(currentPoiItem.getTitle(), currentPoiItem.getSnippet(),
										currentPoiItem.getTel(),  currentPoiItem.getLatLonPoint().getLatitude() + "", currentPoiItem.getLatLonPoint().getLongitude() + "", DateUtil.getCurrentLongTime()));
								// The server's reply arrives in update as addDestinationPoi, which
								// fetches the destination list again.
								requestEntryIF.sendAddDestination(
										currentPoiItem.getTitle(),
										currentPoiItem.getSnippet(),
										currentPoiItem.getTel() + "",
										currentPoiItem.getLatLonPoint()
												.getLatitude() + "",
										currentPoiItem.getLatLonPoint()
												.getLongitude() + "",
										DateUtil.getCurrentLongTime());
							}
							// Duplicate check compares coordinates as strings. Both sides are
							// built the same way, with "" + double, so the same point gives the
							// same text. An exact latitude and longitude match shows the toast,
							// sets alreadySaved to true and stops the scan. An entry whose latitude
							// differs sets alreadySaved to false.
							for (int i = 0; i < NetworkManager.getInstance()
									.getDataStore().getDestinationList().size(); i++) {

								des = NetworkManager.getInstance()
										.getDataStore().getDestinationList()
										.get(i);

								if ((des.getLatitude() != null)
										&& (des.getLongitude() != null)) {
									if (des.getLatitude().equals(""
											+ currentPoiItem.getLatLonPoint()
													.getLatitude())) {
										if (des.getLongitude()
												.equals(""
														+ currentPoiItem
																.getLatLonPoint()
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

							// alreadySaved is a field that starts true and keeps its value from the
							// previous click. It changes only inside the scan above.
							if (!alreadySaved) {
								mHistoryNote.inserthistorynote(new Destination(currentPoiItem.getTitle(), currentPoiItem.getSnippet(),
										currentPoiItem.getTel(),  currentPoiItem.getLatLonPoint().getLatitude() + "", currentPoiItem.getLatLonPoint().getLongitude() + "", DateUtil.getCurrentLongTime()));

								requestEntryIF.sendAddDestination(
										currentPoiItem.getTitle(),
										currentPoiItem.getSnippet(),
										currentPoiItem.getTel() + "",
										currentPoiItem.getLatLonPoint()
												.getLatitude() + "",
										currentPoiItem.getLatLonPoint()
												.getLongitude() + "",
										DateUtil.getCurrentLongTime());
							}
						} else {
							ToastUtil.show("只能添加10个目的地");
						}
					}
				}

			}
		});
		iv_park_send_to_car.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (currentPoiItem != null) {
					// Records the place in history, then asks for it to be sent to the car.
					mHistoryNote.inserthistorynote(new Destination(currentPoiItem.getTitle(), currentPoiItem.getSnippet(),
							currentPoiItem.getTel(),  currentPoiItem.getLatLonPoint().getLatitude() + "", currentPoiItem.getLatLonPoint().getLongitude() + "", DateUtil.getCurrentLongTime()));
					
					requestEntryIF.sendPoiToCarRequest(currentPoiItem.getTitle(),
							currentPoiItem.getSnippet(), currentPoiItem.getTel(),
							currentPoiItem.getLatLonPoint().getLatitude() + "",
							currentPoiItem.getLatLonPoint().getLongitude() + "",
							DateUtil.getCurrentLongTime());
					// The success toast shows as soon as the request is sent, before any reply.
					// The reply is handled in update under sendToCar.
					ToastUtil.show("发送到车成功");

				}
			}
		});
		
		
		iv_park_car_see_map.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This button lives in the popup, which exists only after a long press has set
				// currentPoiItem and popupwindow.
				mHistoryNote.inserthistorynote(new Destination(currentPoiItem.getTitle(), currentPoiItem.getSnippet(),
						currentPoiItem.getTel(), currentPoiItem.getLatLonPoint().getLatitude() + "", currentPoiItem.getLatLonPoint().getLongitude()+"", DateUtil.getCurrentLongTime()));
				popupwindow.dismiss(); //关闭PopupWindow
				Intent intent = new Intent(getActivity(), SendMapCar.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("poiItem", currentPoiItem);
				bundle.putBoolean("mBoo", false);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		switchLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				String name = searchContent.getText().toString().trim();
				if(name!=null && !name.equals("")){
					// Keyword search with an empty category, limited by the area code of the last
					// picked tip. It asks for the first page of ten results.
					PoiSearch.Query query = new PoiSearch.Query(name, "", hideAcode);
					query.setPageSize(10);
					query.setPageNum(0);
					PoiSearch poiSearch = new PoiSearch(getActivity(), query);
					poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

						@Override
						public void onPoiItemDetailSearched(PoiItemDetail item, int rCode) {
						}

						@Override
						public void onPoiSearched(PoiResult result, int rCode) {
							// The list is cleared and refilled in place, so the adapter, built on
							// this same list, sees the new results. A failed search (a nonzero
							// code) leaves the list as it was.
							if (rCode == 0) {
								list.clear();
								list.addAll(result.getPois());
								adapter.notifyDataSetChanged();
							}
						}
					});
					// The search runs in the background; the listener above fills the list when
					// results arrive.
					poiSearch.searchPOIAsyn();
				}else{
					// Blank input starts no search; the field shows an error and takes focus.
					searchContent.setError("请输入搜索内容");
					searchContent.requestFocus();
				}
				
			}

		});
		
		
		searchContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each non-empty change sends a tips request. This includes text set by the tip
				// click handler below, which starts one more request.
				if (!StringUtil.isNullOrEmpty(s.toString())) {
					String newText = s.toString().trim();
					Log.i("txt", newText);
					Inputtips inputTips = new Inputtips(
							getActivity(),
							new Inputtips.InputtipsListener() {

								@Override
								public void onGetInputtips(List<Tip> tips,
										int rCode) {
									if (rCode == 0) {
										listTip = new ArrayList<Tip>();
										// only keep tips that carry an area code
										for(int i = 0;i<tips.size();i++){
											if(!StringUtil.isNullOrEmpty(tips.get(i).getAdcode())){
												listTip.add(tips.get(i));
											}
										}
										// Each successful reply builds a new adapter, replacing
										// the previous suggestions.
										AutoTextAdapter aAdapter = new AutoTextAdapter(
												listTip, getActivity());
										searchContent
												.setAdapter(aAdapter);
										aAdapter.notifyDataSetChanged();
									}
								}
							});
					try {
						inputTips.requestInputtips(newText, "");
					} catch (AMapException e) {
						// On failure the error is only printed, and the current suggestions stay.
						e.printStackTrace();
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		searchContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tapped position indexes into listTip, the list behind the current tips
				// adapter.
				if(listTip!=null && listTip.size()>0){
					Tip item = listTip.get(position);
					searchContent.setText(item.getName());
					// The area code is stored for the next keyword search started from the switch
					// layout.
					hideAcode = item.getAdcode();
				}
				
			}
		});

	}

	/**
	 * Receives DataStore notifications and acts on the type carried in TransferData. Any other
	 * data from a DataStore, including null, closes the activity.
	 */
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		Log.i("Main", "receive update notification");
		super.update(observable, data);
		if (observable instanceof DataStore) {
			if (null != data && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				DataStore ds = (DataStore) observable;
				switch (transferData.type) {
				case addDestinationPoi:
					// Fetching the list again lets the next limit check and duplicate scan see the
					// new destination.
					requestEntryIF.sendGetDestinationList();
					ToastUtil.show("添加目的地成功！");
					break;
				case sendToCar:

					// The dialog is shown only when both the status object and its service status
					// are present.
					if (ds.getSendToCarServiceStatus() != null
							&& ds.getSendToCarServiceStatus()
									.getServiceStatus() != null) {

						showCategoryDialog(ds.getSendToCarServiceStatus()
								.getServiceStatus());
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

	/**
	 * Creates a new popup on each long press, a quarter of the screen wide and a third tall. It is
	 * placed at the right edge and moved up by a sixth of the screen height.
	 */
	private void initmPopupWindowView() {
		popupwindow = new PopupWindow(popView, width / 4, height / 3);
		popupwindow.setAnimationStyle(R.style.AnimationFadeUpToDown);
		popupwindow.showAtLocation(popView, Gravity.RIGHT, 0, -height / 6);
	}
}
