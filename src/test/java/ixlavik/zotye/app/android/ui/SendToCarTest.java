/*
 * Exercises the send-to-car screens end to end: the favourites grid and its two quick slots,
 * keyword and category search, the history list, and the map screen's send and add-to-favourites
 * actions. Results are read back from TestServer's state and from the DataStore. Every activity
 * goes through open(), which builds it, records its controller in the static OPEN list and idles
 * the main looper; close() then destroys them all, so no screen keeps observing the DataStore.
 * follow() turns the intent a screen started into the next running activity, so flows across
 * several screens are chained one screen at a time. The static helpers are shared with
 * SendToCarPlacesTest.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.dao.HistoryNote;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseBaseModel;
import ixlavik.zotye.app.android.model.response.poi.Destination;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.RealUserRequestEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Send to car: favourites, search, history, sending and saving a place, against the stand-in
 * server and the AMap stand-in's places (the car stands at 30.2783,120.1303 in Hangzhou).
 */
@RunWith(RobolectricTestRunner.class)
public class SendToCarTest {

	/** The activities a test opened; destroying them takes their screens off the DataStore. */
	private static final List<ActivityController<?>> OPEN = new ArrayList<ActivityController<?>>();

	/**
	 * Sends requests outside any screen to reshape the server's favourites.
	 */
	private final RealUserRequestEntry entry = new RealUserRequestEntry();

	@Before
	public void login() {
		TestServer.login();
	}

	@After
	public void close() {
		for (ActivityController<?> controller : OPEN) {
			controller.pause().stop().destroy();
		}
		// Cleared because the list is static; otherwise the next test would destroy the same
		// controllers again.
		OPEN.clear();
	}

	@Test
	public void favouritesAreListedTheSendIconOpensOneAndALongPressDeletesOne() {
		Activity home = openSendToCar();
		assertEquals("公司", text(home, R.id.go_home_name));
		assertEquals("杭州东站", text(home, R.id.go_company_name));

		// A 60-pixel downward drag on the handle opens the favourites grid.
		drag(home.findViewById(R.id.iv_pulldown_gray), 60);
		GridView grid = (GridView) home.findViewById(R.id.gv);
		assertEquals(View.VISIBLE, home.findViewById(R.id.ll_pull).getVisibility());
		assertEquals(4, grid.getAdapter().getCount());
		// A real touch on the send icon rather than performClick, so the grid's own touch handling
		// decides what happens; here it opens the map without any dialog.
		tap(grid, grid.getChildAt(0).findViewById(R.id.send_poi));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(SendMapCar.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// After a long press the grid is in delete mode, and the same icon then asks for
		// confirmation.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		ShadowLooper.idleMainLooper();
		grid.getChildAt(0).findViewById(R.id.send_poi).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		assertTrue(TestServer.await(() -> "常用目的地删除成功。".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(TestServer.state("destinations").contains("公司"));
		assertEquals(3, grid.getAdapter().getCount());
	}

	@Test
	public void aKeywordOrACategoryFindsPlacesAndAPickedOneOpensOnTheMapAndInTheHistory() {
		Activity home = openSendToCar();
		((EditText) home.findViewById(R.id.send_to_car_txt)).setText("加油站");
		home.findViewById(R.id.send_to_car_search).performClick();
		Activity found = follow(home, SendToCarDestinationSearch.class);
		ListView rows = (ListView) found.findViewById(R.id.lv_search_all);
		assertTrue(TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3));
		assertEquals("浙油体育场路加油站", ((PoiItem) rows.getAdapter().getItem(0)).getTitle());
		found.findViewById(R.id.send_to_car_search).performClick(); // the same words again: the same rows
		ShadowLooper.idleMainLooper();
		assertEquals(3, rows.getAdapter().getCount());

		// A category icon opens the same search screen as the keyword search, with the category as
		// the query.
		home.findViewById(R.id.iv_send_poi_2).performClick();
		found = follow(home, SendToCarDestinationSearch.class);
		ListView parks = (ListView) found.findViewById(R.id.lv_search_all);
		assertTrue(TestServer.await(() -> parks.getAdapter() != null && parks.getAdapter().getCount() == 3));
		ShadowLooper.idleMainLooper();
		assertEquals("环北停车场", text(parks.getChildAt(0), R.id.tv_name));
		parks.getChildAt(0).performClick();

		Activity map = follow(found, SendMapCar.class);
		assertEquals("[1.环北停车场]", markers(map).toString());
		// Opening a place on the map records it in the history database, which is read back here
		// through HistoryNote.
		assertEquals("环北停车场", new HistoryNote(map).queryhistorynote().get(0).getName());
	}

	@Test
	public void aCellTappedAfterTheLastFavouriteWentOpensTheSearch() {
		Activity home = openSendToCar();
		for (int id = 1; id <= 3; id++) {
			int pid = id;
			// pid is copied because the lambda needs an effectively final value. The three deletes
			// empty the favourites before they are fetched again.
			TestServer.reply(RequestType.deleteDestination, () -> entry.sendDeleteDestination(pid));
		}
		TestServer.reply(RequestType.getDestinationList, entry::sendGetDestinationList);
		GridView grid = (GridView) home.findViewById(R.id.gv);
		// The item click is called directly with no view; the cell that held the last favourite
		// must now start the search.
		grid.getOnItemClickListener().onItemClick(grid, null, 0, 0);
		assertEquals(SendToCarDestinationSearch.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theHistoryIsListedNewestFirstAndClearEmptiesIt() {
		HistoryNote note = new HistoryNote(RuntimeEnvironment.getApplication());
		// The entries are inserted oldest first, so the list below must show them in reverse
		// order.
		note.inserthistorynote(new Destination("西岭西餐厅", "浙江省-杭州市-西湖区", "", "30.2598", "120.1452", "2024-05-01 23:59:59"));
		note.inserthistorynote(new Destination("环北停车场", "浙江省-杭州市-拱墅区", "", "30.2801", "120.1543", "2024-05-02 23:59:59"));
		Activity home = openSendToCar();
		ListView history = (ListView) home.findViewById(R.id.lv_history);
		assertEquals(2, history.getAdapter().getCount());
		assertEquals("环北停车场", text(history.getChildAt(0), R.id.tv_show_historyname));
		assertEquals("西岭西餐厅", text(history.getChildAt(1), R.id.tv_show_historyname));

		home.findViewById(R.id.tv_clean).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// After the confirmation both the adapter and the database are empty.
		assertEquals(0, history.getAdapter().getCount());
		assertTrue(note.queryhistorynote().isEmpty());
	}

	@Test
	public void sendPostsThePlaceToTheCarAndShowsTheResult() {
		Activity map = openMap(place("HZ013"));
		map.findViewById(R.id.btn_send_to_car_foot_category_unit).performClick();
		// The server's record and the result toast are awaited separately, since each appears at
		// its own time.
		assertTrue(TestServer.await(() -> TestServer.state("sentToCar").contains("浙油体育场路加油站")));
		assertTrue(TestServer.await(() -> "发送成功".equals(toastMessage())));
		// The posted place carries its coordinates and phone as well as its name.
		assertTrue(TestServer.state("sentToCar").contains("latitude=30.2765"));
		assertTrue(TestServer.state("sentToCar").contains("phone=0571-87010013"));
	}

	@Test
	public void sendWithoutAPlaceOrCoordinatesSendsNothingAndAFailedSendClosesTheProgress() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("mBoo", false);
		bundle.putBoolean("mBooSend", true);
		// This destination has null coordinates, so nothing reaches the server and the state stays
		// the text null.
		bundle.putSerializable("destination", new Destination("公司", "浙江省-杭州市", "", null, null, "2024-05-01"));
		open(SendMapCar.class, new Intent().putExtras(bundle)).findViewById(R.id.btn_send_to_car_foot_category_unit).performClick();
		assertEquals("null", TestServer.state("sentToCar"));

		openMap(place("HZ013")).findViewById(R.id.btn_send_to_car_foot_category_unit).performClick();
		DataStore store = NetworkManager.getInstance().getDataStore();
		// Clearing the stored status and then feeding a failed reply straight to the DataStore
		// must close the progress dialog. The real reply to the same send still arrives afterwards
		// and shows its toast.
		store.setSendToCarServiceStatus(null);
		store.onRequstFinished(RequestType.sendToCar, new ResponseBaseModel(-1, "网络异常")); // a failed send
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(TestServer.await(() -> "发送成功".equals(toastMessage()))); // the real reply, later
	}

	@Test
	public void theOneFavouriteOfTheHomeSlotIsSentFromItsMap() {
		// Two deletes leave a single favourite. The home slot shows it, and the company slot falls
		// back to its placeholder text.
		TestServer.reply(RequestType.deleteDestination, () -> entry.sendDeleteDestination(2));
		TestServer.reply(RequestType.deleteDestination, () -> entry.sendDeleteDestination(3));
		Activity home = openSendToCar();
		assertEquals(View.VISIBLE, home.findViewById(R.id.ll_go_company).getVisibility());
		assertEquals("常用目的地", text(home, R.id.go_company_addr));

		home.findViewById(R.id.ll_go_home).performClick();
		Activity map = follow(home, SendMapCar.class);
		// Unlike a searched place, a favourite's marker title has no number prefix.
		assertEquals("[公司]", markers(map).toString());
		map.findViewById(R.id.btn_send_to_car_foot_category_unit).performClick();
		assertTrue(TestServer.await(() -> TestServer.state("sentToCar").contains("公司")));
		assertTrue(TestServer.await(() -> "发送成功".equals(toastMessage())));
	}

	@Test
	public void theAddressDialogSavesAPlaceOnceAndNoneBeyondTen() {
		openSendToCar();
		Activity map = openMap(place("HZ031"));
		addFavourite(map);
		assertTrue(TestServer.await(() -> "添加目的地成功！".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(TestServer.state("destinations").contains("青枫公园"));
		// the screen fetches the favourites again after an add: four, and the grid's add tile
		assertTrue(TestServer.await(() -> NetworkManager.getInstance().getDataStore().getDestinationList().size() == 5));

		addFavourite(map);
		// A second add of the same place is refused with a toast, and the server still holds one
		// copy.
		assertEquals("目的地已存在", ShadowToast.getTextOfLatestToast());
		assertEquals(1, TestServer.state("destinations").split("青枫公园").length - 1);

		// Six direct adds on top of the four favourites already saved make 4 + 6 = 10, so the add
		// from HZ038's map is refused.
		for (String id : new String[] { "HZ032", "HZ033", "HZ034", "HZ035", "HZ036", "HZ037" }) {
			PoiItem p = place(id);
			TestServer.reply(RequestType.addDestinationPoi, () -> entry.sendAddDestination(p.getTitle(), p.getSnippet(),
					p.getTel(), "" + p.getLatLonPoint().getLatitude(), "" + p.getLatLonPoint().getLongitude(), "2024-05-01"));
		}
		map = openMap(place("HZ038"));
		addFavourite(map);
		assertEquals("只能添加10个目的地", ShadowToast.getTextOfLatestToast());
		assertFalse(TestServer.state("destinations").contains("速达快递公司"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aPlaceOnTheLatitudeOfAFavouriteIsSaved() {
		// Before login, the seed loses its first two favourites, and the next one gets the same
		// latitude as the place HZ031 but at another longitude. Because of that longitude the add
		// must still go through.
		TestServer.login(data -> {
			List<Map<String, Object>> saved = (List<Map<String, Object>>) data.get("destinations");
			saved.subList(0, 2).clear();
			saved.get(0).put("latitude", "30.28"); // 青枫公园's, at another longitude
		});
		addFavourite(openMap(place("HZ031")));
		assertTrue(TestServer.await(() -> TestServer.state("destinations").contains("青枫公园")));
	}

	/** Opens the send-to-car screen and waits for the car's position and the favourites. */
	static Activity openSendToCar() {
		Activity home = open(SendToCarActivity.class, new Intent());
		// Waits for the position and for the home slot to change from its placeholder, which means
		// the favourites are on screen.
		assertTrue(TestServer.await(() -> NetworkManager.getInstance().getDataStore().getPosition() != null
				&& !text(home, R.id.go_home_addr).equals("常用目的地")));
		return home;
	}

	/** SendMapCar for a place, as a row of the destination search opens it. */
	private static Activity openMap(PoiItem place) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("poiItem", place);
		bundle.putBoolean("mBoo", false);
		return open(SendMapCar.class, new Intent().putExtras(bundle));
	}

	/** The address button, then the popup's "常用目的地" once the screen has the favourites. */
	private static void addFavourite(Activity map) {
		map.findViewById(R.id.btn_alert_dialog_address).performClick();
		View add = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.linear_park_car_common_place);
		// The add entry gets its click listener only once the favourites are loaded; a click
		// before that would do nothing.
		assertTrue(TestServer.await(add::hasOnClickListeners));
		add.performClick();
	}

	static PoiItem place(String id) {
		for (PoiItem p : Places.all()) {
			if (p.getPoiId().equals(id)) {
				return p;
			}
		}
		// An unknown id fails the test at once instead of returning null.
		throw new IllegalArgumentException(id);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		OPEN.add(controller);
		T activity = controller.get();
		// Idling runs the work the activity posted during setup, so its first state is in place
		// before it is returned.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** Opens the activity that from started last, which must be of the given type. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// The class name is compared first, so a wrong screen fails here with a clear message.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return open(type, next);
	}

	static String text(Object in, int id) {
		// For an activity the decor view is searched, so the whole window is covered; any other
		// argument must be a View.
		View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The titles of the markers on the screen's map. */
	static List<String> markers(Activity activity) {
		ViewGroup map = (ViewGroup) activity.findViewById(R.id.mapsView);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < map.getChildCount(); i++) {
			// Only children whose tag is a Marker count; other views on the map are skipped.
			if (map.getChildAt(i).getTag() instanceof Marker) {
				titles.add(((Marker) map.getChildAt(i).getTag()).getTitle());
			}
		}
		return titles;
	}

	/** The text of the latest toast drawn from the send-result layout. */
	static String toastMessage() {
		View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
		// Returns null when there is no toast, when the toast has no view, or when its view lacks
		// the message text, so a plain text toast never matches.
		return view == null || view.findViewById(R.id.message_txt) == null ? null : text(view, R.id.message_txt);
	}

	/** A finger put down on the middle of the view and lifted, as the parent's touch. */
	static void tap(View parent, View view) {
		int[] p = new int[2], v = new int[2];
		parent.getLocationInWindow(p);
		view.getLocationInWindow(v);
		// Coordinates are relative to the parent: the view's window offset minus the parent's,
		// plus half the view's size, gives the view's centre.
		float x = v[0] - p[0] + view.getWidth() / 2f, y = v[1] - p[1] + view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event is stamped 50 ms after the down, a short press on the same point.
		parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Idles for a second so that delayed work posted by the tap also runs.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
	}

	/** A finger dragged down (dy > 0) or up on the view. */
	static void drag(View view, int dy) {
		long t = SystemClock.uptimeMillis();
		// The down and first move are at y = 100, and the second move and the up at 100 + dy; for
		// dy = 60 the finger travels from 100 to 160 while x stays at 10.
		int[][] steps = { { MotionEvent.ACTION_DOWN, 100 }, { MotionEvent.ACTION_MOVE, 100 },
				{ MotionEvent.ACTION_MOVE, 100 + dy }, { MotionEvent.ACTION_UP, 100 + dy } };
		for (int[] step : steps) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 10, step[1], 0));
		}
		ShadowLooper.idleMainLooper();
	}
}
