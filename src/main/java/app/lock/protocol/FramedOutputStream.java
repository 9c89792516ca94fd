/*
 * Encodes written bytes into frames. The first write after a flush opens a frame with the start
 * byte R. Each data byte is added to a running checksum, and any byte equal to R, E or D is
 * written as D followed by the byte XOR 0x20. flush closes the frame with the checksum and E and
 * then sends the buffer; writing 0x01 0xc0 and flushing sends c0 01 7d e0 7d e1 c1.
 */
package app.lock.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FramedOutputStream extends OutputStream {

	public OutputStream out;
	public boolean inFrame;
	/**
	 * Sum of the data bytes before escaping; it is reduced modulo 256 only in flush.
	 */
	public int frameChecksum;
	public ByteArrayOutputStream frameBuffer = new ByteArrayOutputStream();
	/**
	 * Package-visible so FramedInputStream uses the same marker and escape values.
	 */
	static final int R = 0xc0;
	static final int E = 0xc1;
	static final int D = 0x7d;
	static final int M = 0x20;

	public FramedOutputStream(final OutputStream out) {
		this.out = out;
	}

	@Override
	public void close() throws IOException {
		out.close();
	}

	@Override
	public void flush() throws IOException {
		// A flush with nothing written since the last flush sends an empty buffer.
		if (inFrame) {
			// needs a finishing frame byte and a preceding checksum
			write(frameChecksum % 0x100);
			frameBuffer.write(E);
			inFrame = false;
		}
		out.write(frameBuffer.toByteArray());
		frameBuffer.reset();
		out.flush();
	}

	@Override
	public void write(int b) throws IOException {
		b &= 0xff;
		final boolean isControl = b == D || b == R || b == E;

		if (!inFrame) {
			frameBuffer.write(R);
			inFrame = true;
			frameChecksum = 0;
		}
		frameChecksum += b;

		if (isControl) {
			frameBuffer.write(D);
			b ^= M;
		}
		frameBuffer.write(b);
	}

}
