package app.bluetooth.link;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import device.lock.GearLockDevice;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * The GearLock link as GearLockAuthTask drives it: connect, open with the key from the lock's TBDN,
 * read the battery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // TESApp joins the build with the app shell
public class LockConnectionThreadTest {

	private static final byte[] KEY = {0x1a, 0x2b, 0x3c, (byte) 0xd4};

	private GearLockDevice lock;

	@Before
	public void setUp() {
		ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
		adapter.setEnabled(true);
		lock = new GearLockDevice(KEY);
		BtChannel.socket = null;
	}

	private LockConnectionThread connect() {
		LockConnectionThread link = new LockConnectionThread("C44F33120C07");
		assertEquals(true, link.connect());
		ShadowBluetoothSocket socket = Shadow.extract(BtChannel.socket);
		lock.start(socket.getOutputStreamSink(), socket.getInputStreamFeeder());
		return link;
	}

	@Test
	public void signedTicketOpensTheLockAndTheBatteryIsRead() {
		LockConnectionThread link = connect();

		int result = link.sendOpen("0C07".getBytes(StandardCharsets.US_ASCII), "1A2B3CD4".getBytes(StandardCharsets.US_ASCII));

		assertEquals(0, result);
		assertEquals(1, lock.openings);
		assertEquals(2800, link.requestData((short) 87, 39));
	}
}
