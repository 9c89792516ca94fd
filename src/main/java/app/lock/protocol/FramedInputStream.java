/*
 * Decodes frames written by FramedOutputStream from a base stream. When no decoded bytes are left,
 * read() collects raw bytes up to the end marker and drops start markers and escape bytes. It
 * undoes escaping, checks the trailing checksum, and then serves the frame's data from an
 * in-memory stream until that stream is used up. Each frame read sets a deadline and starts a
 * TimeoutWatcher thread, which shares deadline, done and decodedStream with this stream.
 */
package app.lock.protocol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import app.lock.io.StreamWrapper;

import timber.log.Timber;

import se.dravavia.tesapp.managers.bt.commonlock.LockException;
import se.dravavia.tesapp.managers.bt.commonlock.TimedOutException;

public class FramedInputStream extends StreamWrapper {

	/**
	 * Time allowed for each frame, counted from the start of each frame read.
	 */
	public int timeoutMillis;
	public InputStream decodedStream;
	public long deadline;
	public boolean done;

	public FramedInputStream(final InputStream baseStream, final int timeoutMillis) throws IOException {
		super(baseStream);
		System.currentTimeMillis();
		this.timeoutMillis = timeoutMillis;
	}

	@Override
	public int available() throws IOException {
		// Counts only decoded bytes left from the current frame, not bytes still waiting in the
		// base stream.
		return decodedStream == null ? 0 : decodedStream.available();
	}

	/**
	 * The last byte must equal the sum of all earlier bytes modulo 256; for data 0x01 0x02 0x03
	 * the checksum byte is 0x06.
	 */
	public final void verifyChecksum(final byte[] frame) throws IOException {
		final int expected = frame[frame.length - 1] & 0xff;
		int sum = 0;
		for (int n = 0; n < frame.length - 1; ++n) {
			sum += frame[n] & 0xff;
		}
		int summed = sum % 0x100;

		if (summed != expected) {
			throw new IOException("Bad checksum. Summed " + summed + " expected " + expected);
		}
	}

	@Override
	public int read() throws IOException {
		if (decodedStream == null || decodedStream.available() == 0) {

			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			Timber.i("Reading entire msg...");
			int previous = -1;
			int datcount = 0;
			deadline = System.currentTimeMillis() + timeoutMillis;
			done = false;
			new Thread(new TimeoutWatcher(this)).start();
			try {
				while (!(System.currentTimeMillis() > deadline)) {
					if (datcount == 0) {
						int availabilityWaitCount = 0;
						// Before the first byte of a frame, waits up to 150 polls of 50 ms (about
						// 7.5 s), apart from the deadline, and then throws LockException(232).
						while (baseStream.available() == 0 && availabilityWaitCount < 150) {
							availabilityWaitCount++;
							try {
								Thread.sleep(50);
							} catch (final InterruptedException ignore) {
							}
						}
						if (availabilityWaitCount == 150) {
							Timber.e("---------------varning LockException --------------");
							throw new LockException(232);
						}
					}
					datcount++;
					final int i = baseStream.read();
					if (i == -1) {
						throw new EOFException("Unexpected EOF.");
					} else if (i == FramedOutputStream.R || i == FramedOutputStream.D) {
						// frame start and escape bytes are not part of the data
					} else if (i == FramedOutputStream.E) {
						Timber.i("---");
						final byte[] frame = baos.toByteArray();
						verifyChecksum(frame);
						// The checksum byte is left out, so only the data bytes are served.
						final ByteArrayInputStream bais = new ByteArrayInputStream(frame, 0, baos.size() - 1);
						decodedStream = bais;
						return decodedStream.read();
					} else {
						// A byte after an escape byte is restored by XOR 0x20, so the pair 0x7d
						// 0xe0 becomes 0xc0.
						if (previous == FramedOutputStream.D) {
							baos.write(i ^ 0x20);
						} else {
							baos.write(i);
						}
					}
					previous = i;
				}
				// The deadline passed before an end marker arrived.
				throw new TimedOutException();
			} finally {
				// Set on every exit so the watcher thread for this frame stops on its next poll.
				done = true;
			}
		} else {
			return decodedStream.read();
		}
	}

	@Override
	public int read(final byte[] b, final int off, final int len) throws IOException {
		// Each byte goes through read(), so a request longer than the current frame pulls in
		// further frames. It returns fewer than len bytes only when read() gives -1, which happens
		// when a frame has no data bytes.
		for (int n = off; n < off + len; ++n) {
			final int r = read();
			if (r == -1) {
				if (n == off) {
					return -1;
				} else {
					final int res = n - off;
					return res;
				}
			} else {
				b[n] = (byte) (r & 0xff);
			}
		}
		return len;
	}
}
