/*
 * Holds a firmware image decoded from Base64 header and payload strings, along with its version
 * and the block size for transfer. The constructor counts the payload bytes by reading them one at
 * a time from an in-memory stream. As a result, length ends up equal to payload.length, and it
 * stays -1 only if construction never finishes.
 */
package app.lock;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.lock.protocol.FirmwareVersion2;

public class FirmwareImage {
	public FirmwareVersion2 version;

	public byte[] payload;
	public byte[] headerData;
	public int length = -1;
	public int blockSize;

	public FirmwareImage(final FirmwareVersion2 version, final String base64Header, final String base64Payload, final int blockSize) throws IOException {
		this.version = version;
		headerData = Base64.decode(base64Header, Base64.DEFAULT);
		payload = Base64.decode(base64Payload, Base64.DEFAULT);
		int size = 0;
		InputStream inputStream = null;
		try {
			inputStream = new ByteArrayInputStream(payload);
			while (inputStream.read() != -1) {
				size++;
			}
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (final IOException ignore) {
			}
		}
		length = size;
		this.blockSize = blockSize;
	}
}
