/*
 * Tests MainActivity's main screen in Robolectric, with data served by TestServer. Each test logs
 * in, optionally editing the server's data in the login callback, and starts the activity. It then
 * drives buttons, dialogs, touch events, the lifecycle and the looper clock. Results are read from
 * view text, dialog fragments found by tag, toasts, started intents and the server's live maps
 * returned by server, which change as commands arrive. Asynchronous replies are awaited with
 * TestServer.await. Timed work is advanced with ShadowLooper.idleMainLooper for a given duration.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.SwipeDownLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** MainFragment's jobs on the main screen, after logging in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MainScreenTest {

	/**
	 * Kept after start so tests can drive pause, stop, restart and resume on the same activity.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Test
	public void refreshShowsTheStandInsStatusBehindAProgressDialog() {
		TestServer.login();
		start();
		// The server's live status map. Edits here are served by the next vehicleStatus reply, so
		// they are made before refresh.
		Map<String, Object> status = server("status");
		status.put("engineCoolantTemperature", 95.0);
		status.put("batteryVoltage", 13.1);
		// The types decide the shown text: the double 95.0 shows with its decimal, and the whole
		// number 40 shows as asserted.
		status.put("fuelAmount", 40L);
		status.put("odometer", 12700L);

		refresh();
		assertEquals("95.0 ℃", text(R.id.car_engine_value));
		assertEquals("13.1 v", text(R.id.car_voltage_value));
		assertEquals("40%", text(R.id.car_pressure_value));
		assertEquals("12700", text(R.id.total_meter1));
		// The pressure time shows the tyrepressure timestamp exactly as served.
		assertEquals(((Map<?, ?>) status.get("tyrepressure")).get("timestamp"), text(R.id.car_pressure_time));
	}

	@Test
	public void refreshWithoutNetworkToastsAndSendsNothing() {
		TestServer.login();
		start();
		// Removing the active network must make refresh toast and never open the inputZtDialog
		// progress dialog.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		main.findViewById(R.id.refresh_view).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("请检查您的网络是否连接", ShadowToast.getTextOfLatestToast());
		assertNull(dialog("inputZtDialog"));
	}

	@Test
	public void anElectricCarShowsBatteryRangeAndEnergy() {
		// Switches the series to the electric value and supplies the readings the electric layout
		// shows.
		PayloadVehicleInfo info = TestServer.login(data -> {
			((Map<String, Object>) data.get("vehicle")).put("series", "纯电动");
			Map<String, Object> status = (Map<String, Object>) data.get("status");
			status.put("stateOfCharge", 75L);
			status.put("batteryStatus", "880");
			status.put("batteryTotalVoltage", 350.0);
			status.put("distanceToEmptyBattery", 210.0);
			status.put("residualEnergy", 40.0);
		});
		// as LoginActivity does
		SRApplication.getInstance().setmCarType(info.getVehicleAttributes().getSeries());
		// setmCarType is set before start, because the layout is chosen from it when the screen is
		// built.
		start();

		refresh();
		assertEquals("动力电池", text(R.id.tab_view1));
		assertEquals("350.0v", text(R.id.car_temp_value));
		assertEquals("210.0km", text(R.id.car_engine_value));
		assertEquals("40.0kw.h", text(R.id.car_voltage_value));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.pressure_view).getVisibility());
		// The odometer image changes to the electric variant, compared by the resource it was
		// created from.
		assertEquals(R.drawable.odometer_coulometry, drawable(R.id.odometer_image1));
	}

	/** A fuel car's status without the coolant or inside temperature shows the other readings. */
	@Test
	public void aFuelCarStatusWithoutSomeReadingsShowsTheOthers() {
		TestServer.login(data -> {
			Map<String, Object> status = (Map<String, Object>) data.get("status");
			// Both readings are removed. Their views must show the placeholder while the others
			// still fill in.
			status.remove("engineCoolantTemperature");
			status.remove("internalTemperature");
			status.put("engineOn", "true");
		});
		// start waits for car_engine_value to leave the placeholder, which never happens here, so
		// this waits on the voltage value instead.
		showsTheStatus("12.6 v", R.id.car_voltage_value);
		assertEquals("--", text(R.id.car_engine_value));
		assertEquals("--", text(R.id.car_temp_value));
	}

	/** An electric car's status without charge, energy or the fuel car's readings shows the others. */
	@Test
	public void anElectricCarStatusWithoutSomeReadingsShowsTheOthers() {
		PayloadVehicleInfo info = TestServer.login(data -> {
			((Map<String, Object>) data.get("vehicle")).put("series", "纯电动");
			Map<String, Object> status = (Map<String, Object>) data.get("status");
			for (String reading : new String[] { "stateOfCharge", "residualEnergy", "engineCoolantTemperature",
					"batteryVoltage", "fuelAmount" }) {
				status.remove(reading);
			}
		});
		SRApplication.getInstance().setmCarType(info.getVehicleAttributes().getSeries());
		// Waits on the battery voltage, since the readings start uses were removed here.
		showsTheStatus("356.8v", R.id.car_temp_value);
		assertEquals("210.0km", text(R.id.car_engine_value));
	}

	/**
	 * Like start, but waits for a chosen view to reach a given value.
	 */
	private void showsTheStatus(String value, int id) {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		assertTrue(TestServer.await(() -> text(id).equals(value)));
	}

	@Test
	public void findCarSendsBlinkOnlyAfterTheRightPin() {
		TestServer.login();
		start();
		// The server's live controlStatus map. honkBlink goes from 0 to 1 only when a blink
		// command arrives.
		Map<String, Object> control = (Map<String, Object>) server("status").get("controlStatus");
		main.findViewById(R.id.btn_center).performClick();
		ShadowLooper.idleMainLooper();
		DialogFragment pin = dialog("inputDialog");
		EditText input = (EditText) pin.getDialog().findViewById(R.id.pin_number);

		// A wrong PIN toasts, keeps the same dialog instance open and sends nothing, so honkBlink
		// stays 0.
		input.setText("4321");
		pin.getDialog().findViewById(R.id.btn_yes).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("请输入正确的操作码", ShadowToast.getTextOfLatestToast());
		assertEquals(pin, dialog("inputDialog"));
		assertEquals(0, ((Number) control.get("honkBlink")).intValue());

		// The right PIN sends the command; the await waits for its success toast.
		input.setText(TestServer.PIN);
		pin.getDialog().findViewById(R.id.btn_yes).performClick();
		assertTrue(TestServer.await(() -> "指令下发成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(1, ((Number) control.get("honkBlink")).intValue());
	}

	@Test
	public void theBadgeCountsUnreadMessagesAndOpensTheList() {
		// Marks message 2 unread as well, so three unread messages are expected on the badge.
		TestServer.login(data -> ((Map<String, Object>) ((List<?>) data.get("messages")).get(2)).put("status", 0L));
		start();
		assertTrue(TestServer.await(() -> text(R.id.normal_msg_txt).equals("3")));

		main.findViewById(R.id.normal_msg_view).performClick();
		Intent list = shadowOf(main).getNextStartedActivity();
		assertEquals(MessageBoxActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("info", list.getStringExtra("type"));

		// back from the list: the badge keeps the count
		controller.pause().stop().restart().resume();
		assertEquals("3", text(R.id.normal_msg_txt));
	}

	@Test
	public void kickPollingColoursThePlateAndStopsOnHome() throws Exception {
		TestServer.login();
		start();
		Map<String, Object> kick = server("kick");
		TextView plate = (TextView) main.findViewById(R.id.car_number);
		assertNotEquals(Color.RED, plate.getCurrentTextColor());

		// Advances the clock 5 s so the kick poll fires. The plate turns red once the server
		// reports the box active.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(TestServer.await(() -> plate.getCurrentTextColor() == Color.RED));
		assertEquals("true", kick.get("isActived"));

		// Sends the broadcast the home key produces, which must stop the kick polling.
		main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		ShadowLooper.idleMainLooper();
		kick.put("isActived", "false");
		// The flag is reset, then 12 s of looper time plus a real 1 s sleep allow any poll or
		// in-flight request to land. The flag staying false proves no kick was sent.
		ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		assertEquals("false", kick.get("isActived"));
	}

	/** Coming back to the main screen leaves one kick loop: one kick per period. */
	@Test
	public void returningToTheMainScreenKeepsOneKickLoop() throws Exception {
		TestServer.login();
		start();
		// Two returns to the screen; each resume is a chance to start another kick loop.
		controller.pause().stop().restart().resume();
		controller.pause().stop().restart().resume();
		int[] kicks = new int[1];
		// Counts only kickTbox notifications: the ternary adds 1 for those and 0 for everything
		// else.
		NetworkManager.getInstance().getDataStore().addObserver((o, data) -> kicks[0] += data instanceof DataStore.TransferData
				&& ((DataStore.TransferData) data).type == RequestType.kickTbox ? 1 : 0);
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(TestServer.await(() -> kicks[0] > 0));
		// After the first kick, waits 500 ms of real time and idles again. A count of exactly 1
		// shows a single loop fired in this period.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertEquals(1, kicks[0]);
	}

	@Test
	public void aForcedNewerVersionOffersOnlyTheDownloadFromTheStandIn() throws Exception {
		AlertDialog update = upgrade(true);
		assertEquals("软件版本强制更新", shadowOf(update).getTitle().toString());
		// A forced update has no visible way to decline.
		assertFalse(update.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null));
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The started intent's data path points at the downloaded file, which must hold the
		// installer bytes the server served.
		assertEquals("installer 1.1", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()),
				StandardCharsets.UTF_8));
	}

	@Test
	public void anOptionalNewerVersionCanBePutOff() {
		AlertDialog update = upgrade(false);
		assertEquals("软件版本更新", shadowOf(update).getTitle().toString());
		update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(update.isShowing());
		// Putting off the update dismisses the dialog and starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** Versions compare part by part as numbers, and a part by its leading digits. */
	@Test
	public void aNewerVersionWithASuffixIsOffered() {
		assertEquals("软件版本更新", shadowOf(upgrade("1.1-beta", false)).getTitle().toString());
	}

	private AlertDialog upgrade(boolean forced) {
		return upgrade("1.1", forced);
	}

	/** Starts the main screen with the stand-in offering the version, forced or not, and returns its dialog. */
	private AlertDialog upgrade(String version, boolean forced) {
		// Sets the offered version and the forced flag in the served app data. The alert is then
		// awaited after start.
		TestServer.login(data -> {
			((Map<String, Object>) data.get("app")).put("appVersion", version);
			((Map<String, Object>) data.get("app")).put("appisupdate", forced);
		});
		start();
		assertTrue(TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void theSameVersionShowsNoUpdate() {
		noUpdateFor("1.0");
	}

	@Test
	public void anOlderVersionWithATwoDigitPartShowsNoUpdate() {
		// Compared part by part as numbers, 0.11 is older than 1.0 because the first parts already
		// differ, 0 against 1.
		noUpdateFor("0.11");
	}

	private void noUpdateFor(String version) {
		TestServer.login(data -> ((Map<String, Object>) data.get("app")).put("appVersion", version));
		DataStore store = NetworkManager.getInstance().getDataStore();
		// Clears the stored upgrade reply, so the await below knows this check's reply arrived
		// before asserting that no dialog appeared.
		store.setOnLineUpGrade(null);
		start();
		assertTrue(TestServer.await(() -> store.getOnLineUpGrade() != null));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void callMyCarConfirmsThenCallsTheCarsPhone() {
		TestServer.login();
		start();
		main.findViewById(R.id.btn_love_car).performClick();
		ShadowLooper.idleMainLooper();
		dialog("inputDialog").getDialog().findViewById(R.id.btn_ok).performClick();
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals("android.intent.action.CALL", call.getAction());
		assertEquals("tel:14705710218", call.getDataString());
	}

	@Test
	public void callMyCarWithoutAPhoneToasts() {
		// An empty car phone must toast instead of opening the call confirmation.
		TestServer.login(data -> ((Map<String, Object>) data.get("vehicle")).put("myCarPhone", ""));
		start();
		main.findViewById(R.id.btn_love_car).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("您尚未注册爱车号码", ShadowToast.getTextOfLatestToast());
		assertNull(dialog("inputDialog"));
	}

	@Test
	public void sendToCarAndTheTilesOpenTheirScreens() {
		TestServer.login();
		start();
		main.findViewById(R.id.button_callback).performClick();
		assertEquals(SendToCarActivity.class.getName(), next());

		// The tiles in Gallery order, from position 0 to 7, with the screen each one starts.
		Class<?>[] screens = { CarControlDoorActivity.class, CarControlEngineActivity.class,
				CarControlEngineAcActivity.class, CarControlTrunkActivity.class, CarControlEngineWindowActivity.class,
				CarControlSkyLightActivity.class, CarControlTrackActivity.class, CarPositionActivity.class };
		for (int i = 0; i < screens.length; i++) {
			tapTile(i);
			assertEquals(screens[i].getName(), next());
		}
	}

	@Test
	public void unselectedServicesToastOrLeaveTheirTileBlank() {
		TestServer.login(data -> {
			for (Object o : (List<?>) data.get("services")) {
				Map<String, Object> service = (Map<String, Object>) o;
				// Two services are marked unselected. The send-to-car button then toasts, and tile
				// 0 starts nothing.
				if (service.get("serviceCode").equals("10020") || service.get("serviceCode").equals("10004")) {
					service.put("serviceSelected", "0");
				}
			}
		});
		start();
		main.findViewById(R.id.button_callback).performClick();
		assertEquals("您的爱车不支持此功能", ShadowToast.getTextOfLatestToast());
		tapTile(0);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void thePullDownPanelOpensByDragAndClosesByTap() {
		TestServer.login();
		start();
		SwipeDownLayout panel = (SwipeDownLayout) main.findViewById(R.id.swipedownlayout);
		ImageView handle = (ImageView) main.findViewById(R.id.anniu);
		// The drag distance is half the down view's width plus 20 px, applied along y.
		float drag = panel.getDownView().getWidth() / 2 + 20;
		touch(panel, MotionEvent.ACTION_DOWN, 5);
		touch(panel, MotionEvent.ACTION_MOVE, 5 + drag);
		touch(panel, MotionEvent.ACTION_UP, 5 + drag);
		assertTrue(panel.isOpen());
		// Open means the content view is pushed below the top.
		assertTrue(panel.getContentView().getTop() > 0);
		assertEquals(R.drawable.up, shadowOf(handle.getDrawable()).getCreatedFromResId());

		handle.performClick();
		assertFalse(panel.isOpen());
		assertEquals(0, panel.getContentView().getTop());
		assertEquals(R.drawable.down, shadowOf(handle.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void thePullDownPanelOpensOnAQuickShortFlickOrASlowDragOverHalfItsHeight() {
		TestServer.login();
		start();
		SwipeDownLayout panel = (SwipeDownLayout) main.findViewById(R.id.swipedownlayout);
		// 40 px in 20 ms: a short, fast flick that must still open the panel.
		touch(panel, MotionEvent.ACTION_DOWN, 5, 0);
		touch(panel, MotionEvent.ACTION_MOVE, 25, 10);
		touch(panel, MotionEvent.ACTION_UP, 45, 20);
		assertTrue(panel.isOpen());
		int open = panel.getContentView().getTop();

		main.findViewById(R.id.anniu).performClick();
		// A slow drag over 1000 ms, just past half the open offset; for example, open 400 gives a
		// drag of 210.
		float drag = open / 2 + 10;
		touch(panel, MotionEvent.ACTION_DOWN, 5, 1000);
		touch(panel, MotionEvent.ACTION_MOVE, 5 + drag, 1500);
		touch(panel, MotionEvent.ACTION_UP, 5 + drag, 2000);
		assertTrue(panel.isOpen());
		assertEquals(open, panel.getContentView().getTop());
	}

	/** Starts the main screen as login leaves it, and waits for the status it asks for. */
	private void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		// car_engine_value leaving the placeholder shows that the first status has been applied.
		assertTrue(TestServer.await(() -> !text(R.id.car_engine_value).equals("--")));
	}

	/** Taps refresh: realSearch, commandStatus, then (1 s later) vehicleStatus, until the dialog closes. */
	private void refresh() {
		main.findViewById(R.id.refresh_view).performClick();
		// Runs the pending fragment transaction so the progress dialog can be found by its tag.
		main.getSupportFragmentManager().executePendingTransactions();
		TextView title = (TextView) dialog("inputZtDialog").getDialog().findViewById(R.id.dialog_title);
		assertEquals(main.getString(R.string.refreshing), title.getText().toString());
		assertTrue(TestServer.await(() -> title.getText().toString().equals("操作已执行，正读取结果...")));
		// Advances the 1 s delay before vehicleStatus is sent, then waits until the dialog
		// fragment is gone.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(TestServer.await(() -> dialog("inputZtDialog") == null));
	}

	private void tapTile(int position) {
		Gallery gallery = (Gallery) main.findViewById(R.id.Gallery01);
		// Clicks through the adapter's freshly built view for that position, as the Gallery would
		// on a tap.
		gallery.performItemClick(gallery.getAdapter().getView(position, null, gallery), position, position);
	}

	private static void touch(View view, int action, float y) {
		touch(view, action, y, 0);
	}

	private static void touch(View view, int action, float y, long time) {
		// x is fixed at 5 and all events share downTime 0. The eventTime argument sets the
		// gesture's speed, and the 3-argument overload gives every event time 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 5, y, 0));
	}

	private String next() {
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private int drawable(int id) {
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private DialogFragment dialog(String tag) {
		return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/**
	 * The server's live data for a key. Edits change later replies, and changes the server makes
	 * show up here.
	 */
	private static Map<String, Object> server(String key) {
		return (Map<String, Object>) TestServer.data().get(key);
	}
}
