/*
 * Checks the trip screens against TestServer's three trips, logged in fresh before each test.
 * Screens are built with Robolectric, and since rows fill after a server reply, rows waits for the
 * expected child count before texts are read. Gestures are sent as raw MotionEvents: a left swipe
 * opens a row's delete menu, and an upward drag on the position screen's bar opens the trip popup.
 * The last test drives CarTripAdapter and CarPositionTripAdapter directly with Gson-built trips,
 * recycling one row to show stale texts are cleared.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.trip.TripListVO;
import ixlavik.zotye.app.android.ui.adapter.CarPositionTripAdapter;
import ixlavik.zotye.app.android.ui.adapter.CarTripAdapter;
import ixlavik.zotye.app.android.utils.MapUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The trip list (CarControlTrackActivity), deleting a trip, a trip's details and the car position
 * screen, against the stand-in server's three trips of the last days: 1003 (44.1 km, hours ago),
 * 1002 (19.23 km, yesterday 18:05) and 1001 (18.65 km, the day before).
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class TripsTest {

	@Before
	public void logIn() {
		// Tests that need changed data log in again with a modifier, replacing this default
		// session.
		TestServer.login();
	}

	@Test
	public void trackScreenListsTheTripsNewestFirst() {
		ListView list = rows(Robolectric.buildActivity(CarControlTrackActivity.class).setup().get(), 3);

		// Distances are cut, not rounded: 44.1 km gives 44km, 19.23 gives 19km and 18.65 gives
		// 18km.
		assertEquals("44km", text(list, 0, R.id.tv_car_distance));
		assertEquals("始：浙江省杭州市萧山区,市心中路819号。", text(list, 0, R.id.tv_start));
		assertEquals("终：浙江省杭州市西湖区,北山街2号。", text(list, 0, R.id.tv_stop));
		assertEquals("19km", text(list, 1, R.id.tv_car_distance));
		// Expected time is yesterday's date in the local zone plus 18:05:00.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L))
				+ " 18:05:00", text(list, 1, R.id.tv_time));
		assertEquals("18km", text(list, 2, R.id.tv_car_distance));
	}

	/** A distance with a decimal part is listed and shown in whole km; a trip without one is left out. */
	@Test
	public void trackScreenTakesADecimalDistanceAndSkipsAMissingOne() {
		// The modifier edits the server data before it is served; distances are metre strings, so
		// 44100.5 still lists as 44km.
		TestServer.login(data -> {
			List<Map<String, Object>> trips = (List<Map<String, Object>>) data.get("trips");
			trips.get(2).put("distance", "44100.5");
			// Dropping index 1 removes the 19 km trip, leaving two rows: the server data runs
			// oldest first, while the list shows newest first.
			trips.get(1).remove("distance");
		});
		Activity activity = Robolectric.buildActivity(CarControlTrackActivity.class).setup().get();
		ListView list = rows(activity, 2);
		assertEquals("44km", text(list, 0, R.id.tv_car_distance));
		assertEquals("18km", text(list, 1, R.id.tv_car_distance));

		// The decimal distance must also reach the details screen intact.
		list.getChildAt(0).findViewById(R.id.tv_km).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("44km", text(Robolectric.buildActivity(CarTripDetailsActivity.class, next).setup().get(), R.id.tv_km4));
	}

	@Test
	public void swipingARowAndTappingDeleteDropsTheTrip() {
		Activity activity = Robolectric.buildActivity(CarControlTrackActivity.class).setup().get();
		final ListView list = rows(activity, 3);

		swipeLeft(list, 0);
		View delete = find(list.getChildAt(0), "删除轨迹");
		View menu = (View) delete.getParent();
		// After the swipe the menu sits translated left by its full width, within half a pixel.
		assertEquals(-menu.getWidth(), menu.getTranslationX(), 0.5f);
		delete.performClick();
		// Delete asks for confirmation; the positive button sends the request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(TestServer.await(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast())));
		// The row disappears only after the reply; the next trip then moves to the top.
		assertTrue(TestServer.await(() -> list.getChildCount() == 2));
		assertEquals("19km", text(list, 0, R.id.tv_car_distance));

		// The server has dropped it too: a refresh lists the other two.
		Object shown = list.getAdapter();
		activity.findViewById(R.id.right_icon).performClick();
		assertTrue(TestServer.await(() -> list.getAdapter() != shown && list.getChildCount() == 2));
		assertEquals("19km", text(list, 0, R.id.tv_car_distance));
		assertEquals("18km", text(list, 1, R.id.tv_car_distance));
	}

	@Test
	public void tappingATripOpensItsDetails() {
		Activity activity = Robolectric.buildActivity(CarControlTrackActivity.class).setup().get();
		ListView list = rows(activity, 3);

		list.getChildAt(0).findViewById(R.id.tv_km).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CarTripDetailsActivity.class.getName(), next.getComponent().getClassName());
		Activity details = Robolectric.buildActivity(CarTripDetailsActivity.class, next).setup().get();

		// Details must show the same start time as the row they came from.
		assertEquals(text(list, 0, R.id.tv_time), text(details, R.id.tv_time4));
		assertEquals("44km", text(details, R.id.tv_km4));
		assertEquals("开始位置：\n        浙江省杭州市萧山区,市心中路819号。", text(details, R.id.tv_start4));
		assertEquals("结束位置：\n        浙江省杭州市西湖区,北山街2号。", text(details, R.id.tv_stop4));
		// Times use a sortable date-time format, so a plain string comparison shows the end is
		// later than the start.
		assertTrue(text(details, R.id.tv_endtime4).compareTo(text(details, R.id.tv_time4)) > 0);
	}

	@Test
	public void positionScreenMarksTheCarWithItsAddressAndListsTheTrips() {
		Activity activity = Robolectric.buildActivity(CarPositionActivity.class).setup().get();
		final MapView map = (MapView) activity.findViewById(R.id.mapsView);
		// The marker appears before its address is known, so the wait also needs the snippet.
		assertTrue(TestServer.await(() -> map.getChildCount() > 0 && marker(map).getSnippet() != null));

		Marker car = marker(map);
		// The server gives a WGS coordinate; the map shows it converted with MapUtil, matched to
		// 1e-9.
		LatLng expected = MapUtil.transformFromWGSToGCJ(new LatLng(30.2783, 120.1303));
		assertEquals(expected.latitude, car.getPosition().latitude, 1e-9);
		assertEquals(expected.longitude, car.getPosition().longitude, 1e-9);
		// Clicking the marker's view opens the text that find locates by its leading words.
		map.getChildAt(0).performClick();
		assertEquals("爱车位置\n浙江省杭州市西湖区天目山路96号附近", find(map, "爱车位置").getText().toString());

		ListView trips = rows(pullUpTrips(activity).getContentView(), 3);
		assertEquals("44km", text(trips, 0, R.id.tv_car_distance));
	}

	/** A refresh moves the car's one marker, and the trip list's clean button empties the list. */
	@Test
	public void positionRefreshKeepsOneMarkerAndCleanEmptiesTheTrips() {
		Activity activity = Robolectric.buildActivity(CarPositionActivity.class).setup().get();
		MapView map = (MapView) activity.findViewById(R.id.mapsView);
		assertTrue(TestServer.await(() -> map.getChildCount() > 0));
		View popup = pullUpTrips(activity).getContentView();
		ListView trips = rows(popup, 3);
		// The refresh click runs inside TestServer.reply for the vehiclesPosition request, and the
		// marker count is checked right after it returns.
		TestServer.reply(RequestType.vehiclesPosition, () -> activity.findViewById(R.id.right_icon).performClick());
		// Still one child: the refresh moved the marker instead of adding another.
		assertEquals(1, map.getChildCount());

		popup.findViewById(R.id.tv_clean).performClick();
		assertEquals(0, trips.getAdapter().getCount());
	}

	/** Pulls the bar up, which opens the trip list. */
	private static PopupWindow pullUpTrips(Activity activity) {
		View bar = activity.findViewById(R.id.send_view);
		long t = SystemClock.uptimeMillis();
		// An upward drag from y 40 to y 5 in two moves, with no UP event; x stays at 100.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 40, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 38, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 5, 0));
		// The popup is read from the application shadow, not the activity.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(popup);
		return popup;
	}

	@Test
	public void aRecycledRowShowsNothingOfItsLastTripWhenTheNextLacksTwoPositions() {
		// A plain Activity hosts the adapters, so no server reply is involved.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String b = "{\"address\":\"浙江省,杭州市,B路,5号\",\"city\":\"杭州市\"}";
		TripListVO full = trip("[" + b + "," + b.replace("B路,5", "C路,6") + "]");
		// Three broken position lists: JSON null, a single position and an empty array.
		TripListVO none = trip("null");
		TripListVO one = trip("[" + b + "]");
		TripListVO empty = trip("[]");

		CarTripAdapter list = new CarTripAdapter(activity);
		list.setTripList(Arrays.asList(full, none, empty));
		// The row is made once and then passed back as the convertView, so each later call must
		// overwrite the last trip's texts.
		View row = list.getView(0, null, null);
		assertEquals("2024-05-01 08:00:00始：浙江省杭州市B路,5号。终：浙江省杭州市C路,6号。12km查看详情>>", shown(row));
		// A trip with no positions shows nothing, and tapping its details link starts no activity.
		assertEquals("", shown(list.getView(1, row, null)));
		row.findViewById(R.id.tv_km).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// An empty list, unlike null, still shows time, distance and the link, but no start or
		// end.
		assertEquals("2024-05-01 08:00:0012km查看详情>>", shown(list.getView(2, row, null)));

		CarPositionTripAdapter popup = new CarPositionTripAdapter(Arrays.asList(full, none, one), activity);
		row = popup.getView(0, null, null);
		// The popup row shows only a start, and a trip with a single position shows nothing at
		// all.
		assertEquals("2024-05-01 08:00:00始：浙江省杭州市B路,5号。12km查看详情>>", shown(row));
		assertEquals("", shown(popup.getView(1, row, null)));
		assertEquals("", shown(popup.getView(2, row, null)));
		row.findViewById(R.id.tv_km).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** A trip of 12.3 km with the given position list (JSON). */
	private static TripListVO trip(String positions) {
		// Distance 12345 (metres) lists as 12km.
		return new Gson().fromJson("{\"startTime\":\"2024-05-01 08:00:00\",\"distance\":\"12345\",\"positionList\":"
				+ positions + "}", TripListVO.class);
	}

	/** The texts a trip row shows, run together. */
	private static String shown(View row) {
		String all = "";
		// Fixed order: time, start, stop, distance, link; every id must exist in the row, or
		// getText fails on null.
		for (int id : new int[] { R.id.tv_time, R.id.tv_start, R.id.tv_stop, R.id.tv_car_distance, R.id.tv_km }) {
			all += ((TextView) row.findViewById(id)).getText();
		}
		return all;
	}

	/** Waits until the screen's trip list shows the given number of rows. */
	private static ListView rows(Activity activity, int count) {
		return rows(activity.getWindow().getDecorView(), count);
	}

	private static ListView rows(View root, final int count) {
		// Both the activity and the popup use pop_listview, so one helper serves either root.
		final ListView list = (ListView) root.findViewById(R.id.pop_listview);
		assertTrue(TestServer.await(() -> list.getChildCount() == count));
		return list;
	}

	/** Drags the row from near its right edge leftwards by more than its menu's width, then lifts. */
	private static void swipeLeft(ListView list, int row) {
		View child = list.getChildAt(row);
		float y = child.getTop() + child.getHeight() / 2f;
		float x = list.getWidth() - 10;
		// The end point is 200 dp left of the start in pixels; at density 1 it is 210 px from the
		// list's right edge.
		float far = x - 2 * child.getResources().getDisplayMetrics().density * 100;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// A short first move before the long one.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 40, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, far, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, far, y, 0));
	}

	private static Marker marker(MapView map) {
		// The marker's view carries the Marker as its tag.
		return (Marker) map.getChildAt(0).getTag();
	}

	/** The shown TextView under root whose text starts with the given words. */
	private static TextView find(View root, String start) {
		// Depth-first in child order; the first match wins, and null comes back if none does.
		if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), start);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String text(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
