/*
 * Starts the app the way Android would: TestServer first, then the manifest's launcher intent,
 * resolved by class name and built with Robolectric. It checks that the login fields and both
 * buttons are shown, then draws the decor view with native graphics and saves it as a PNG.
 */
package ixlavik.zotye.app.android.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.TestServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start as Android does it: the stand-in server, SRApplication, then the manifest's launcher
 * activity. Its first screen goes to target/start.png (the README's start command runs this).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void theLauncherShowsTheLoginScreen() throws Exception {
		TestServer.start();
		Application app = RuntimeEnvironment.getApplication();
		// The test application must be the app's own SRApplication, so its startup ran before the
		// launcher is built.
		assertTrue(app instanceof SRApplication);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is resolved from the intent, so the test follows any manifest change
		// instead of naming LoginActivity.
		Activity first = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		assertTrue(first.findViewById(R.id.login_username).isShown());
		assertTrue(first.findViewById(R.id.login_password).isShown());
		assertTrue(first.findViewById(R.id.btn_login).isShown());
		assertTrue(first.findViewById(R.id.btn_tourist).isShown());

		View screen = first.getWindow().getDecorView();
		// A bitmap the size of the laid-out decor view; NATIVE graphics mode lets draw produce
		// real pixels.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// Writes to target/start.png relative to the working directory; an existing file is
		// overwritten.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
