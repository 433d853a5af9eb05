/*
 * Checks the vehicle condition screens, from the fuel and electric status pages and the tyre
 * pressures to the fault lists, fault details and the EMS and TCU buttons, under Robolectric
 * against TestServer. Each test logs in, and most then run a RealUserRequestEntry request inside
 * TestServer.reply so its answer is in the shared DataStore before a screen is built. Screens are
 * only started through start(), which records their controllers so close() can take them down
 * after the test and end their fragments' observation of the store. Navigation is checked with the
 * next started intent, and refresh steps posted with a delay are reached through awaitDelayed,
 * which moves the main looper's clock.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.fault.CarFaultType;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.RealUserRequestEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The unchecked cast is the one that treats the seeded status data as a Map in the odometer test.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class VehicleConditionTest {

	/**
	 * Sends the same requests the app sends; each is handed to TestServer.reply to fill the store
	 * ahead of a screen.
	 */
	private final RealUserRequestEntry entry = new RealUserRequestEntry();
	private final DataStore store = NetworkManager.getInstance().getDataStore();
	/**
	 * Every controller created by start(), in start order, for close() to tear down.
	 */
	private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	@Before
	public void logIn() {
		TestServer.login();
	}

	/** Closes the screens, so that their fragments no longer observe the shared DataStore. */
	@After
	public void close() {
		for (ActivityController<?> c : started) {
			// Each screen goes through pause, stop and destroy in that order, so its teardown
			// callbacks run in the usual lifecycle order.
			c.pause().stop().destroy();
		}
	}

	@Test
	public void fuelCarShowsTheStoredStatusAndItsRefreshShowsTheNewOne() {
		// The status is fetched before the screen exists, so the screen reads it from the store
		// during setup.
		TestServer.reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		// Read before the refresh, to show afterwards that the refresh replaced the data time.
		String stored = "数据时间 " + store.getVehicleStatus().getTime();
		Activity a = start(CarConditionQueryActivity.class, null);
		assertEquals(stored, text(a, R.id.status_readtime));
		assertEquals("12680km", text(a, R.id.total_meter));
		assertEquals("86.0℃ 正常", text(a, R.id.engine_temp) + " " + text(a, R.id.engine_des));
		assertEquals("62% 正常", text(a, R.id.lost_oil) + " " + text(a, R.id.oil_des));
		assertEquals("12.6V 正常", text(a, R.id.cell_voltage) + " " + text(a, R.id.cell_voltage_des));
		// The pressure row shows only a dash here; the four values are on the detail screen.
		assertEquals("- 正常", text(a, R.id.pressure_txt) + " " + text(a, R.id.pressure_des));
		// Before the engine starts, the inside temperature shows as two dashes.
		assertEquals("--", text(a, R.id.car_temp));

		// the engine starts on the server; the refresh (realSearch, commandStatus, then the status
		// two seconds later) shows the inside temperature and the new data time
		TestServer.reply(RequestType.engineOpen, entry::sendEngineOpenRequest);
		a.findViewById(R.id.right_icon).performClick();
		// Each poll moves the looper clock on by 100 ms, so about 20 polls reach the status
		// request posted two seconds after the command status.
		assertTrue(awaitDelayed(() -> text(a, R.id.car_temp).equals("22.0 ℃")));
		assertEquals("正常", text(a, R.id.car_temp_des));
		// Only the new status, not the one fetched before, changes the data time.
		assertNotEquals(stored, text(a, R.id.status_readtime));
	}

	@Test
	public void pressureRowOpensTheFourTyres() {
		TestServer.reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		Activity a = start(CarConditionQueryActivity.class, null);
		a.findViewById(R.id.pressure_view).performClick();
		// next consumes the intent and checks its target; building the detail screen from that
		// same intent hands it whatever extras the row put in.
		Activity tyres = start(CarConditionDetailActivity.class, next(a, CarConditionDetailActivity.class));
		// Front left, front right, rear left and rear right, joined by spaces.
		assertEquals("240.0kpa 240.0kpa 230.0kpa 235.0kpa", text(tyres, R.id.left_pressure) + " "
				+ text(tyres, R.id.right_pressure) + " " + text(tyres, R.id.behind_left_pressure) + " "
				+ text(tyres, R.id.behind_right_pressure));
	}

	@Test
	public void electricCarListsItsRowsFromTheStatus() {
		TestServer.reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		// The electric-car screen reads the same stored status as the fuel screen.
		Activity a = start(CarConditionQueryActivity2.class, null);
		assertEquals("数据时间 " + store.getVehicleStatus().getTime(), text(a, R.id.status_readtime));
		ListView list = (ListView) a.findViewById(R.id.car_bad_remind2_listview);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A fresh row for each position, built by the adapter with no convertView, so the
			// texts do not depend on the ListView's own layout.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.bad_remind2_item_text) + " " + text(row, R.id.bad_remind2_item_value) + " "
					+ text(row, R.id.bad_remind2_item_status));
		}
		// Rows with no status text end in a space, as the empty third text is still joined in.
		assertEquals(Arrays.asList("总里程 12680km ", "电池电量 80% 正常", "动力电池 356.8v ", "电池健康度 95.5% ",
				"剩余里程 210.0km ", "剩余能量 32.5kw.h "), rows);
		// Row 1 is the charge row; its icon is compared by the resource it was created from.
		ImageView chargeIcon = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.bad_remind2_item_image);
		assertEquals(R.drawable.car_data_4, shadowOf(chargeIcon.getDrawable()).getCreatedFromResId());
	}

	/** The unavailable-odometer value (the unsigned 4294967295, an int's -1) shows as "--km". */
	@Test
	public void electricCarShowsNoMileageForTheUnavailableOdometer() {
		// Logs in again with the seeded status data's odometer set to -1, then fetches that
		// status.
		TestServer.login(data -> ((Map<String, Object>) data.get("status")).put("odometer", -1L));
		TestServer.reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		ListView list = (ListView) start(CarConditionQueryActivity2.class, null).findViewById(R.id.car_bad_remind2_listview);
		// Row 0 is the total mileage row.
		assertEquals("--km", text(list.getAdapter().getView(0, null, list), R.id.bad_remind2_item_value));
	}

	/** A command status that arrives while neither screen has started a refresh is taken without a crash. */
	@Test
	public void commandStatusWithNoRefreshRunningIsIgnored() {
		// Both screens are alive and observing the store when the command status reply comes in.
		start(CarConditionQueryActivity.class, null);
		start(CarConditionQueryActivity2.class, null);
		// The test passes as long as handling this reply throws nothing; there is nothing to
		// assert on screen.
		TestServer.reply(RequestType.commandStatus, () -> entry.sendGetCommand("1"));
	}

	@Test
	public void faultMessagesListTheFaultsRefreshAndOpenOne() {
		// This screen sends its own fault request when it starts, so the list is awaited rather
		// than filled beforehand.
		Activity a = start(MessageBox2Activity.class, null);
		final ListView list = (ListView) a.findViewById(R.id.message_box2_listview);
		assertTrue(TestServer.await(() -> list.getAdapter() != null));
		// The adapter's items are the fault names, in the order of the server's list.
		assertEquals("车身系统", list.getAdapter().getItem(0));
		assertEquals("动力系统", list.getAdapter().getItem(1));
		// the data time is that of the last fault
		assertEquals("数据时间   " + store.getPayloadFault().getCarFaultList().get(1).getLastUpdateTime(),
				text(a, R.id.tv_datatime));

		// a refresh that brings no fault list keeps the faults shown
		TestServer.data().remove("faults");
		// With faults removed from the server data, the refresh reply has no fault list; the toast
		// marks the refresh as done before the count is read.
		a.findViewById(R.id.right_icon).performClick();
		assertTrue(TestServer.await(() -> "刷新完毕！".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(2, list.getAdapter().getCount());

		// Clicks row 1 with position 1 and id 1, as a user tap would.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		// The detail screen gets the whole fault as a serializable extra.
		CarFaultType fault = (CarFaultType) next(a, MessageBox2DetailActivity.class).getSerializableExtra("carFaultType");
		assertEquals("动力系统", fault.getFaultName());
	}

	@Test
	public void faultDetailListsTheCodesAndItsButtonOpensMaintenance() {
		// The fault detail screens are given the fault through the intent, so it is taken from the
		// stored fault list fetched here.
		TestServer.reply(RequestType.faultInfo, entry::sendGetFaultInfoRequest);
		CarFaultType fault = store.getPayloadFault().getCarFaultList().get(1);
		// Both hosts get the same fault and must show the same codes and open the same maintenance
		// screen.
		for (Class<? extends Activity> host : Arrays.asList(CarFaultDetailActivity.class, MessageBox2DetailActivity.class)) {
			Activity a = start(host, new Intent(RuntimeEnvironment.getApplication(), host).putExtra("carFaultType", fault));
			ListView codes = (ListView) a.findViewById(R.id.fault_list);
			// The second fault carries two codes; row 1 is checked.
			assertEquals(2, codes.getAdapter().getCount());
			View row = codes.getAdapter().getView(1, null, codes);
			assertEquals("P0420 三元催化器效率低于限值", text(row, R.id.fault_code) + " " + text(row, R.id.fault_txt));
			a.findViewById(R.id.service).performClick();
			// next fails the test unless the service button started the maintenance screen.
			next(a, CarRepairMaintainActivity.class);
		}
	}

	@Test
	public void emsAndTcuButtonsOpenTheScreensTheyName() {
		Activity ems = start(VehicleConditionQueryEmsActivity.class, null);
		ems.findViewById(R.id.service).performClick();
		next(ems, SendToCarActivity.class);
		Activity tcu = start(VehicleConditionQueryTcuActivity.class, null);
		tcu.findViewById(R.id.service_tcu).performClick();
		next(tcu, CarRepairActivity.class);
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		// A null intent is passed for screens that need no extras.
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		started.add(c);
		return c.get();
	}

	/** The intent the activity started last, checked to name the expected screen. */
	private static Intent next(Activity from, Class<? extends Activity> screen) {
		// Takes the intent off the queue, so each call sees the next screen started after the last
		// one checked.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private static String text(Activity a, int id) {
		// Looks up through the window's decor view so the activity and row lookups share one
		// overload.
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** TestServer.await that also lets the main looper's clock run on, for work posted with a delay. */
	private static boolean awaitDelayed(BooleanSupplier done) {
		return TestServer.await(() -> {
			// Moving the clock before each check lets delayed posts run that idling alone would
			// leave queued.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return done.getAsBoolean();
		});
	}
}
