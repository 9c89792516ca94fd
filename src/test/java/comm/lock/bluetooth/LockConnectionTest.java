package comm.lock.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import device.lock.BtLockDevice;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothSocket;

import app.mobile.client.lock.protocol.bluetooth.command.SettingsCommand;
import comm.lock.response.SettingsResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // TESApp joins the build with the app shell
public class LockConnectionTest {

	private BtLockDevice lock;
	private LockConnection connection;

	@Before
	public void connect() throws Exception {
		ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
		adapter.setEnabled(true);
		lock = new BtLockDevice(new byte[16], "BT-88412");
		lock.adminMode = true;
		connection = new LockConnection("00:13:A2:40:B1:2C", false);
		ShadowBluetoothSocket socket = Shadow.extract(LockConnection.socket);
		lock.start(socket.getOutputStreamSink(), socket.getInputStreamFeeder());
	}

	@After
	public void close() {
		connection.execute();
	}

	@Test
	public void settingsWrittenByTheAppAreReadBackFromTheLock() throws Exception {
		SettingsResponse read = new SettingsResponse();
		read.send(null, connection);
		assertEquals("BT-88412", new String(read.settings.serialNumber).trim());
		assertTrue(read.settings.soundEnabled);
		assertEquals(3600, read.status.batteryLevel);

		read.settings.soundEnabled = false;
		read.settings.sessionMaxTime = 90;
		new SettingsCommand(read.settings).send(null, connection);

		SettingsResponse again = new SettingsResponse();
		again.send(null, connection);
		assertFalse(again.settings.soundEnabled);
		assertEquals(90, again.settings.sessionMaxTime);
		assertArrayEquals(read.settings.serialNumber, again.settings.serialNumber);
		assertEquals(Arrays.asList(0x32, 0x33, 0x32), lock.received());
	}
}
