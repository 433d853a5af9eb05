/*
 * Exercises the 4S shop screens in Robolectric against TestServer. Each test logs in, builds an
 * activity and waits with TestServer.await for its list to load. It then drives the screen by
 * clicks, synthetic touch events or typed keywords, and checks rows, map markers, toasts, started
 * intents and the server's own list. Screens listen to the DataStore that NetworkManager shares,
 * so observers are removed after every test. Helpers read row views by id, collect markers from
 * the map view's children and find swipe-menu items by their visible text.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleServiceVo;
import ixlavik.zotye.app.android.model.response.fourshop.Data4SVO;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.RealUserRequestEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * My 4S shops, finding and recommended shops, the shop detail and the repair screen, against the
 * stand-in server (seed: shops 1-4, the user's list 1 (default) and 2; 1 and 3 are recommended).
 */
@RunWith(RobolectricTestRunner.class)
public class FourSShopTest {

	@Before
	public void logIn() {
		// Runs before every test, so each screen starts with a logged-in session and the seeded
		// shops.
		TestServer.login();
	}

	/** Screens of earlier tests stop listening to the shared DataStore. */
	@After
	public void forgetScreens() {
		// deleteObservers drops every observer, including any a test added itself.
		NetworkManager.getInstance().getDataStore().deleteObservers();
	}

	@Test
	public void myShopsListTheDefaultFirstAndSwipeSetsDefaultAndDeletes() throws Exception {
		Activity activity = Robolectric.buildActivity(CarMy4SActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.listview_4s);
		// The user's two shops; the default one is expected in row 0.
		assertTrue(TestServer.await(() -> list.getChildCount() == 2));
		assertRow(list, 0, "杭州之江汽车4S店", true);
		assertRow(list, 1, "杭州滨江汽车4S店", false);

		// Swipes row 1 open and taps that menu item. The await then waits until the list
		// re-renders with that shop moved to row 0.
		swipeAndTap(list, 1, "设为默认");
		assertTrue(TestServer.await(() -> text(list, 0, R.id.tv_up1).equals("名称：杭州滨江汽车4S店")));
		assertRow(list, 0, "杭州滨江汽车4S店", true);
		assertRow(list, 1, "杭州之江汽车4S店", false);

		swipeAndTap(list, 1, "删除");
		// Deleting asks for confirmation. The positive button is clicked inside reply, so the test
		// goes on only after the deleteMy4S reply arrives.
		final AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		TestServer.reply(RequestType.deleteMy4S, () -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		assertTrue(TestServer.await(() -> list.getChildCount() == 1));
		// Asks the server, not the screen, so this proves the deletion was stored.
		assertEquals("[杭州滨江汽车4S店]", myShopsOnServer().toString());
	}

	@Test
	public void findListsTheShopsOfAKeywordOnListAndMapAndARowOpensTheDetail() {
		Activity activity = Robolectric.buildActivity(CarFind4SShopActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.send_to_car_food_listview);
		// All four seeded shops before any keyword is entered.
		assertTrue(TestServer.await(() -> list.getCount() == 4));

		AutoCompleteTextView key = (AutoCompleteTextView) activity.findViewById(R.id.find_4scar_txt);
		key.setText("萧山");
		View button = activity.findViewById(R.id.send_to_car_food_search);
		button.performClick();
		assertTrue(TestServer.await(() -> list.getCount() == 1));
		// Runs pending main-looper work so the row views and the autocomplete adapter are filled
		// before they are read.
		ShadowLooper.idleMainLooper();
		assertEquals("萧山汽车城4S店", text(list, 0, R.id.tv_4s_name));
		assertEquals(1, key.getAdapter().getCount());
		assertEquals("萧山汽车城4S店", key.getAdapter().getItem(0));

		// After a search, the same button toggles between list and map: this press shows the map,
		// the next the list, and so on.
		button.performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.map_layout).getVisibility());
		List<Marker> markers = markers(activity);
		assertEquals(1, markers.size());
		assertEquals("萧山汽车城4S店", markers.get(0).getTitle());
		assertNear(30.1490, 120.2654, markers.get(0));
		button.performClick();
		button.performClick();
		// Presses at 260 and 261 went back to the list and then to the map again. One marker still
		// means the shops are redrawn, not added a second time.
		assertEquals(1, markers(activity).size()); // drawn again, not added twice
		// An odd number of toggles since the map: back to the list.
		button.performClick();
		assertEquals(View.VISIBLE, list.getVisibility());

		// Tapping a row's container starts the detail screen with the shop as a Serializable extra
		// under car4sdetail.
		list.getChildAt(0).findViewById(R.id.rl_car_findfours).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Car4sDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("萧山汽车城4S店", ((Data4SVO) detail.getSerializableExtra("car4sdetail")).getName());

		key.setText("无此店");
		// A keyword that matches nothing; after the get4SDataList reply the list must be empty.
		TestServer.reply(RequestType.get4SDataList, button::performClick);
		assertEquals(0, list.getCount());
	}

	/** Switching to the map twice draws the shops once; a search with no recommended shop empties both. */
	@Test
	public void recommendedListsOnlyTheRecommendedShops() {
		Activity activity = Robolectric.buildActivity(CarRecommend4SShopActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.lv_recommend);
		// Only the recommended shops, in the order asserted below.
		assertTrue(TestServer.await(() -> list.getCount() == 2));
		ShadowLooper.idleMainLooper();
		assertEquals("杭州之江汽车4S店", text(list, 0, R.id.tv_4s_name));
		assertEquals("萧山汽车城4S店", text(list, 1, R.id.tv_4s_name));
		assertEquals("钣金喷漆专修，原厂配件", text(list, 1, R.id.tv_xxxx));

		View button = activity.findViewById(R.id.send_to_car_food_search);
		// The first press shows the map with one marker per listed shop.
		button.performClick();
		List<Marker> markers = markers(activity);
		assertEquals(2, markers.size());
		assertNear(30.2102, 120.1395, markers.get(0));
		button.performClick();
		button.performClick();
		// Two more presses go to the list and back to the map; the count stays 2, so markers are
		// not added again.
		assertEquals(2, markers(activity).size());

		((TextView) activity.findViewById(R.id.find_4scar_txt)).setText("滨江");
		// A keyword with no recommended shop empties the list. The next press shows a map with no
		// markers.
		TestServer.reply(RequestType.get4SDataList, button::performClick);
		assertEquals(0, list.getCount());
		button.performClick();
		assertEquals(0, markers(activity).size());
	}

	@Test
	public void detailShowsTheShopAddsItSendsItToTheCarAndCallsIt() throws Exception {
		// Reaches the detail screen as a user does. The intent the find screen started builds the
		// detail activity, so it gets the same shop extra.
		Activity find = Robolectric.buildActivity(CarFind4SShopActivity.class).setup().get();
		final ListView list = (ListView) find.findViewById(R.id.send_to_car_food_listview);
		assertTrue(TestServer.await(() -> list.getCount() == 4));
		ShadowLooper.idleMainLooper();
		// Row 2 of the find list is the shop whose name and address are asserted below.
		list.getChildAt(2).findViewById(R.id.rl_car_findfours).performClick();
		Activity activity = Robolectric.buildActivity(Car4sDetailActivity.class,
				shadowOf(find).getNextStartedActivity()).setup().get();
		assertEquals("萧山汽车城4S店", ((TextView) activity.findViewById(R.id.tv_up1)).getText().toString());
		assertEquals("浙江省杭州市萧山区市心南路1299号",
				((TextView) activity.findViewById(R.id.tv_up1_1)).getText().toString());

		// The map icon toggles like the search button. Presses 1 and 3 show the map, and there is
		// still only one marker.
		View toMap = activity.findViewById(R.id.iv_to_4s_map);
		toMap.performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.map_layout).getVisibility());
		assertNear(30.1490, 120.2654, markers(activity).get(0));
		toMap.performClick();
		toMap.performClick();
		assertEquals(1, markers(activity).size());

		activity.findViewById(R.id.bt_add_4s).performClick();
		// Waits for the toast the add shows. The server list then has this shop after the user's
		// two.
		assertTrue(TestServer.await(() -> "添加成功！".equals(toastText())));
		assertEquals("[杭州之江汽车4S店, 杭州滨江汽车4S店, 萧山汽车城4S店]", myShopsOnServer().toString());

		// Clears the add toast so toastText reads only what the send produces.
		ShadowToast.reset();
		activity.findViewById(R.id.send_to_car4s).performClick();
		assertTrue(TestServer.await(() -> "发送成功".equals(toastText())));

		activity.findViewById(R.id.send_to_car4s_call).performClick();
		// Dialling goes through a confirmation prompt first.
		assertCallConfirmedDials(activity, "tel:0571-82723456");

		// a service reply without its data: sending does nothing
		NetworkManager.getInstance().getDataStore().getVehicleUserInfo()
				.setVehicleService(new Gson().fromJson("{\"success\":true}", VehicleServiceVo.class));
		// The service reply now lacks its data. The click must not throw, and nothing else is
		// asserted.
		activity.findViewById(R.id.send_to_car4s).performClick();
	}

	@Test
	public void repairOpensMyShops() {
		Activity activity = Robolectric.buildActivity(CarRepairActivity.class).setup().get();
		// The login in logIn is the only setup this screen needs before its button is tapped.
		activity.findViewById(R.id.iv_to_my4s).performClick();
		assertEquals(CarMy4SActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Confirms the open call prompt; the dialer is then started with the shop's number. */
	static void assertCallConfirmedDials(Activity activity, String uri) {
		// Lets the prompt be shown before the latest dialog is looked up.
		ShadowLooper.idleMainLooper();
		Dialog prompt = ShadowDialog.getLatestDialog();
		// btn_ok lives in the prompt's custom layout, not in a standard dialog button.
		prompt.findViewById(R.id.btn_ok).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(uri, call.getData().toString());
	}

	/** The text of the centred custom toast the screens show (dialog_food_category_send_to_car). */
	static String toastText() {
		// Returns null when there is no toast or it has no custom view, so awaits comparing with a
		// constant stay false instead of throwing.
		return ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_txt)).getText()
						.toString();
	}

	private static void assertRow(ListView list, int row, String name, boolean marked) {
		// Rows prefix the name with a label. marked means iv_right is visible, which these tests
		// expect on the default shop only.
		assertEquals("名称：" + name, text(list, row, R.id.tv_up1));
		assertEquals(marked, list.getChildAt(row).findViewById(R.id.iv_right).getVisibility() == View.VISIBLE);
	}

	static String text(ListView list, int row, int id) {
		View child = list.getChildAt(row);
		// A row that is not laid out yet reads as an empty string, so awaits keep polling instead
		// of failing.
		return child == null ? "" : ((TextView) child.findViewById(id)).getText().toString();
	}

	private static List<Marker> markers(Activity activity) {
		// Markers are found as tags on the map view's children. Only children tagged with a Marker
		// count, so the result reflects what is drawn.
		ViewGroup map = (MapView) activity.findViewById(R.id.mapsView);
		List<Marker> markers = new ArrayList<Marker>();
		for (int i = 0; i < map.getChildCount(); i++) {
			if (map.getChildAt(i).getTag() instanceof Marker) {
				markers.add((Marker) map.getChildAt(i).getTag());
			}
		}
		return markers;
	}

	/** The map shows the point shifted to the map's datum, a few hundred metres at most. */
	private static void assertNear(double latitude, double longitude, Marker marker) {
		// A tolerance of 0.01 degrees in each axis allows for the shifted map position.
		assertEquals(latitude, marker.getPosition().latitude, 0.01);
		assertEquals(longitude, marker.getPosition().longitude, 0.01);
	}

	/** The names in the user's 4S list, as a later getMy4sList request reads them. */
	private static List<String> myShopsOnServer() throws Exception {
		// Sends a fresh getMy4sList request and reads the names from the payload's datalist array,
		// in the order the server returns them.
		String payload = TestServer.reply(RequestType.getMy4sList, new RealUserRequestEntry()::sendGetMy4sList)
				.model.getPayload();
		JSONArray shops = new JSONObject(payload).getJSONArray("datalist");
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < shops.length(); i++) {
			names.add(shops.getJSONObject(i).getString("name"));
		}
		return names;
	}

	/**
	 * Swipes the row left past its menu, as a finger does, then taps the menu item with the title.
	 */
	private static void swipeAndTap(ListView list, int row, String title) {
		View child = list.getChildAt(row);
		// y is the row's vertical centre; the finger starts 5 px inside the list's right edge.
		float y = child.getTop() + child.getHeight() / 2f;
		float x = list.getWidth() - 5;
		long t = SystemClock.uptimeMillis();
		// Down, a small 30 px move, a move to x 0, then up, all at the same y. Event times step by
		// 20 ms, so the gesture reads as a horizontal swipe to the left.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 30, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 0, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 0, y, 0));
		View item = withText(child, title);
		// The item's centre is computed relative to the list from both window locations. For
		// example, an item at window x 600 and width 100, in a list at window x 0, gives ix 650.
		int[] at = new int[2];
		int[] origin = new int[2];
		item.getLocationInWindow(at);
		list.getLocationInWindow(origin);
		float ix = at[0] - origin[0] + item.getWidth() / 2f;
		float iy = at[1] - origin[1] + item.getHeight() / 2f;
		// If the menu did not open, the item lies outside the list and the test fails here instead
		// of tapping something else.
		assertFalse("menu item off screen", ix < 0 || ix > list.getWidth());
		t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ix, iy, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, ix, iy, 0));
		// Runs work posted by the tap so its effects can be checked.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Depth-first search for the first TextView whose text equals the given text exactly. Returns
	 * null when none matches.
	 */
	private static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
