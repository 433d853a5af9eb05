/*
 * Drives the login and main screens under Robolectric against TestServer, following each user flow
 * from a click to the activity it starts. Tests that need a session call TestServer.login() or
 * start() first. The @After hook clears the DataStore held by the NetworkManager singleton, so no
 * user carries over into the next test. Server replies arrive asynchronously, so checks on their
 * results poll through TestServer.await instead of asserting at once, and main-looper work is
 * flushed with ShadowLooper. loginElsewhere posts a raw HTTP login to the same server to act as a
 * second phone.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestBaseModel;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.utils.MD5;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The shell's jobs as a user runs them against the stand-in server: log in, tourist entry,
 * kick-out, and the main screen's menus.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

	/**
	 * One DataStore instance, owned by the NetworkManager singleton, shared by the app code and
	 * every test; actions are checked through it (isDemo, getVehicleUserInfo, getPayloadFault).
	 */
	private final DataStore store = NetworkManager.getInstance().getDataStore();

	@After
	public void logOut() {
		// Because the store outlives each test instance, skipping this would let a logged-in or
		// demo state leak into whichever test runs next.
		store.clear();
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPasswordThenOpensMainWithThePlate() {
		// The server must be running before the sign-in clicks below send their requests; no
		// session is made here because the test logs in through the screen.
		TestServer.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText name = (EditText) login.findViewById(R.id.login_username);
		EditText password = (EditText) login.findViewById(R.id.login_password);
		View signIn = login.findViewById(R.id.btn_login);

		name.setText(TestServer.LOGIN_NAME);
		// With a name but no password the click is refused locally, so the toast is already shown
		// and no await is needed.
		signIn.performClick();
		assertEquals(login.getString(R.string.empty_nameorpw), ShadowToast.getTextOfLatestToast());

		password.setText("654321");
		signIn.performClick();
		// This attempt does reach the server, and its refusal comes back on another thread, so the
		// test polls for the server's message toast.
		assertTrue(TestServer.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(login.isFinishing());
		// A refused login must leave the screen open and start nothing.
		assertNull(shadowOf(login).getNextStartedActivity());

		password.setText(TestServer.PASSWORD);
		signIn.performClick();
		// Success is detected by the login screen finishing; only after that is the started intent
		// read.
		assertTrue(TestServer.await(login::isFinishing));
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The main screen is built from the captured intent, so it gets whatever login put into
		// it; the plate comes from the logged-in vehicle data.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals("浙A12345", ((TextView) main.findViewById(R.id.car_number)).getText().toString());
	}

	@Test
	public void touristEntersDemoModeWhereFindCarShowsTheDemoPrompt() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// No server is started: demo mode is asserted right after the click with no await, so
		// tourist entry sets it without waiting on a request.
		login.findViewById(R.id.btn_tourist).performClick();
		assertTrue(store.isDemo());
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		main.findViewById(R.id.btn_center).performClick();
		// The dialog is shown through main-looper work, so the looper is idled before the latest
		// dialog is read.
		ShadowLooper.idleMainLooper();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.demo_prompt),
				((TextView) prompt.findViewById(R.id.dialog_title)).getText().toString());
	}

	@Test
	public void aLoginElsewhereKicksTheFirstOutToTheLoginScreen() throws Exception {
		TestServer.login();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A second login for the same user is what must invalidate the session this screen holds.
		loginElsewhere();

		// The main screen's next request is its T-box wake-up, 5 s after it resumed.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertTrue(TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().equals("请重新登录")));
		// The dialog may only appear after the reply is handled, hence both the null check and the
		// title check inside the await.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the button before the started activity is read.
		ShadowLooper.idleMainLooper();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void theMainScreenOpensBothMenusExitsToLoginAndClosesOnADoubleBack() {
		TestServer.login();
		// The controller is kept so this first screen can later be taken through pause, stop and
		// destroy.
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = first.get();
		View leftMenu = main.findViewById(R.id.btn_exit);
		View rightMenu = main.findViewById(R.id.menu_button1);
		assertFalse(leftMenu.isShown());

		main.findViewById(R.id.iv_set).performClick();
		assertTrue(leftMenu.isShown());
		assertFalse(rightMenu.isShown());
		// Opening one menu must hide the other, in either order.
		main.findViewById(R.id.iv_qq1).performClick();
		assertTrue(rightMenu.isShown());
		assertFalse(leftMenu.isShown());

		// Double-back rule: the first press only shows the quit toast and keeps the screen; the
		// second press finishes it.
		main.onBackPressed();
		assertEquals(main.getString(R.string.quit_prompt), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
		// The first main screen is ended before a second is built, so only one is alive when exit
		// runs.
		first.pause().stop().destroy();

		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		again.findViewById(R.id.iv_set).performClick();
		again.findViewById(R.id.btn_exit).performClick();
		// Exit must clear the user from the store as well as return to login.
		assertNull(store.getVehicleUserInfo());
		assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void aFaultInTheMessageBoxOpensWithItsCodes() {
		TestServer.login();
		MessageBox2Activity box = Robolectric.buildActivity(MessageBox2Activity.class).setup().get();
		final ListView faults = (ListView) box.findViewById(R.id.message_box2_listview);
		// The fault list fills after a server reply; wait for at least one row before clicking.
		assertTrue(TestServer.await(() -> faults.getAdapter() != null && faults.getAdapter().getCount() > 0));
		faults.performItemClick(null, 0, 0);

		Intent next = shadowOf(box).getNextStartedActivity();
		MessageBox2DetailActivity detail = Robolectric.buildActivity(MessageBox2DetailActivity.class, next).setup().get();
		ListView codes = (ListView) detail.findViewById(R.id.fault_list);
		// The expected row count comes from the fault payload the store holds after the load, so
		// the test hard-codes no codes.
		assertEquals(store.getPayloadFault().getCarFaultList().get(0).getCodes().length, codes.getAdapter().getCount());
	}

	@Test
	public void anUncaughtExceptionStillReachesTheDefaultHandler() throws Exception {
		// The default handler is process-wide, so the previous one is saved and restored in
		// finally.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		final List<Throwable> seen = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen.add(e));
		try {
			// Whatever the app sets up while the activity is built must still pass the worker's
			// exception on to the recording handler.
			Robolectric.buildActivity(AboutActivity.class).setup();
			Thread worker = new Thread(() -> {
				throw new IllegalStateException("boom");
			});
			worker.start();
			// The uncaught handler runs on the worker before it terminates, so after join the list
			// is complete.
			worker.join();
			assertEquals(1, seen.size());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void aScreenClosedEarlierIsNotFinishedAgainAtLogout() {
		ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
		about.pause().stop().destroy();
		// The About screen was already destroyed; closing all activities afterwards must not mark
		// it finishing.
		SRApplication.finshAllActivity();
		assertFalse(about.get().isFinishing());
	}

	/** The same user logs in on another phone: straight to the server, past this app's client. */
	private static void loginElsewhere() throws Exception {
		Map<String, String> body = new HashMap<String, String>();
		body.put("loginName", TestServer.LOGIN_NAME);
		// The password is hashed with the app's MD5 helper, as the login request expects.
		body.put("password", MD5.MD5Encryption(TestServer.PASSWORD));
		// The base URL comes from the telematics.base.url system property, so this request reaches
		// the same server the app uses.
		HttpURLConnection phone = (HttpURLConnection) new URL(
				System.getProperty("telematics.base.url") + "/api/users/login").openConnection();
		phone.setDoOutput(true);
		try (OutputStream out = phone.getOutputStream()) {
			// The credentials map becomes a JSON string, which is wrapped in RequestBaseModel and
			// serialized again.
			out.write(new Gson().toJson(new RequestBaseModel(new Gson().toJson(body))).getBytes("UTF-8"));
		}
		// Reading the response code sends the request and blocks for the reply, so the second
		// login is in place before the test goes on.
		assertEquals(200, phone.getResponseCode());
	}
}
