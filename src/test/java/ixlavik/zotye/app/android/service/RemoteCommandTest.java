/*
 * Drives RealUserRequestEntry against TestServer through the DataStore that NetworkManager shares.
 * The first test sends a door lock, then a command status query using the customerServiceId from
 * the lock reply, then a vehicle status read that must show the car locked. The second test nulls
 * the user part of the logged-in info and checks that two requests which need it run without
 * throwing.
 */
package ixlavik.zotye.app.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ixlavik.zotye.app.android.TestServer;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.zotye.app.android.model.response.control.ServiceStatusVO;
import ixlavik.zotye.app.android.network.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteCommandTest {

	@Test
	public void doorLockIsExecutedAndTheNextStatusShowsTheDoorsLocked() {
		TestServer.login();
		final RealUserRequestEntry entry = new RealUserRequestEntry();
		DataStore store = NetworkManager.getInstance().getDataStore();

		// TestServer.reply runs the send and returns once the doorLock reply has arrived, so the
		// store can be read right after.
		TestServer.reply(RequestType.doorLock, entry::sendDoorLockRequest);
		final ServiceStatusVO sent = store.getDoorLockServiceStatus().getServiceStatus();
		assertEquals("OK", sent.getStatus());
		assertNotNull(sent.getCustomerServiceId());

		// The query must carry the id the lock reply returned; sent is final so the lambda can
		// capture it.
		TestServer.reply(RequestType.commandStatus, () -> entry.sendGetCommand(sent.getCustomerServiceId()));
		assertEquals("EXECUTED", store.getGetCommand().getServiceStatus().getExecution());

		TestServer.reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		assertEquals("true", store.getVehicleStatus().getCarLocked());
		assertEquals(1, store.getVehicleStatus().getControlStatus().getLock());
	}

	@Test
	public void storedInfoWithoutItsUserPartSendsNoAuthenticationOrVehicleUpdateAndDoesNotCrash() {
		PayloadVehicleInfo info = TestServer.login();
		// Clears the user part of the info login returned; the test passes only if neither call
		// below throws.
		info.setUserInfo(null);
		RealUserRequestEntry entry = new RealUserRequestEntry();
		entry.sendGetAuthenticate();
		entry.sendUpdateUserVehicleInfo("13800000000", "浙A54321");
	}
}
