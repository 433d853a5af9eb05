/*
 * Checks that DataStore keeps the last good model for each request type and reports every reply to
 * its observers as a TransferData. Replies are fed through SRAsyncHttpResponseHandler, as a
 * network reply arrives. fill registers an observer that collects into seen, then loads four good
 * replies. The tests then add refused, empty, failed or non-JSON replies, or round-trip the store
 * through Java serialization. They check the getters and the order of the notifications. JUnit
 * builds a new instance per test, so store and seen start empty each time.
 */
package ixlavik.zotye.app.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.network.NetworkErrorType;
import ixlavik.zotye.app.android.network.SRAsyncHttpResponseHandler;
import ixlavik.zotye.app.android.service.DataStore.TransferData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Replies reach the store as the app receives them: a response body handed to
 * SRAsyncHttpResponseHandler, whose payload is a JSON string.
 */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

	/**
	 * A new store per test instance, so no model or observer carries over from another test.
	 */
	private final DataStore store = new DataStore();
	/**
	 * Notifications in arrival order; only filled once an observer is registered, so a test that
	 * skips fill must add its own.
	 */
	private final List<TransferData> seen = new ArrayList<TransferData>();

	/**
	 * Wraps errorCode and the payload into a JSON body and passes it with status 200 to onSuccess.
	 * The payload is JSON text stored as a string property, so it arrives escaped inside the body.
	 */
	private void reply(RequestType type, int errorCode, String payload) {
		JsonObject body = new JsonObject();
		body.addProperty("errorCode", errorCode);
		body.addProperty("payload", payload);
		new SRAsyncHttpResponseHandler(type, store).onSuccess(200, body.toString());
	}

	private void fill() {
		// The observer is added before any reply, otherwise seen would miss them; the four replies
		// below become seen indices 0 to 3.
		store.addObserver((o, arg) -> seen.add((TransferData) arg));
		reply(RequestType.vehicleStatus, 0,
				"{\"VehicleStatus\":{\"odometer\":1200,\"heater\":{\"timer1\":{}},\"reportCard\":{}}}");
		reply(RequestType.doorLock, 0, "{\"ServiceStatus\":{\"status\":\"OK\",\"customerServiceId\":\"77\"}}");
		reply(RequestType.getDestinationList, 0,
				"{\"data\":[{\"poiId\":3,\"name\":\"家\",\"latitude\":\"31.2\",\"longitude\":\"121.4\"}]}");
		reply(RequestType.getMessageList, 0,
				"{\"messageInfoList\":{\"data\":[{\"id\":5,\"title\":\"保养提醒\",\"status\":0}]}}");
	}

	@Test
	public void keepsEachSuccessfulReplyAndKeepsItWhenAReplyFails() {
		fill();
		// A refused reply, an empty body (no model at all) and a failed request.
		reply(RequestType.vehicleStatus, 1, "{\"VehicleStatus\":{\"odometer\":1}}");
		// An empty body with status 200 still counts as success, but there is nothing to parse
		// into a model.
		new SRAsyncHttpResponseHandler(RequestType.doorLock, store).onSuccess(200, "");
		// The failure path is taken with no response body.
		new SRAsyncHttpResponseHandler(RequestType.getDestinationList, store).onFailure(new IOException(), null);

		assertEquals(Integer.valueOf(1200), store.getVehicleStatus().getOdometer());
		assertEquals("OK", store.getDoorLockServiceStatus().getServiceStatus().getStatus());
		assertEquals("77", store.getDoorLockServiceStatus().getServiceStatus().getCustomerServiceId());
		assertEquals(3, store.getDestinationList().get(0).getPoiId());
		assertEquals("31.2", store.getDestinationList().get(0).getLatitude());
		assertEquals(5, store.getMessageList().getMessageInfoList().getData().get(0).getId());
		assertEquals("保养提醒", store.getMessageList().getMessageInfoList().getData().get(0).getTitle());

		RequestType[] types = { RequestType.vehicleStatus, RequestType.doorLock, RequestType.getDestinationList,
				RequestType.getMessageList, RequestType.vehicleStatus, RequestType.doorLock,
				RequestType.getDestinationList };
		// Seven notifications: the four from fill plus the three bad replies, each notified even
		// though none replaced a stored model.
		assertEquals(types.length, seen.size());
		for (int i = 0; i < types.length; i++) {
			assertEquals(types[i], seen.get(i).type);
		}
		// Index 3 is the getMessageList reply from fill; index 4 is the refused vehicleStatus
		// reply with error code 1.
		assertEquals(0, seen.get(3).model.getErrorCode());
		assertEquals(1, seen.get(4).model.getErrorCode());
		// The empty body is notified with no model at all.
		assertNull(seen.get(5).model);
		// onFailure still notifies, with a model whose error code is SERVER_ERROR.
		assertEquals(NetworkErrorType.SERVER_ERROR, seen.get(6).model.getErrorCode());
	}

	@Test
	public void aReplyThatIsNotJsonReachesTheStoreAsAServerError() {
		store.addObserver((o, arg) -> seen.add((TransferData) arg));
		new SRAsyncHttpResponseHandler(RequestType.vehicleStatus, store).onSuccess(200,
				"<html><body>502 Bad Gateway</body></html>");
		// Index 0 because this test registers its observer without calling fill.
		assertEquals(NetworkErrorType.SERVER_ERROR, seen.get(0).model.getErrorCode());
	}

	@Test
	public void survivesBeingSavedInTheActivityState() throws Exception {
		fill();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		// Writes the whole filled store with Java serialization, the mechanism used when it is
		// saved in activity state.
		out.writeObject(store);
		out.close();
		// Reads it back as a separate instance. The asserts then check that models of three
		// different request types survived.
		DataStore back = (DataStore) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		assertEquals(Integer.valueOf(1200), back.getVehicleStatus().getOdometer());
		assertEquals("家", back.getDestinationList().get(0).getName());
		assertEquals("77", back.getDoorLockServiceStatus().getServiceStatus().getCustomerServiceId());
	}
}
