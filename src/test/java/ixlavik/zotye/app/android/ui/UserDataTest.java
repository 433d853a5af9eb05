/*
 * Drives the user data, plate keyboard, password change and about screens under Robolectric
 * against TestServer, checking both what each screen shows and what the server keeps afterwards.
 * Every test starts from TestServer.login(), which fills the shared DataStore that the activities
 * read when they are created, and logOut empties that store and detaches its observers. Replies
 * arrive asynchronously, so anything that depends on one is polled through TestServer.await, while
 * dialog buttons and the keyboard's first tap post their work to the main looper, which is idled
 * by hand. The login helper sends a raw login request to read back the server's stored plate,
 * phone and password.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestBaseModel;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseBaseModel;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.zotye.app.android.model.response.user.PhoneNumber;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.network.PayloadHandler;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.adapter.YYCCarNumberAdapter;
import ixlavik.zotye.app.android.utils.MD5;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The left menu's user data, password and about screens as a user runs them against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

	/**
	 * The NetworkManager singleton's store, the same object every activity here reads; tests
	 * change it directly to set up cases, so it has to be emptied afterwards.
	 */
	private final DataStore store = NetworkManager.getInstance().getDataStore();

	@Before
	public void logIn() {
		// Must run before any buildActivity: the screens fill their fields from the store during
		// setup, not from a later reply.
		TestServer.login();
	}

	@After
	public void logOut() {
		// Without this, the next test would start from this test's edited plate or emptied phone
		// list.
		store.clear();
		// Activities outlive the test in this JVM: their fragments must not hear the next one's replies.
		store.deleteObservers();
	}

	@Test
	public void userDataShowsTheLoginNamePhonePlateVinAndCarFromTheLoginReply() {
		// setup() takes the activity through create, start, resume and visible, and the assertions
		// that follow need no await, so these fields are filled synchronously from the store.
		UserActivity screen = Robolectric.buildActivity(UserActivity.class).setup().get();
		assertEquals("zhangwei", text(screen, R.id.tv_username));
		assertEquals("13857112345", text(screen, R.id.tv_call_relation));
		assertEquals("浙A12345", text(screen, R.id.tv_carnum));
		assertEquals("LZY2C3A49FH100218", text(screen, R.id.tv_vin));
		assertEquals("2.0T 自动豪华型", text(screen, R.id.tv_carseries));
		assertEquals("4G63S4T15A00862", text(screen, R.id.tv_enginenum));
	}

	@Test
	public void theScreenOpensAndClosesWithNoPhoneNumberAndForATourist() {
		// Emptying the phone list in the store before the screen is built makes the contact field
		// fall back to empty text instead of the first number.
		store.getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().clear();
		UserActivity screen = Robolectric.buildActivity(UserActivity.class).setup().get();
		assertEquals("浙A12345", text(screen, R.id.tv_carnum));
		assertEquals("", text(screen, R.id.tv_call_relation));
		// With nothing edited, back finishes the screen at once; after an edit it asks first, as a
		// later test shows.
		back(screen);
		assertTrue(screen.isFinishing());

		store.clear();
		// A demo session after clear has no vehicle data, so the plate field stays empty and back
		// still finishes.
		store.setDemo(true);
		UserActivity tourist = Robolectric.buildActivity(UserActivity.class).setup().get();
		assertEquals("", text(tourist, R.id.tv_carnum));
		back(tourist);
		assertTrue(tourist.isFinishing());
	}

	@Test
	public void aPlateTypedOnThePopUpKeyboardIsSavedOnTheServer() {
		UserActivity screen = Robolectric.buildActivity(UserActivity.class).setup().get();
		// a keyboard closed with back after the province starts on the provinces again
		screen.findViewById(R.id.btn_edit_number).performClick();
		((GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.car_pop_gridview)).performItemClick(null, 8, 0);
		// The first tap picks the province and the keyboard moves on through work posted to the
		// main looper, so the looper is idled before the popup is closed.
		ShadowLooper.idleMainLooper();
		// Dismissing here plays the part of a back press after the province; typePlate then
		// reopens the keyboard and taps position 8 again, which only types the expected plate if
		// the grid has returned to the provinces.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
		typePlate(screen);
		assertEquals("浙B12345", text(screen, R.id.tv_carnum));

		// btn_add sends the edited plate; its success toast uses a custom view, so the wait checks
		// for that view rather than for toast text.
		screen.findViewById(R.id.btn_add).performClick();
		assertTrue(TestServer.await(() -> ShadowToast.getLatestToast() != null
				&& ShadowToast.getLatestToast().getView() != null));
		assertEquals("修改成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_txt))
				.getText().toString());
		// The local store takes the new plate as well as the server.
		assertEquals("浙B12345", store.getVehicleUserInfo().getVehicleInfo().getRegistrationNumber());

		// A fresh login reply reads the plate from the server rather than from the store, and
		// shows that saving the plate left the first phone number in place.
		PayloadVehicleInfo kept = PayloadHandler.handler(login(TestServer.PASSWORD).getPayload(), PayloadVehicleInfo.class);
		assertEquals("浙B12345", kept.getVehicleInfo().getRegistrationNumber());
		assertEquals("13857112345",
				((PhoneNumber) kept.getUserInfo().getContact().getPhoneNumbers().get(0)).getNumber());
	}

	@Test
	public void aKeyCellReusedFromTheBackspaceShowsItsLetterAndNoBackspace() {
		// Built on the application context alone, with no activity or keyboard around it.
		YYCCarNumberAdapter keys = new YYCCarNumberAdapter(RuntimeEnvironment.getApplication());
		// Two cells, the last one empty; the empty entry is the one drawn as the backspace key.
		keys.setCarNumberData(new String[] { "A", "" }, 2);
		// A null convertView makes the adapter inflate a new backspace cell.
		View cell = keys.getView(1, null, null);
		// Passing that cell back as convertView for the letter at position 0 is what a GridView
		// does when it recycles; unless getView resets both visibilities, the letter cell keeps
		// the backspace look.
		keys.getView(0, cell, null);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.car_pop_grid_num).getVisibility());
		assertEquals(View.GONE, cell.findViewById(R.id.car_pop_grid_delete2).getVisibility());
	}

	@Test
	public void backAfterAnEditAsksAndSavingSendsThePlate() {
		UserActivity screen = Robolectric.buildActivity(UserActivity.class).setup().get();
		typePlate(screen);
		back(screen);
		// The edit left unsaved changes, so back shows a save prompt instead of finishing.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否需要保存数据", shadowOf(ask).getMessage().toString());
		// The positive click runs inside TestServer.reply for updateVehicle, so the save request
		// it sends is answered before the screen and the server's plate are checked.
		TestServer.reply(RequestType.updateVehicle, () -> {
			ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
		});
		// Once saved, the prompt's positive button also closes the screen.
		assertTrue(screen.isFinishing());
		PayloadVehicleInfo kept = PayloadHandler.handler(login(TestServer.PASSWORD).getPayload(), PayloadVehicleInfo.class);
		assertEquals("浙B12345", kept.getVehicleInfo().getRegistrationNumber());
	}

	@Test
	public void aNewPasswordIsRefusedWhenEmptyOrMismatchedAndOtherwiseReplacesTheOld() {
		UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
		EditText old = (EditText) screen.findViewById(R.id.beforepwd);
		EditText first = (EditText) screen.findViewById(R.id.newpwd);
		EditText second = (EditText) screen.findViewById(R.id.affirmpwd);
		View submit = screen.findViewById(R.id.btn_submit);

		// The confirmation field is still empty at this first click.
		old.setText(TestServer.PASSWORD);
		first.setText("654321");
		submit.performClick();
		// Both refusals are checked without await: they come from the screen's own checks, with no
		// request sent.
		assertEquals("\u8f93\u5165\u6846\u4e0d\u80fd\u4e3a\u7a7a!", ShadowToast.getTextOfLatestToast());
		// The confirmation now differs from the new password in its last digit.
		second.setText("654322");
		submit.performClick();
		assertEquals("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4!", ShadowToast.getTextOfLatestToast());

		// Matching new passwords with a wrong old one get past the local checks; the server's
		// refusal arrives as a toast, so it is awaited.
		old.setText("000000");
		second.setText("654321");
		submit.performClick();
		assertTrue(TestServer.await(() -> "\u5bc6\u7801\u4fee\u6539\u5931\u8d25".equals(ShadowToast.getTextOfLatestToast())));

		// Only the right old password with matching new ones succeeds; the screen then empties the
		// old-password field.
		old.setText(TestServer.PASSWORD);
		submit.performClick();
		assertTrue(TestServer.await(() -> "\u5bc6\u7801\u4fee\u6539\u6210\u529f".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("", old.getText().toString());
		// The login helper does not reseed the server, so it sees the changed password: the new
		// one logs in with error code 0 and the old one is refused.
		assertEquals(0, login("654321").getErrorCode());
		assertTrue(login(TestServer.PASSWORD).getErrorCode() != 0);
	}

	@Test
	public void aboutShowsTheVersionAndItsCheckSaysItIsCurrent() {
		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// The version text comes from the installed package's version name.
		assertEquals("版本号：1.0", text(screen, R.id.tv_up1));
		// The server's version matches the installed one, so the check answers that no update is
		// needed.
		AlertDialog answer = check(screen);
		assertEquals("无需更新", shadowOf(answer).getTitle().toString());
		assertEquals("您的应用已是最新版本，无需更新！", shadowOf(answer).getMessage().toString());
	}

	@Test
	public void anOlderAppIsOfferedTheServersVersionToDownloadAndInstall() {
		// The package info may be shared with later tests in this JVM: the older version is put back.
		PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		// Kept so the finally block can put it back even if an assertion fails.
		String version = installed.versionName;
		// part by part: 0.9.1 is older than 1.0, though 091 would pass 10
		installed.versionName = "0.9.1";
		try {
			AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
			// The server still reports 1.0, so the older version gets the update offer.
			AlertDialog offer = check(screen);
			assertEquals("软件版本更新", shadowOf(offer).getTitle().toString());
			assertTrue(shadowOf(offer).getMessage().toString().startsWith("存在新版本：1.0"));
			assertEquals("下载", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The download starts from work posted by the button; idling runs it.
			ShadowLooper.idleMainLooper();

			// A one-element array lets the polling lambda hand the intent out.
			Intent[] install = new Intent[1];
			// The install intent is started only once the download finishes, so the
			// started-activity queue is polled; peek leaves the intent queued.
			assertTrue(TestServer.await(() -> (install[0] = shadowOf(screen).peekNextStartedActivity()) != null));
			assertEquals(Intent.ACTION_VIEW, install[0].getAction());
			// The package archive type is what makes ACTION_VIEW open the installer.
			assertEquals("application/vnd.android.package-archive", install[0].getType());
		} finally {
			installed.versionName = version;
		}
	}

	/** Taps the version check and waits for its answer, the dialog after the progress dialog. */
	private static AlertDialog check(AboutActivity screen) {
		// The click shows a progress dialog first, which is itself an AlertDialog and so becomes
		// the latest one.
		screen.findViewById(R.id.software_btn).performClick();
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		// Waiting for a different latest dialog skips the progress dialog; without the captured
		// reference the wait would end at once on the progress dialog.
		assertTrue(TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != progress));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Opens the plate keyboard, types 浙 B12345 on its grids and confirms. */
	private static void typePlate(UserActivity screen) {
		// Each call opens a new popup, so the latest popup window is the keyboard just opened.
		screen.findViewById(R.id.btn_edit_number).performClick();
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		GridView keys = (GridView) pop.findViewById(R.id.car_pop_gridview);
		// The province tap, then an idle so the keyboard can move from the province grid to the
		// letter and digit grid before the next taps.
		keys.performItemClick(null, 8, 0);
		ShadowLooper.idleMainLooper();
		// Six taps on the second grid type the letters and digits after the province.
		for (int key : new int[] { 1, 4, 5, 10, 11, 16 }) {
			keys.performItemClick(null, key, 0);
		}
		// The popup's own field is checked before confirming, so a wrong tap shows up here and not
		// later on the screen.
		assertEquals("浙B12345", ((EditText) pop.findViewById(R.id.car_pop_text_view)).getText().toString());
		// Confirming copies the typed plate into the screen's plate field.
		pop.findViewById(R.id.car_pop_sure).performClick();
	}

	/** The app's login request with the seeded name, without reseeding the server. */
	private static ResponseBaseModel login(String password) {
		// A one-element array carries the reply out of the callback.
		final ResponseBaseModel[] reply = new ResponseBaseModel[1];
		// LinkedHashMap keeps loginName before password in the JSON body.
		Map<String, String> body = new LinkedHashMap<String, String>();
		body.put("loginName", TestServer.LOGIN_NAME);
		// The password is sent as its MD5 hash, so callers pass the plain password.
		body.put("password", MD5.MD5Encryption(password));
		NetworkManager.getInstance().asyncPostRequest(RequestType.login, (type, model) -> reply[0] = model,
				new RequestBaseModel(new Gson().toJson(body)));
		// Any reply ends the wait, error replies included; callers read the error code themselves.
		assertTrue(TestServer.await(() -> reply[0] != null));
		return reply[0];
	}

	private static void back(UserActivity screen) {
		// onKeyDown is called directly, so the activity's own back handling runs, including the
		// save prompt after an edit.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static String text(android.app.Activity screen, int id) {
		// Fails with a ClassCastException if the id names a view that is not a TextView.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
