/*
 * Covers the ways to reach a place other than the main search: the grid of more categories, the
 * POI list with its map, the food and parking screens, and the keyword search popup. It borrows
 * SendToCarTest's static helpers, whose static OPEN list records every activity they open. close()
 * hands off to a fresh SendToCarTest, so those activities are destroyed after each test here as
 * well. Long presses and popups are driven through the list's listener and Robolectric's latest
 * popup window. The server's side of each action is read back through TestServer.state.
 */
package ixlavik.zotye.app.android.ui;

import static ixlavik.zotye.app.android.ui.SendToCarTest.follow;
import static ixlavik.zotye.app.android.ui.SendToCarTest.markers;
import static ixlavik.zotye.app.android.ui.SendToCarTest.open;
import static ixlavik.zotye.app.android.ui.SendToCarTest.openSendToCar;
import static ixlavik.zotye.app.android.ui.SendToCarTest.place;
import static ixlavik.zotye.app.android.ui.SendToCarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.entity.FoodEntity;
import ixlavik.zotye.app.android.entity.ParkEntity;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.RealUserRequestEntry;
import ixlavik.zotye.app.android.ui.fragment.BaseFragment;
import ixlavik.zotye.app.android.ui.fragment.SendToCarSearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Send to car, the other ways to a place: more categories, the POI list, the food and parking
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SendToCarPlacesTest {

	@Before
	public void login() {
		TestServer.login();
	}

	@After
	public void close() {
		// The controller list is static, so any SendToCarTest instance destroys and clears the
		// same list.
		new SendToCarTest().close();
	}

	@Test
	public void eachMoreCategoryLabelStartsTheSearchForItsCategory() {
		Activity home = openSendToCar();
		home.findViewById(R.id.iv_send_poi_5).performClick();
		Activity more = follow(home, MorePoiSearchActivity.class);
		List<TextView> labels = new ArrayList<TextView>();
		// Collects every clickable TextView in the window; these are the category labels that get
		// counted.
		labels(more.getWindow().getDecorView(), labels);
		// 66 is the number of clickable TextViews the screen holds. Adding a clickable text
		// anywhere on the screen changes this count.
		assertEquals(66, labels.size());
		for (TextView label : labels) {
			label.performClick();
			Intent search = shadowOf(more).getNextStartedActivity();
			assertFalse(label.getText().toString().isEmpty());
			assertEquals(label.getText().toString(), search.getStringExtra("searchKeyword"));
			// The -1 default makes a missing extra fail the test instead of reading as 0.
			assertEquals(0, search.getIntExtra("search_type", -1));
		}

		more.findViewById(R.id.tv_gas_station).performClick();
		Activity found = follow(more, SendToCarDestinationSearch.class);
		ListView rows = (ListView) found.findViewById(R.id.lv_search_all);
		// The rows come from an asynchronous search, so the adapter may still be null when it is
		// first read.
		assertTrue(TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3));
		assertEquals("天目山路加油站", ((PoiItem) rows.getAdapter().getItem(0)).getTitle()); // the nearest first
	}

	@Test
	public void thePoiListShowsPlacesAndTipsAndSavesSendsAndMapsOne() {
		// the favourites as the send-to-car screen fetched them
		TestServer.reply(RequestType.getDestinationList, new RealUserRequestEntry()::sendGetDestinationList);
		ArrayList<PoiItem> list = new ArrayList<PoiItem>();
		for (String id : new String[] { "HZ016", "HZ017", "HZ018" }) { // plain items, as the SDK's search answers
			PoiItem p = place(id);
			// Rebuilt with the four-argument constructor, so each item carries only its id, point,
			// title and snippet.
			list.add(new PoiItem(p.getPoiId(), p.getLatLonPoint(), p.getTitle(), p.getSnippet()));
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", list);
		bundle.putString("center_lat", "30.2783");
		bundle.putString("center_long", "120.1303");
		Activity poi = open(MorePositionMapActivity.class, new Intent().putExtras(bundle));
		ListView rows = (ListView) poi.findViewById(R.id.more_position_map_listview);
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("鲜丰惠民超市", text(rows.getChildAt(0), R.id.tv_name));
		// The first row's popup is opened but not used; later popups replace it as the latest
		// window.
		popup(rows, 0);

		AutoCompleteTextView box = (AutoCompleteTextView) poi.findViewById(R.id.more_position_map_search_edit);
		box.setText("停车");
		// Typing starts the input-tips request, which answers with four tips instead of the three
		// places.
		assertTrue(TestServer.await(() -> box.getAdapter() != null && box.getAdapter().getCount() == 4));
		assertEquals("体育场路公共停车场", ((Tip) box.getAdapter().getItem(0)).getName());
		// Switching shows the tips in the list, so from here on the rows number four and are
		// indexed by tip.
		poi.findViewById(R.id.more_position_map_switch_map_list_layout).performClick();
		assertTrue(TestServer.await(() -> rows.getAdapter().getCount() == 4));
		ShadowLooper.idleMainLooper();

		// Row 1's popup adds its place to the favourites and row 2's sends its place to the car;
		// each result is read back from the server's state string.
		popup(rows, 1).findViewById(R.id.iv_park_car_common_place).performClick();
		assertTrue(TestServer.await(() -> "添加目的地成功！".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(TestServer.state("destinations").contains("凤起路立体停车场"));

		popup(rows, 2).findViewById(R.id.iv_park_send_to_car).performClick();
		assertTrue(TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertTrue(TestServer.state("sentToCar").contains("环北停车场"));
		// On this screen the send result appears in an alert dialog rather than a toast, and the
		// dialog's message view holds it.
		assertEquals("发送成功", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.message_txt));

		// A plain click on row 0 opens the map on that tip, with one numbered marker.
		shadowOf(rows).performItemClick(0);
		Activity map = follow(poi, SendMapCar.class);
		assertEquals("[1.体育场路公共停车场]", markers(map).toString());
		popup(rows, 3).findViewById(R.id.iv_park_car_see_map).performClick();
		map = follow(poi, SendMapCar.class);
		assertEquals("[1.南京东路停车场]", markers(map).toString());
		map.findViewById(R.id.btn_send_to_car_foot_category_unit).performClick();
		assertTrue(TestServer.await(() -> TestServer.state("sentToCar").contains("南京东路停车场")));
	}

	@Test
	public void theFoodAndParkingScreensListPlacesAndOpenOneOnTheMap() {
		Activity food = open(FoodActivity.class, new Intent());
		ListView dishes = (ListView) food.findViewById(R.id.send_to_car_food_listview);
		// Both screens list ten entries. Picking food row 8 and park row 3 checks that the clicked
		// position, not the first row, reaches the map intent.
		assertEquals(10, dishes.getAdapter().getCount());
		assertEquals("香顶坊私房菜(西海国际中心)", text(dishes.getChildAt(0), R.id.diningroom_name));
		shadowOf(dishes).performItemClick(8);
		Activity map = follow(food, SendMapCar.class);
		assertEquals("洞庭食府(中关村南)",
				((FoodEntity) map.getIntent().getSerializableExtra("foodentity")).getDiningroomname());

		Activity park = open(ParkActivity.class, new Intent());
		ListView parks = (ListView) park.findViewById(R.id.park_listview);
		assertEquals(10, parks.getAdapter().getCount());
		// Park names are numbered from 0, so the entry picked at row 3 carries the prefix 3.
		assertEquals("0.金桥停车场", text(parks.getChildAt(0), R.id.tv_name));
		shadowOf(parks).performItemClick(3);
		map = follow(park, SendMapCar.class);
		assertEquals("3.金桥停车场", ((ParkEntity) map.getIntent().getSerializableExtra("parkentity")).getName());
	}

	/** A search around the car that answers after the screen was left opens nothing. */
	@Test
	public void aSearchAroundTheCarThatEndsAfterTheMoreScreenClosedIsDropped() {
		TestServer.reply(RequestType.vehiclesPosition, new RealUserRequestEntry()::sendGetVehiclePositonRequest);
		ActivityController<MorePoiSearchActivity> more = Robolectric.buildActivity(MorePoiSearchActivity.class).setup();
		// Calls the fragment's observer method directly with a position update, as if the reply
		// had arrived while the screen was still alive. The screen is destroyed before the looper
		// runs, so any work the update posted runs only after the screen is gone, and no activity
		// may start.
		more.get().fragment.update(NetworkManager.getInstance().getDataStore(),
				new DataStore.TransferData(RequestType.vehiclesPosition, null));
		more.pause().stop().destroy();
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(more.get()).getNextStartedActivity());
	}

	@Test
	public void theSearchPopupSavesThePressedRowsPlaceOnce() {
		RealUserRequestEntry entry = new RealUserRequestEntry();
		TestServer.reply(RequestType.getDestinationList, entry::sendGetDestinationList);
		Activity search = open(SearchHost.class, new Intent());
		((AutoCompleteTextView) search.findViewById(R.id.send_to_car_txt)).setText("停车");
		search.findViewById(R.id.send_to_car_search).performClick();
		ShadowLooper.idleMainLooper();
		ListView rows = (ListView) search.findViewById(R.id.lv_search_all);
		assertEquals("体育场路公共停车场", text(rows.getChildAt(0), R.id.tv_name));

		rows.getChildAt(0).performLongClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.iv_park_car_common_place).performClick();
		assertTrue(TestServer.await(() -> NetworkManager.getInstance().getDataStore().getDestinationList().size() == 4));
		assertTrue(TestServer.state("destinations").contains("体育场路公共停车场"));

		((List<?>) TestServer.data().get("destinations")).clear(); // the favourites are gone meanwhile
		TestServer.reply(RequestType.getDestinationList, entry::sendGetDestinationList);
		// The popup view from the first long press is clicked again, so the same popup must now
		// hold row 1's place.
		rows.getChildAt(1).performLongClick();
		popup.findViewById(R.id.iv_park_car_common_place).performClick();
		assertTrue(TestServer.await(() -> NetworkManager.getInstance().getDataStore().getDestinationList().size() == 1));
		// Splitting on the name and subtracting one counts how many times it occurs; for example,
		// two occurrences inside the text give three pieces, and 3 − 1 = 2.
		assertEquals(1, TestServer.state("destinations").split("凤起路立体停车场").length - 1);
	}

	/** Hosts the keyword search whose rows a long press opens the popup on. */
	public static class SearchHost extends BaseActivity {
		@Override
		public BaseFragment getFragment() {
			return new SendToCarSearchFragment();
		}
	}

	/** A long press on the row, which shows the place's popup; returns the popup's view. */
	private static View popup(ListView rows, int row) {
		// Calls the listener directly instead of sending a long touch; the row view, the position
		// and the id passed are all taken from the row index.
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(row), row, row);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static void labels(View view, List<TextView> into) {
		// A clickable TextView is taken as a whole and not searched further; other views are
		// walked only if they are groups.
		if (view instanceof TextView && view.hasOnClickListeners()) {
			into.add((TextView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				labels(((ViewGroup) view).getChildAt(i), into);
			}
		}
	}
}
