/*
 * Runs the violations list and its detail, the main screen's menu checks before showing violations
 * or sending to the car, and the message box with its detail, swipe delete and delete-all under
 * Robolectric against TestServer. Login fills the shared DataStore before each test and logOut
 * empties it and drops its observers. Results that depend on a server reply are awaited through
 * list contents or toasts, and what the server kept is checked by refreshing the list and reading
 * what the store then holds. Helpers fake a left swipe with raw touch events, press dialog buttons
 * through the main looper, and find views by id, by visible text or by the drawable they show.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.zotye.app.android.model.response.message.MessageVO;
import ixlavik.zotye.app.android.model.response.user.PhoneNumber;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Violations and the message box as a user runs them against the stand-in server (seeded with
 * three violations and four messages, the first two unread).
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationsMessagesTest {

	/**
	 * The NetworkManager singleton's store, shared with every screen; tests also change it
	 * directly to set up cases.
	 */
	private final DataStore store = NetworkManager.getInstance().getDataStore();

	@Before
	public void logIn() {
		// Seeds the server and fills the store before any screen is built.
		TestServer.login();
	}

	@After
	public void logOut() {
		// Leaves no plate, phone list or message data from this test for the next one.
		store.clear();
		// Activities outlive the test in this JVM: their fragments must not hear the next one's replies.
		store.deleteObservers();
	}

	@Test
	public void violationsShowThePlateCountTotalsAndTheListNewestFirst() {
		BreakRulesActivity screen = Robolectric.buildActivity(BreakRulesActivity.class).setup().get();
		// Violations come from a request the screen sends on start; a non-empty count text marks
		// that the reply has been shown.
		assertTrue(TestServer.await(() -> text(screen, R.id.tv_break_count).length() > 0));
		assertEquals("浙A12345", text(screen, R.id.tv_breakRules));
		assertEquals("违章3次", text(screen, R.id.tv_break_count));
		assertEquals("5分/450元", text(screen, R.id.tv_break_money));

		ListView list = (ListView) screen.findViewById(R.id.break_listview);
		assertEquals(3, list.getAdapter().getCount());
		String[] places = { "杭州市滨江区江南大道与长河路交叉口", "杭州市西湖区天目山路与古墩路交叉口", "杭州市上城区解放路延安路口" };
		// A start value that sorts after any time beginning with a lower digit, so the first row
		// always passes.
		String later = "9";
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(places[i], text(row, R.id.tv_addrsss));
			String time = text(row, R.id.tv_break_time);
			// Each row's time must sort strictly before the previous one, so a list in another
			// order or with two equal times fails; string order matches time order only while all
			// times share one format.
			assertTrue(time.compareTo(later) < 0);
			later = time;
		}
		// Only row 0's points and row 2's fine are checked on the rows; row 1's are checked on its
		// detail screen.
		assertEquals("2分", text(list.getAdapter().getView(0, null, list), R.id.tv_fen));
		assertEquals("150元", text(list.getAdapter().getView(2, null, list), R.id.tv_break_mon));
	}

	@Test
	public void aViolationRowOpensItsTimePlaceReasonPointsAndFine() {
		BreakRulesActivity screen = Robolectric.buildActivity(BreakRulesActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.break_listview);
		assertTrue(TestServer.await(() -> list.getAdapter() != null));
		// Built by the adapter and passed to the click as the row, so the detail can be compared
		// with what this row shows.
		View row = list.getAdapter().getView(1, null, list);
		list.performItemClick(row, 1, 1);

		// The intent the row click started carries the violation to the detail screen.
		Intent next = shadowOf(screen).getNextStartedActivity();
		CarBreakRulesDetailActivity detail = Robolectric.buildActivity(CarBreakRulesDetailActivity.class, next)
				.setup().get();
		// The detail time must match the row time exactly.
		assertEquals(text(row, R.id.tv_break_time), text(detail, R.id.tv_time));
		assertEquals("3分/200元", text(detail, R.id.tv_fen));
		assertEquals("杭州市西湖区天目山路与古墩路交叉口", text(detail, R.id.tv_break_addrsss));
		assertEquals("不按导向车道行驶", text(detail, R.id.tv_break_content));
	}

	@Test
	public void theRightMenuAsksForTheUserDataFirstWhenThereIsNoPhoneNumber() {
		// The first phone number is kept so it can be put back later in this test.
		PhoneNumber phone = (PhoneNumber) store.getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().get(0);
		String number = phone.getNumber();
		// With a null number the menu treats the user data as incomplete, which is what the prompt
		// below asserts.
		phone.setNumber(null);
		// Not made visible: laid out, the main screen may lay itself out again on every frame
		// (SwipeDownLayout.onLayout sets a child's layout params), which keeps the looper busy forever.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
		main.findViewById(R.id.iv_qq1).performClick();
		// menu_button3 checks the phone number before opening the violations screen.
		main.findViewById(R.id.menu_button3).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您还没有设置车牌号，请到用户管理中填写车牌号！", shadowOf(prompt).getMessage().toString());
		// Confirming the prompt opens the user data screen to fill in the missing data.
		confirm(prompt);
		assertEquals(UserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// no phone number at all: the same prompt
		List<PhoneNumber> phones = store.getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers();
		// An empty list must reach the same prompt as a null number, without an index error.
		phones.clear();
		main.findViewById(R.id.menu_button3).performClick();
		// Compared by identity: a new dialog shows the prompt appeared again.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != prompt);

		phones.add(phone);
		// With the number restored the menu opens the violations screen directly.
		phone.setNumber(number);
		main.findViewById(R.id.menu_button3).performClick();
		assertEquals(BreakRulesActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// a failed vehicle service reply has no data: sending to the car opens nothing
		store.setVehicleUserInfo(new Gson().fromJson("{\"vehicleService\":{\"success\":false}}", PayloadVehicleInfo.class));
		main.findViewById(R.id.menu_button5).performClick();
		// Earlier intents were already taken off the queue, so null means menu_button5 started
		// nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void theMessageListMarksTheUnreadOnesAndSetsTheUnreadCount() {
		// setup makes the screen visible, so the list lays out child rows that can be counted.
		MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
		ListView list = (ListView) box.findViewById(R.id.listview_message);
		// Waits until four rows are laid out, not only until the adapter exists.
		assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getChildCount() == 4));
		String[] titles = { "保养提醒", "违章提醒", "远程服务开通通知", "系统维护公告" };
		// Unread messages show the red icon and read ones the white icon.
		int[] icons = { R.drawable.message_red, R.drawable.message_red, R.drawable.message_white, R.drawable.message_white };
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], text(list.getChildAt(i), R.id.tv_up1));
			assertEquals(icons[i], icon(list.getChildAt(i)));
		}
		// The application's unread count matches the two red rows.
		assertEquals(2, SRApplication.getInstance().getmMessageSize());
	}

	@Test
	public void anOpenedMessageShowsTitleTimeAndContentAndIsReadAfterwards() {
		ActivityController<MessageBoxActivity> controller = Robolectric.buildActivity(MessageBoxActivity.class).setup();
		MessageBoxActivity box = controller.get();
		ListView list = (ListView) box.findViewById(R.id.listview_message);
		assertTrue(TestServer.await(() -> list.getChildCount() == 4));
		String time = text(list.getChildAt(0), R.id.tv_up1_1);
		// Opening an unread message lowers the unread count at once, before the detail screen
		// starts.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(1, SRApplication.getInstance().getmMessageSize());

		Intent next = shadowOf(box).getNextStartedActivity();
		// The started intent carries row 0's message id.
		assertEquals(1, next.getIntExtra("id", 0));
		MessageBoxDetailActivity detail = Robolectric.buildActivity(MessageBoxDetailActivity.class, next).setup().get();
		// The detail screen fetches the message itself, so its title is awaited.
		assertTrue(TestServer.await(() -> text(detail, R.id.msg_box_detail_title).length() > 0));
		assertEquals("保养提醒", text(detail, R.id.msg_box_detail_title));
		assertEquals(time, text(detail, R.id.msg_box_detail_time));
		assertEquals("您的爱车距下次保养还有2320公里，请及时预约4S店进行保养。", text(detail, R.id.msg_box_detail_content));

		// Pausing and resuming the list makes it reload, which is when row 0 turns read.
		controller.pause().resume();
		assertTrue(TestServer.await(() -> icon(list.getChildAt(0)) == R.drawable.message_white));
		// Status 1 in the store marks the message as read.
		assertEquals(1, store.getMessageList().getMessageInfoList().getData().get(0).getStatus());
		// The count is lowered once, by the click, and not again on the reload.
		assertEquals(1, SRApplication.getInstance().getmMessageSize());
	}

	@Test
	public void aSwipedAndDeletedMessageIsGoneOnTheServerAndInTheList() {
		MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
		ListView list = (ListView) box.findViewById(R.id.listview_message);
		assertTrue(TestServer.await(() -> list.getChildCount() == 4));

		// Row 1 is the second unread message.
		View row = list.getChildAt(1);
		swipeLeft(list, row);
		// The delete button in the swipe menu is found by its text.
		find(row, "删除").performClick();
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		// The row leaves the adapter as soon as the delete is confirmed, before the server's
		// answer.
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(TestServer.await(() -> "信息删除成功！".equals(ShadowToast.getTextOfLatestToast())));

		// Refreshing reloads the list from the server, so the checks below see what it kept.
		box.findViewById(R.id.right_icon).performClick();
		assertTrue(TestServer.await(() -> "刷新完毕！".equals(ShadowToast.getTextOfLatestToast())));
		List<MessageVO> kept = store.getMessageList().getMessageInfoList().getData();
		assertEquals(3, kept.size());
		assertTrue(TestServer.await(() -> list.getChildCount() == 3));
		for (int i = 0; i < 3; i++) {
			// Row 1's message has id 2; neither the stored list nor the shown rows may still hold
			// it.
			assertTrue(kept.get(i).getId() != 2);
			assertTrue(!"违章提醒".equals(text(list.getChildAt(i), R.id.tv_up1)));
		}
	}

	@Test
	public void deleteAllEmptiesTheServerAndTheScreen() {
		MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
		ListView list = (ListView) box.findViewById(R.id.listview_message);
		assertTrue(TestServer.await(() -> list.getChildCount() == 4));

		box.findViewById(R.id.btn_delete_message).performClick();
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		// The list is emptied locally at once; the server's answer comes later as a toast.
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(TestServer.await(() -> "所有信息删除成功".equals(ShadowToast.getTextOfLatestToast())));
		// Deleting all also sets the unread count to zero.
		assertEquals(0, SRApplication.getInstance().getmMessageSize());

		box.findViewById(R.id.right_icon).performClick();
		assertTrue(TestServer.await(() -> "刷新完毕！".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, store.getMessageList().getMessageInfoList().getData().size());
		// After the refresh the server's empty list leaves no rows.
		assertEquals(0, list.getChildCount());
	}

	/** Down on the row, a move left past its menu, up: the row's swipe menu opens. */
	private static void swipeLeft(ListView list, View row) {
		// Starts 10 px inside the list's right edge so there is room to move left.
		float x = list.getWidth() - 10;
		// The vertical middle of the row; the float divisor keeps half a pixel, so a row 75 px
		// high gives 37.5.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// A first short move of 60 px, then one to 200 px from the start, each 50 ms apart, before
		// the finger lifts at that point.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 60, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x - 200, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x - 200, y, 0));
	}

	/** The dialog's buttons answer through the main looper. */
	private static void confirm(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the click's posted work, so the dialog's answer has taken effect when this returns.
		ShadowLooper.idleMainLooper();
	}

	private static View find(View view, String text) {
		// Matches the full text exactly; a view whose text only contains it does not match.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			// Depth-first in child order; the first match wins and null means no view shows that
			// text.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static int icon(View row) {
		// The resource id the shown drawable was created from, so a row's icon can be compared
		// with R.drawable ids.
		return shadowOf(((ImageView) row.findViewById(R.id.message_img)).getDrawable()).getCreatedFromResId();
	}

	private static String text(android.app.Activity screen, int id) {
		// Both overloads throw if the id is missing or names a view that is not a TextView.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
