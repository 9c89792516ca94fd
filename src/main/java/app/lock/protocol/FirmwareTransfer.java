/*
 * Holds the state of one firmware transfer: the image, its version, a payload array, the image
 * size and the current and total block counts. Two transfers are equal when their block indexes
 * match. The inner ChunkReader splits the image's payload into fixed-size chunks and returns them
 * one by one as an Enumeration, keeping a running count of bytes handed out.
 */
package app.lock.protocol;

import app.lock.FirmwareImage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import timber.log.Timber;

public class FirmwareTransfer {
	public FirmwareVersion2 version;
	public FirmwareImage firmware;
	public byte[] payload;
	public int firmwareSize;
	public int blockIndex;
	public int totalBlocks;

	public FirmwareTransfer(final FirmwareImage firmwareImage, final FirmwareVersion2 firmwareVersion, final byte[] firmwarePayload, final int blockIndex, final int totalBlocks)
			throws IOException {
		version = firmwareVersion;
		firmware = firmwareImage;
		payload = firmwarePayload;
		// Copied from the image once; later changes to the image's length are not seen here.
		firmwareSize = firmwareImage.length;
		this.blockIndex = blockIndex;
		this.totalBlocks = totalBlocks;
	}

	/**
	 * Only blockIndex is compared, and each comparison is logged; a non-transfer argument returns
	 * false through the caught ClassCastException.
	 */
	@Override
	public boolean equals(final Object o) {
		try {
			final FirmwareTransfer other = (FirmwareTransfer) o;
			Timber.i("%s == %s", blockIndex, other.blockIndex);
			return other.blockIndex == blockIndex;
		} catch (final ClassCastException e) {
			return false;
		}
	}

	/**
	 * Reads firmware.payload, the image's bytes, not this transfer's payload field; for a 10-byte
	 * payload and chunkSize 4 it yields chunks of 4, 4 and 2 bytes.
	 */
	public class ChunkReader implements Enumeration {
		public InputStream input;
		public byte[] nextChunk;
		public int chunkSize;
		public int bytesRead;

		public ChunkReader(final int chunkSize) throws IOException {
			this.chunkSize = chunkSize;
			input = new ByteArrayInputStream(firmware.payload);
			// Reads one chunk ahead so hasMoreElements can answer without reading; an empty
			// payload makes this null and the enumeration empty.
			nextChunk = readChunk();
		}

		public final byte[] readChunk() {
			try {
				final byte[] result = new byte[chunkSize];
				final int readResult = input.read(result);
				if (readResult == -1) {
					return null;
				}
				// Only the last chunk can be short, so it is copied into an array of its exact
				// length.
				if (readResult != chunkSize) {
					final byte[] t = new byte[readResult];
					System.arraycopy(result, 0, t, 0, readResult);
					return t;
				} else
					return result;
			} catch (final IOException e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		public boolean hasMoreElements() {
			return nextChunk != null;
		}

		@Override
		public Object nextElement() {
			// The chunk is handed out and the next one read ahead before bytesRead grows by the
			// returned chunk's length.
			final byte[] result = nextChunk;
			nextChunk = readChunk();
			bytesRead += result.length;
			return result;
		}

	}
}
