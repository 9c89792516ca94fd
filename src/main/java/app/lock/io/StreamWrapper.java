package app.lock.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that reads from another one; subclasses decide how its bytes are served.
 * Closing it closes the base stream.
 */
public abstract class StreamWrapper extends InputStream {

    public final InputStream baseStream;

    public StreamWrapper(InputStream baseStream) {
        this.baseStream = baseStream;
    }

    @Override
    public void close() throws IOException {
        baseStream.close();
    }
}
