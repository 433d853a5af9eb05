/*
 * Robolectric tests of NetworkManager. They cover reporting a request made without a network,
 * keeping the hashed password out of the log, and delivering a reply that waits in the main looper
 * through a garbage collection. The first test swaps in a recording HTTP client by reflection. The
 * other two log in through TestServer and wait for the DataStore to report the reply to the
 * request type they sent.
 */
package ixlavik.zotye.app.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestBaseModel;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.service.DataStore.TransferData;
import ixlavik.zotye.app.android.service.RealUserRequestEntry;
import ixlavik.zotye.app.android.utils.MD5;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.apache.http.HttpEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

	@Test
	public void withoutNetworkReportsNoNetworkToTheStoreAndSendsNothing() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) SRApplication.mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the connectivity shadow reports no connection at all.
		shadowOf(cm).setActiveNetworkInfo(null);

		NetworkManager manager = new NetworkManager();
		final List<String> posted = new ArrayList<String>();
		Field client = NetworkManager.class.getDeclaredField("asyncHttpClient");
		client.setAccessible(true);
		// Replaces the private asyncHttpClient with one that only records the URL and never calls
		// the handler, so no reply can ever come back.
		client.set(manager, new AsyncHttpClient() {
			@Override
			public RequestHandle post(Context context, String url, HttpEntity entity, String contentType,
					ResponseHandlerInterface handler) {
				posted.add(url);
				return null;
			}
		});
		final List<TransferData> seen = new ArrayList<TransferData>();
		// The cast assumes every notification from this store carries a TransferData.
		manager.getDataStore().addObserver((o, arg) -> seen.add((TransferData) arg));

		manager.asyncPostRequest(RequestType.doorLock, new RequestBaseModel("{\"vin\":\"V1\"}"));

		assertFalse(manager.isWifi());
		assertEquals(1, seen.size());
		assertEquals(RequestType.doorLock, seen.get(0).type);
		// The missing network is reported right away through the store, with the request's type
		// and NO_NETWORK as its error code, and no request goes out.
		assertEquals(NetworkErrorType.NO_NETWORK, seen.get(0).model.getErrorCode());
		assertEquals(0, posted.size());

		// The same call with a network goes out (to the client above) and reports nothing yet.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		manager.asyncPostRequest(RequestType.doorLock, new RequestBaseModel("{\"vin\":\"V1\"}"));
		assertTrue(manager.isWifi());
		assertEquals(1, posted.size());
		assertEquals(1, seen.size());
	}

	@Test
	public void neitherTheLoginNorAPasswordChangeWritesThePasswordToTheLog() {
		TestServer.login();
		// The test looks for the hash because that is the form in which both the login and the
		// password change send the password.
		final String password = MD5.MD5Encryption(TestServer.PASSWORD);
		TestServer.reply(RequestType.updatePassword,
				() -> new RealUserRequestEntry().sendUpdatePasswordRequest(password, MD5.MD5Encryption("654321")));
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// The log message doubles as the failure text, so a failing run shows the offending
			// line.
			assertFalse(item.msg, item.msg.contains(password));
		}
	}

	@Test
	public void aReplyOutlivesAGarbageCollectionBeforeTheMainThreadTakesIt() {
		TestServer.login();
		TestServer.reply(RequestType.faultInfo, () -> {
			new RealUserRequestEntry().sendGetFaultInfoRequest();
			// by now the reply waits in the main looper, which runs only after this
			LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(1500));
			// A collection at this point would drop anything only weakly reachable; reply() must
			// still see the faultInfo result, or it fails with no reply.
			System.gc();
		});
	}
}
