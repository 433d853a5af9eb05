/*
 * Shows ten locally built parking entries in a list, with an action popup and two confirmation
 * dialogs. onCreateView inflates the layout, and initView looks up the back button, the list and
 * the popup's three icons and caches the screen size. onViewCreated then attaches the list and
 * popup listeners, so it needs those lookups first. A long press rebuilds the popup. Its icons
 * close it and open a dialog or the map screen. update reacts to DataStore notifications and
 * finishes the activity when the payload is not a TransferData.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.ParkEntity;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.DataStore.TransferData;
import ixlavik.zotye.app.android.ui.SendMapCar;
import ixlavik.zotye.app.android.ui.adapter.ParkAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ParkFragment extends BaseFragment {

	private View view;
	private ListView park_listview;
	private List<ParkEntity> parkList;
	private ParkAdapter parkAdapter;
	public String ismap;
	private ImageView iv_back_to_search_place;

	private View popView;
	private PopupWindow popupwindow;
	/**
	 * Screen size in pixels, read once in initView and used only to size and place the popup.
	 */
	private int width;
	private int height;
	private ImageView iv_park_car_common_place;
	private ImageView iv_park_send_to_car;
	private ImageView iv_park_car_see_map;

	private ImageView iv_dialog_set_place_close;
	private ImageView iv_dialog_set_place_right;
	private AlertDialog dialog;

	private ImageView iv_dialog_car_park_send_to_car_close;
	private ImageView iv_dialog_car_park_send_to_car_right;
	private AlertDialog dialogSendToCar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout attributes are not resolved against the
		// container.
		view = inflater.inflate(R.layout.park_category, null);
		initView();
		return view;
	}

	private void initView() {
		iv_back_to_search_place = (ImageView) view
				.findViewById(R.id.iv_back_to_search_place);
		park_listview = (ListView) view.findViewById(R.id.park_listview);
		// The popup content is inflated once and reused by every PopupWindow made on a long press,
		// so its icon listeners only need attaching once, in onViewCreated.
		popView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_park_car, null);

		WindowManager wm = (WindowManager) getActivity().getSystemService(
				getActivity().WINDOW_SERVICE);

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
		iv_back_to_search_place.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		// The adapter gets its own list here; the click handler below builds a second list with
		// the same content.
		parkList = getParkList();
		parkAdapter = new ParkAdapter(parkList, getActivity());
		park_listview.setAdapter(parkAdapter);

		park_listview
				.setOnItemLongClickListener(new OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View itemView, int position, long id) {
						// A popup that is already showing is dismissed before a new one is made,
						// so only one is ever on screen.
						if (popupwindow != null && popupwindow.isShowing()) {
							popupwindow.dismiss();
						}
						initmPopupWindowView();

						// Returning true consumes the long press, so the item click handler does
						// not also fire for it.
						return true;
					}
				});

		park_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				Intent intent = new Intent(getActivity(), SendMapCar.class);
				// A fresh list is built, but its contents match the adapter's, so position picks
				// the same entry. Passing the entity as an extra compiles only because ParkEntity
				// is Serializable or Parcelable.
				ParkEntity parkEntity = getParkList().get(position);
				intent.putExtra("parkentity", parkEntity);
				startActivity(intent);
			}
		});

		iv_park_car_common_place.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// popupwindow is non-null here, because these icons are only visible inside a
				// popup created by a long press.
				popupwindow.dismiss();
				showCarParkSetPlaceDialog();
			}
		});

		iv_park_send_to_car.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindow.dismiss();
				showCarParkSendToCarDialog();
			}
		});

		iv_park_car_see_map.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupwindow.dismiss();
				// Opens the map screen without any park entity extra, unlike a tap on a list item.
				Intent intent = new Intent(getActivity(), SendMapCar.class);
				startActivity(intent);
			}
		});
	}

	private List<ParkEntity> getParkList() {
		List<ParkEntity> listParkEntity = new ArrayList<ParkEntity>();
		// Each name is prefixed with its index and a dot, so i = 3 gives a name starting "3.", and
		// the entries run from 0 to 9.
		for (int i = 0; i < 10; i++) {
			ParkEntity park = new ParkEntity(i + ".金桥停车场", "北三环西路67附近");
			listParkEntity.add(park);
		}
		return listParkEntity;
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
		// Notifications from any other observable are ignored. For a DataStore, a null or
		// non-TransferData payload finishes the activity, and every listed type reaches break
		// without doing anything.
		if (observable instanceof DataStore) {
			if (data != null && data instanceof DataStore.TransferData) {
				TransferData transferData = (TransferData) data;
				DataStore mDataStore = (DataStore) observable;
				switch (transferData.type) {

				case login:

					break;
				case airClose:

					break;
				case airOpen:

					break;
				case get4SDataList:
					break;
				case sendToCar:

					break;
				case blink:

					break;
				case doorLock:

					break;
				case doorUnlock:

					break;
				case windowLock:

					break;
				case windowUnlock:

					break;
				case backDoorOpen:
					break;
				case backDoorClose:

					break;
				case realSearch:
					break;
				case skylightOpen:
					break;
				case skylightClose:
					break;
				case engineOpen:

					break;
				case engineClose:

					break;
				case commandStatus:

					break;
				case getcommandstatusredis:
					break;
				case getTripList:
					break;
				case getIllegalList:
					break;
				case getDestinationList:
					break;
				case addDestinationPoi:
					break;
				case deleteDestination:
					break;
				case setDestinationLevel:
					break;
				case vehicleListOfUser:
					break;
				case vehicleAttribute:
					break;
				case getMessageList:
					break;
				case openMessage:
					break;
				case deleteMessage:
					break;
				case deleteAllMessageAll:
					break;
				case getMessageCount:
					break;
				case deleteTrip:
					break;
				case getMaintenance:
					break;
				case updateVehicle:
					break;
				case vehicleStatus:
					break;
				case faultInfo:
					break;
				case kickTbox:
					break;
				case userInfo:
					break;
				case vehiclesPosition:
					break;
				case upgradeapp:
					break;
				case authenticate:
					break;
				case updatePassword:
					break;
				case getMy4sInfo:
					break;
				case getMy4sList:
					break;
				case changeMy4s:
					break;
				case addShopToMy4S:
					break;
				case deleteMy4S:
					break;
				case addOrUpdateMaintenance:
					break;
				}
			} else {
				getActivity().finish();
			}

		}
	}

	private void initmPopupWindowView() {
		// On a 1080x1920 screen this gives a 270x640 popup. It is anchored to the right edge with
		// a y offset of -320.
		popupwindow = new PopupWindow(popView, width / 4, height / 3);
		popupwindow.setAnimationStyle(R.style.AnimationFadeUpToDown);
		popupwindow.showAtLocation(popView, Gravity.RIGHT, 0, -height / 6);
	}

	/**
	 * 显示常用位置设置Dialog
	 */
	public void showCarParkSetPlaceDialog() {

		// A new view and listeners are built on every call, and both icons only dismiss the
		// dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = View.inflate(getActivity(),
				R.layout.dialog_car_category_set_place, null);

		iv_dialog_set_place_close = (ImageView) view
				.findViewById(R.id.iv_dialog_set_place_close);
		iv_dialog_set_place_right = (ImageView) view
				.findViewById(R.id.iv_dialog_set_place_right);

		iv_dialog_set_place_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		iv_dialog_set_place_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog = builder.create();
		// Zero spacing lets the custom layout sit without the dialog's default padding around it.
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
	}

	/**
	 * 发送到车的Dialog
	 */
	public void showCarParkSendToCarDialog() {
		// Like the place dialog, this one is stored in the dialog field, which is what its two
		// button listeners dismiss.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = View.inflate(getActivity(),
				R.layout.dialog_car_park_send_to_car, null);

		iv_dialog_car_park_send_to_car_close = (ImageView) view
				.findViewById(R.id.iv_dialog_car_park_send_to_car_close);
		iv_dialog_car_park_send_to_car_right = (ImageView) view
				.findViewById(R.id.iv_dialog_car_park_send_to_car_right);

		iv_dialog_car_park_send_to_car_right
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// At click time, dialog holds the instance created later in this same
						// method.
						dialog.dismiss();
					}
				});

		iv_dialog_car_park_send_to_car_close
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

		dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
	}
}
