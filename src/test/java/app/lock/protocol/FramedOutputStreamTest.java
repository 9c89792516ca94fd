package app.lock.protocol;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // TESApp joins the build with the app shell
public class FramedOutputStreamTest {

	@Test
	public void frameEscapesControlBytesAndEndsWithChecksum() throws Exception {
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		FramedOutputStream framed = new FramedOutputStream(wire);
		framed.write(0x01);
		framed.write(0xc1);
		assertArrayEquals("nothing leaves before flush", new byte[0], wire.toByteArray());

		framed.flush();

		// R, 0x01, D + (0xc1 ^ M), checksum 0xc2, E
		assertArrayEquals(new byte[] {(byte) 0xc0, 0x01, 0x7d, (byte) 0xe1, (byte) 0xc2, (byte) 0xc1},
				wire.toByteArray());
	}
}
