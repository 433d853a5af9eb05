package ixlavik.zotye.app.android.network;

import static org.junit.Assert.assertTrue;

import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.RealUserRequestEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplyHandlerTest {

	@Test
	public void aReplyWaitingForTheMainThreadSurvivesAGarbageCollection() throws Exception {
		TestServer.login();
		final boolean[] seen = new boolean[1];
		NetworkManager.getInstance().getDataStore().addObserver((store, data) -> seen[0] |=
				((DataStore.TransferData) data).type == RequestType.getMy4sList);
		new RealUserRequestEntry().sendGetMy4sList();
		Thread.sleep(1000);
		System.gc();
		assertTrue(TestServer.await(() -> seen[0]));
	}
}
