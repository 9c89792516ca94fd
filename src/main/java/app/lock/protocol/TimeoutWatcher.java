/*
 * Watches one frame read of a FramedInputStream from its own thread. Once a second it checks the
 * stream's shared done flag and deadline. It stops as soon as done is set, and once the deadline
 * has passed it closes whatever decodedStream is set at that moment and stops.
 */
package app.lock.protocol;

import java.io.IOException;
import java.io.InputStream;

public class TimeoutWatcher implements Runnable {
	public final FramedInputStream framedStream;

	public TimeoutWatcher(final FramedInputStream framedInputStream) {
		framedStream = framedInputStream;
	}

	@Override
	public void run() {
		while (true) {
			if (framedStream.done) {
				return;
			}
			if (System.currentTimeMillis() > framedStream.deadline) {
				try {
					final InputStream decodedStream = framedStream.decodedStream;
					if (decodedStream != null) {
						decodedStream.close();
					}
				} catch (final IOException ignore) {
				}
				return;
			}
			try {
				Thread.sleep(1000);
			} catch (final InterruptedException ignore) {
			}
		}
	}
}
