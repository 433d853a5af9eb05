/*
 * Test helper reached only through static methods. start and data reach one shared server object
 * by reflection through call; login and reply drive the app's own NetworkManager against it; await
 * pumps the Robolectric main looper while it polls a condition. login reseeds the server and lets
 * the test change the seed. It then posts the same login body the app sends and stores the result
 * in the DataStore.
 */
package ixlavik.zotye.app.android;

import com.google.gson.Gson;

import ixlavik.zotye.app.android.model.request.RequestBaseModel;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseBaseModel;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.network.PayloadHandler;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.utils.MD5;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the stand-in telematics server (stubs/tsp-server) inside the test JVM, points the app at it
 * and logs its seeded user in the way the app does. The pom sets telematics.base.url to a reserved
 * loopback port before any test, since URLMapping reads it once; without it, start() picks a free
 * port and sets it, which works only if no app class has built a URL before.
 */
public final class TestServer {

	/**
	 * Must match the user in the server's data file; login sends the password only as its MD5 hex,
	 * as the app does.
	 */
	public static final String LOGIN_NAME = "zhangwei";
	public static final String PASSWORD = "123456";
	public static final String PIN = "1234";

	private static final String URL_PROPERTY = "telematics.base.url";

	private TestServer() {
	}

	/**
	 * Starts the server once per JVM and reseeds its state from the data file. The server class is
	 * taken from the system class loader, so every Robolectric sandbox of the JVM shares it.
	 */
	public static void start() {
		call("reset");
	}

	/** The server's live state (the data file's tree of maps and lists); a test may change it in place. */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> data() {
		return (Map<String, Object>) call("data");
	}

	private static Object call(String method) {
		try {
			String url = System.getProperty(URL_PROPERTY);
			Class<?> type = Class.forName("tspserver.TspServer", true, ClassLoader.getSystemClassLoader());
			// shared takes a port. It gets 0 while the property is unset, so the server picks one;
			// otherwise it gets the port of the configured URL, so a base URL on port 18080 passes
			// 18080.
			Object server = type.getMethod("shared", int.class).invoke(null, url == null ? 0 : new URL(url).getPort());
			Object result = type.getMethod(method).invoke(server);
			// Only the first call made without a configured URL sets the property; every later
			// call passes that port to shared.
			if (url == null) {
				System.setProperty(URL_PROPERTY, (String) type.getMethod("url").invoke(server));
			}
			return result;
		} catch (ReflectiveOperationException | IOException e) {
			// A malformed property value arrives as a MalformedURLException, which is an
			// IOException, and is wrapped like the reflection failures.
			throw new IllegalStateException(e);
		}
	}

	/** The server's state under key as text (maps as {k=v, ...}), e.g. "destinations" or "sentToCar". */
	public static String state(String key) {
		// A missing key gives the text "null", not an exception.
		return String.valueOf(data().get(key));
	}

	/**
	 * Reseeds the server and logs the seeded user in through NetworkManager's login request; the
	 * reply's Token and UserId headers land in the DataStore, and so does its PayloadVehicleInfo.
	 */
	public static PayloadVehicleInfo login() {
		return login(data -> {
		});
	}

	/** As login(), with the reseeded server's state first changed by seed (see data()). */
	public static PayloadVehicleInfo login(Consumer<Map<String, Object>> seed) {
		start();
		seed.accept(data());
		// A one-element array, because a lambda may not assign a local variable; the reply
		// callback writes it and await polls it.
		final ResponseBaseModel[] reply = new ResponseBaseModel[1];
		Map<String, String> body = new LinkedHashMap<String, String>();
		body.put("loginName", LOGIN_NAME);
		body.put("password", MD5.MD5Encryption(PASSWORD));
		NetworkManager.getInstance().asyncPostRequest(RequestType.login, (type, model) -> reply[0] = model,
				new RequestBaseModel(new Gson().toJson(body)));
		// The null check comes first, so a timeout reports "no reply" instead of failing on
		// getErrorCode; any error code other than 0 counts as a failed login.
		if (!await(() -> reply[0] != null) || reply[0].getErrorCode() != 0) {
			throw new AssertionError("login failed: " + (reply[0] == null ? "no reply" : reply[0].getErrorCode()));
		}
		PayloadVehicleInfo info = PayloadHandler.handler(reply[0].getPayload(), PayloadVehicleInfo.class);
		DataStore store = NetworkManager.getInstance().getDataStore();
		store.setVehicleUserInfo(info);
		store.setLoginName(LOGIN_NAME);
		return info;
	}

	/** Runs send, then waits until the DataStore reports the finished request of the given type. */
	public static DataStore.TransferData reply(final RequestType type, Runnable send) {
		final DataStore.TransferData[] seen = new DataStore.TransferData[1];
		Observer observer = (observable, data) -> {
			// Every other notification from the store, including replies of other types, is
			// ignored; a later match overwrites an earlier one.
			if (data instanceof DataStore.TransferData && ((DataStore.TransferData) data).type == type) {
				seen[0] = (DataStore.TransferData) data;
			}
		};
		DataStore store = NetworkManager.getInstance().getDataStore();
		store.addObserver(observer);
		try {
			send.run();
			if (!await(() -> seen[0] != null)) {
				throw new AssertionError("no reply to " + type);
			}
			return seen[0];
		} finally {
			// Removed in finally so the observer never outlives this call, even when the wait
			// fails.
			store.deleteObserver(observer);
		}
	}

	/** Lets loopj's replies through the main looper until done holds, for at most 10 seconds. */
	public static boolean await(BooleanSupplier done) {
		// At most 400 rounds of 25 ms, about 10 seconds of sleep. The condition is checked before
		// each sleep, so one that already holds returns at once.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and keeps polling.
				Thread.currentThread().interrupt();
			}
			// Runs whatever loopj has posted to the main looper, which Robolectric does not run on
			// its own while the test thread sleeps.
			ShadowLooper.idleMainLooper();
		}
		return done.getAsBoolean();
	}
}
