package ixlavik.zotye.app.android.network;

import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.service.RealUserRequestEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplyHandlerTest {

	/** The reply reaches loopj's thread and waits there while the main thread collects garbage. */
	@Test
	public void aReplyWaitingForTheMainThreadSurvivesAGarbageCollection() {
		TestServer.login();
		TestServer.reply(RequestType.getMy4sList, () -> {
			new RealUserRequestEntry().sendGetMy4sList();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			System.gc();
		});
	}
}
