/*
 * Opens each of the six car-control activities and checks that a command entered behind the PIN
 * changes the status picture, label and timestamp once the follow-up status reads are in. All
 * tests share the DataStore singleton and one RealUserRequestEntry. logIn() clears old observers,
 * logs in and fetches the vehicle status. open() records every activity so close() can destroy
 * them and switch demo mode off. The helpers tap, enter and command chain a click, a looper idle
 * and a wait on toasts, so each step sees the dialog or toast the previous step produced.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestType;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The six remote-control screens against the stand-in server: each command goes PIN → command →
 * command status → vehicle status, and the screen's picture and text follow the new status.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

	/**
	 * Sends requests directly, outside any screen, to put the server and DataStore into a known
	 * state before or between screen actions.
	 */
	private final RealUserRequestEntry entry = new RealUserRequestEntry();
	private final DataStore store = NetworkManager.getInstance().getDataStore();
	/**
	 * Controllers of the screens opened by open(), in order; index 0 is the test's first screen,
	 * which several tests reach again through this list.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	@Before
	public void logIn() {
		// screens that earlier tests of this JVM left open still observe the shared DataStore
		store.deleteObservers();
		TestServer.login();
		// the main screen has read the vehicle status before a control screen opens
		TestServer.reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
	}

	@After
	public void close() {
		for (ActivityController<?> screen : opened) {
			// Destroying the screens detaches them from the DataStore before the next test logs
			// in.
			screen.pause().stop().destroy();
		}
		// Demo mode is switched off whatever the test did, so the next test starts as a real user.
		store.setDemo(false);
	}

	@Test
	public void doorsLockAndUnlockBehindThePin() {
		Activity door = open(CarControlDoorActivity.class);
		assertShows(door, R.id.door_status, R.drawable.door_unlock, R.id.door_txt, "未锁");
		// Kept so the test can later show that the lock replaced the timestamp.
		String seeded = text(door, R.id.door_time);

		Dialog pin = tap(door, R.id.door_lock_view);
		// A wrong PIN gives the error toast and leaves the PIN dialog as the latest one. The fresh
		// status read that follows shows the car still unlocked, so nothing was sent.
		enter(pin, "0000");
		assertEquals("请输入正确的操作码", ShadowToast.getTextOfLatestToast());
		assertSame("no progress dialog follows a wrong PIN", pin, ShadowDialog.getLatestDialog());
		TestServer.reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		assertEquals("false", store.getVehicleStatus().getCarLocked());
		assertEquals(0, store.getVehicleStatus().getControlStatus().getLock());

		// The same dialog object takes the right PIN, so the wrong PIN must have left it open and
		// usable.
		assertEquals("操作成功", enter(pin, TestServer.PIN));
		assertShows(door, R.id.door_status, R.drawable.door_lock, R.id.door_txt, "已锁");
		// The time label shows the doors' timestamp from the DataStore unchanged.
		assertEquals(store.getVehicleStatus().getDoors().getTimestamp(), text(door, R.id.door_time));
		assertNotEquals(seeded, text(door, R.id.door_time));

		// command() repeats tap and enter with the right PIN and checks that no dialog is left
		// showing.
		assertEquals("操作成功", command(door, R.id.door_unlock_view));
		assertShows(door, R.id.door_status, R.drawable.door_unlock, R.id.door_txt, "未锁");
	}

	@Test
	public void thePinDialogComesBackWhenTheScreenIsRecreated() {
		open(CarControlDoorActivity.class);
		tap(opened.get(0).get(), R.id.door_lock_view);
		// recreate() destroys the activity and builds a new instance, as on a configuration
		// change. The new instance must show the PIN dialog again, which is checked by the
		// dialog's title string.
		Activity again = opened.get(0).recreate().get();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(again.getString(R.string.input_pin),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
	}

	@Test
	public void engineStartsAndStops() {
		Activity engine = open(CarControlEngineActivity.class);
		String seeded = text(engine, R.id.engine_time);
		assertEquals("操作成功", command(engine, R.id.engine_on_view));
		assertShows(engine, R.id.engine_status, R.drawable.engin_on, R.id.engine_txt, "开启");
		assertNotEquals(seeded, text(engine, R.id.engine_time));
		assertEquals("操作成功", command(engine, R.id.engine_off_view));
		assertShows(engine, R.id.engine_status, R.drawable.engin_off, R.id.engine_txt, "关闭");
	}

	@Test
	public void airConditioningTurnsOnAndOff() {
		Activity ac = open(CarControlEngineAcActivity.class);
		String seeded = text(ac, R.id.ac_time);
		assertEquals("操作成功", command(ac, R.id.ac_on_view));
		assertShows(ac, R.id.ac_status, R.drawable.ac_on, R.id.ac_txt, "开启");
		assertNotEquals(seeded, text(ac, R.id.ac_time));
		assertEquals("操作成功", command(ac, R.id.ac_off_view));
		assertShows(ac, R.id.ac_status, R.drawable.ac_off, R.id.ac_txt, "关闭");
	}

	@Test
	public void trunkOpens() {
		Activity trunk = open(CarControlTrunkActivity.class);
		assertShows(trunk, R.id.trunk_status, R.drawable.trunk_lock, R.id.trunk_txt, "关闭");
		String seeded = text(trunk, R.id.trunk_time);
		assertEquals("操作成功", command(trunk, R.id.trunk_view));
		assertShows(trunk, R.id.trunk_status, R.drawable.trunk_unlock, R.id.trunk_txt, "开启");
		assertNotEquals(seeded, text(trunk, R.id.trunk_time));

		// coming back to the screen shows the status again, but not the old result toast
		int toasts = ShadowToast.shownToastCount();
		// Pause then resume runs the screen's return path without a new command. An unchanged
		// toast count shows that no earlier result was toasted again.
		opened.get(0).pause().resume();
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void windowsOpenAndClose() {
		Activity window = open(CarControlEngineWindowActivity.class);
		String seeded = text(window, R.id.window_time);
		assertEquals("操作成功", command(window, R.id.window_open_view));
		assertShows(window, R.id.window_status, R.drawable.window_unlock, R.id.window_txt, "开启");
		assertNotEquals(seeded, text(window, R.id.window_time));
		assertEquals("操作成功", command(window, R.id.window_close_view));
		assertShows(window, R.id.window_status, R.drawable.window_lock, R.id.window_txt, "关闭");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void skylightOpensAndCloses() {
		((Map<String, Object>) TestServer.data().get("status")).put("sunroofOpenTimestamp", "2024-05-01 12:30:00");
		TestServer.reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		Activity skylight = open(CarControlSkyLightActivity.class);
		String seeded = text(skylight, R.id.skylight_time);
		assertEquals("the noon stamp as it came", "2024.05.01 12:30:00", seeded);
		assertEquals("操作成功", command(skylight, R.id.skylight_open_view));
		assertShows(skylight, R.id.skylight_status, R.drawable.skylight_unlock, R.id.skylight_txt, "开启");
		assertNotEquals(seeded, text(skylight, R.id.skylight_time));
		assertEquals("操作成功", command(skylight, R.id.skylight_close_view));
		assertShows(skylight, R.id.skylight_status, R.drawable.skylight_lock, R.id.skylight_txt, "关闭");
	}

	/** A tourist gets the demo prompt for lock and unlock, and nothing is sent, not even a refresh. */
	@Test
	public void touristGetsTheDemoPromptAndSendsNothing() {
		// kicked out (BaseActivity.logout keeps the DataStore), the user enters as a tourist
		open(LoginActivity.class).findViewById(R.id.btn_tourist).performClick();
		Activity door = open(CarControlDoorActivity.class);
		// Lock and unlock are both checked. Each opens a prompt with the tourist title instead of
		// the PIN dialog, and the prompt's OK button dismisses it.
		for (int control : new int[] { R.id.door_lock_view, R.id.door_unlock_view }) {
			Dialog prompt = tap(door, control);
			assertEquals("体验用户不可以远程控制", ((TextView) prompt.findViewById(R.id.dialog_title)).getText().toString());
			prompt.findViewById(R.id.btn_ok_all).performClick();
			ShadowLooper.idleMainLooper();
			assertFalse(prompt.isShowing());
		}
		// The refresh icon must show no new dialog, so the latest dialog is still the last prompt.
		Dialog last = ShadowDialog.getLatestDialog();
		door.findViewById(R.id.right_icon).performClick();
		ShadowLooper.idleMainLooper();
		assertSame("the refresh shows no progress", last, ShadowDialog.getLatestDialog());

		// A real status read afterwards shows the lock state unchanged. A null latest toast means
		// no toast appeared during the whole test.
		TestServer.reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		assertEquals("false", store.getVehicleStatus().getCarLocked());
		assertEquals(0, store.getVehicleStatus().getControlStatus().getLock());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/** A command status (plain or from redis) that arrives while no command runs on the screen is taken without a crash. */
	@Test
	public void aCommandStatusWithNoCommandRunningIsIgnored() {
		// Each screen is opened alone and given a plain and a redis command status for command
		// "1". It is then destroyed and removed from opened, so close() does not destroy it a
		// second time.
		for (Class<? extends Activity> type : new Class[] { CarControlDoorActivity.class,
				CarControlEngineAcActivity.class, CarControlEngineWindowActivity.class }) {
			open(type);
			TestServer.reply(RequestType.commandStatus, () -> entry.sendGetCommand("1"));
			TestServer.reply(RequestType.getcommandstatusredis, () -> entry.sendRedisCommand("1"));
			opened.remove(0).pause().stop().destroy();
		}
	}

	/** Each screen's refresh (title's right icon) shows what the server now holds, not the cached status. */
	@Test
	public void refreshReadsTheCurrentStatusOnEachScreen() {
		// Each pair gives the picture before and after the change. The door goes from unlock to
		// lock, while every other screen goes from closed to open.
		refresh(CarControlDoorActivity.class, RequestType.doorLock, entry::sendDoorLockRequest,
				R.id.door_status, R.drawable.door_unlock, R.drawable.door_lock);
		refresh(CarControlEngineActivity.class, RequestType.engineOpen, entry::sendEngineOpenRequest,
				R.id.engine_status, R.drawable.engin_off, R.drawable.engin_on);
		refresh(CarControlEngineAcActivity.class, RequestType.airOpen, entry::sendAirOpenRequest,
				R.id.ac_status, R.drawable.ac_off, R.drawable.ac_on);
		refresh(CarControlTrunkActivity.class, RequestType.backDoorOpen, entry::sendBackDoorOpenRequest,
				R.id.trunk_status, R.drawable.trunk_lock, R.drawable.trunk_unlock);
		refresh(CarControlEngineWindowActivity.class, RequestType.windowUnlock, entry::sendWindowUnlockRequest,
				R.id.window_status, R.drawable.window_lock, R.drawable.window_unlock);
		refresh(CarControlSkyLightActivity.class, RequestType.skylightOpen, entry::sendSkylightOpenRequest,
				R.id.skylight_status, R.drawable.skylight_lock, R.drawable.skylight_unlock);
	}

	/**
	 * The car changes behind the app (the command goes out with no screen open), the screen opens on
	 * the cached picture, and its refresh shows the new one.
	 */
	private void refresh(Class<? extends Activity> type, RequestType change, Runnable send, int picture, int before,
			int after) {
		TestServer.reply(change, send);
		// Not added to opened, because this call destroys the screen itself.
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
		// The screen's name is the failure message, so a failure says which of the six screens
		// broke.
		assertEquals(type.getSimpleName(), before, drawn(screen.get(), picture));
		screen.get().findViewById(R.id.right_icon).performClick();
		// The refresh answer arrives asynchronously, hence the wait instead of a direct assert.
		assertTrue(type.getSimpleName(), TestServer.await(() -> drawn(screen.get(), picture) == after));
		screen.pause().stop().destroy();
	}

	private <T extends Activity> T open(Class<T> type) {
		ActivityController<T> screen = Robolectric.buildActivity(type).setup();
		opened.add(screen);
		return screen.get();
	}

	/** Taps the control, enters the right PIN and returns the result toast; no dialog stays up. */
	private static String command(Activity screen, int control) {
		String result = enter(tap(screen, control), TestServer.PIN);
		// A dialog still showing here would mean the progress or PIN dialog was left open after
		// the result.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return result;
	}

	/** Taps the control and returns the dialog it opens. */
	private static Dialog tap(Activity screen, int control) {
		screen.findViewById(control).performClick();
		// Idling runs the work the click posted, so the dialog the click opened exists before it
		// is fetched.
		ShadowLooper.idleMainLooper();
		return ShadowDialog.getLatestDialog();
	}

	/** Types the PIN and presses OK; for the right PIN, waits for the command's result toast. */
	private static String enter(Dialog pin, String code) {
		// The count taken before typing lets the wait below detect a new toast even when its text
		// matches the previous one.
		int toasts = ShadowToast.shownToastCount();
		((EditText) pin.findViewById(R.id.pin_number)).setText(code);
		pin.findViewById(R.id.btn_yes).performClick();
		ShadowLooper.idleMainLooper();
		// A wrong PIN toasts at once, but the right one toasts only after the command's replies,
		// so both cases go through await.
		assertTrue("no toast after the PIN", TestServer.await(() -> ShadowToast.shownToastCount() > toasts));
		return ShadowToast.getTextOfLatestToast();
	}

	private static void assertShows(Activity screen, int picture, int drawable, int textView, String words) {
		assertEquals(drawable, drawn(screen, picture));
		assertEquals(words, text(screen, textView));
	}

	/** The drawable resource the picture shows (the skylight sets it as the background). */
	private static int drawn(Activity screen, int picture) {
		ImageView view = (ImageView) screen.findViewById(picture);
		// Falls back to the background because the skylight screen sets its picture there; 0 means
		// no drawable at all.
		Drawable d = view.getDrawable() != null ? view.getDrawable() : view.getBackground();
		// getCreatedFromResId is the resource id Robolectric recorded when it loaded the drawable,
		// so it compares directly with R.drawable ids.
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
