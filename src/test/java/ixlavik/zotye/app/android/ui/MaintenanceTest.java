/*
 * Drives the maintenance screen through Robolectric against TestServer's seeded plan and checks
 * what it shows, what an edited value saves, and where its shop controls lead. Every test starts
 * from open(), which logs in, fetches the vehicle status before the activity exists, builds the
 * activity and waits until the plan interval and the default shop are both filled in. After each
 * test the shared DataStore loses all its observers, so this destroyed screen is not notified by
 * later tests in the same JVM.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.entity.MyCar4SShop;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.RealUserRequestEntry;

import java.text.SimpleDateFormat;
import java.util.Date;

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
 * The maintenance screen against the stand-in server (seed plan: 5000 km, 180 days, last at
 * 10230 km 75 days ago; default shop 杭州之江汽车4S店).
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

	/**
	 * The screen under test, rebuilt before every test.
	 */
	private Activity activity;

	/** Opens the screen after the main screen has read the vehicle status, as the app does. */
	@Before
	public void open() {
		TestServer.login();
		TestServer.reply(RequestType.vehicleStatus, new RealUserRequestEntry()::sendGetVehicleStatusRequest);
		activity = Robolectric.buildActivity(CarRepairMaintainActivity.class).setup().get();
		// The plan and the shop arrive by separate replies, so the wait ends only when both fields
		// are non-empty; a false result from await fails the setup.
		assertTrue(TestServer.await(() -> !text(R.id.tv_5000).isEmpty() && !text(R.id.default_car).isEmpty()));
	}

	@After
	public void forgetScreens() {
		// Without this the screen stays registered on the singleton DataStore and receives updates
		// meant for later tests.
		NetworkManager.getInstance().getDataStore().deleteObservers();
	}

	@Test
	public void showsThePlanAndSavesAnEditedValue() {
		assertEquals("5000", text(R.id.tv_5000));
		assertEquals("180", text(R.id.tv_180));
		assertEquals("10230", text(R.id.tv_mileage));
		// 75 days are 75 × 86,400,000 = 6,480,000,000 ms, which exceeds the int range, so the long
		// suffix is what keeps the product from overflowing.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 75 * 86400000L)),
				text(R.id.tv_time));
		assertEquals("12680", text(R.id.tv_car_mileall));
		assertEquals("杭州之江汽车4S店", text(R.id.default_car));

		// The first pen tap opens the interval for editing and the second closes it with 6000
		// pending; the right icon then saves it.
		activity.findViewById(R.id.iv_pen1).performClick();
		((EditText) activity.findViewById(R.id.et_5000)).setText("6000");
		activity.findViewById(R.id.iv_pen1).performClick();
		activity.findViewById(R.id.right_icon).performClick();
		final DataStore store = NetworkManager.getInstance().getDataStore();
		// Waits on the DataStore rather than the view, so the assertions below run only once the
		// saved plan has come back from the server.
		assertTrue(TestServer.await(() -> "6000".equals(store.getMaintenanceResponse().getIntervalMileage())));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("6000", text(R.id.tv_5000));

		// A second save with no edit since the first shows the no-change toast instead of sending.
		activity.findViewById(R.id.right_icon).performClick();
		assertEquals("您没有修改任何信息！ ", ShadowToast.getTextOfLatestToast());
	}

	/** While one value is open for editing, another's pen leaves that value as shown. */
	@Test
	public void anotherPenLeavesItsValueWhileOneIsOpen() {
		// Pen 3 is tapped while pen 1's editor is open; the mileage keeps its text and the
		// interval editor stays visible.
		activity.findViewById(R.id.iv_pen1).performClick();
		activity.findViewById(R.id.iv_pen3).performClick();
		assertEquals("10230", text(R.id.tv_mileage));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.et_5000).getVisibility());
	}

	@Test
	public void theDatePickerSetsTheDate() {
		activity.findViewById(R.id.iv_data).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month, so index 2 is the third month, shown as 03 in the
		// expected text.
		picker.updateDate(2016, 2, 8);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's callback reaches the screen through the main looper, so the looper
		// is idled before the text is read.
		ShadowLooper.idleMainLooper();
		assertEquals("2016-03-08", text(R.id.tv_time));
	}

	@Test
	public void theDefaultShopIsSentCalledAndOpened() {
		// Send, call and open all act on the default shop loaded in open().
		activity.findViewById(R.id.relative_sendtocar).performClick();
		assertTrue(TestServer.await(() -> "发送成功".equals(FourSShopTest.toastText())));

		activity.findViewById(R.id.relative_call).performClick();
		FourSShopTest.assertCallConfirmedDials(activity, "tel:0571-87651234");

		activity.findViewById(R.id.my_default_fours_layout).performClick();
		// getNextStartedActivity takes the intent off Robolectric's queue of started activities,
		// so this is the one the shop row started.
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Car4sDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("杭州之江汽车4S店", ((MyCar4SShop) detail.getSerializableExtra("car4sdetailentity")).getName());
	}

	/**
	 * Reads a view's shown text; the cast fails if the id is not a TextView.
	 */
	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
