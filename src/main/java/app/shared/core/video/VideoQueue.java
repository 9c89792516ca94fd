package app.shared.core.video;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Samples of one track (video NAL units or audio frames), from the stream's reader to its decoder
 * thread.
 */
public class VideoQueue {

    /**
     * How many samples the queue holds. A decoder that falls behind loses the oldest ones.
     */
    public static final int CAPACITY = 60;

    public final LinkedBlockingQueue<Sample> items = new LinkedBlockingQueue<>(CAPACITY);

    public void enqueue(Sample sample) {
        while (!items.offer(sample)) {
            items.poll();
        }
    }

    /**
     * The next sample, or null when none came within the timeout.
     */
    public Sample dequeue(long timeout, TimeUnit unit) throws InterruptedException {
        return items.poll(timeout, unit);
    }

    /**
     * One sample. The data is copied, since the reader reuses its buffer.
     */
    public static class Sample {
        public final byte[] data;
        public final long timestamp;

        public Sample(byte[] data, int offset, int length, long timestamp) {
            this.data = new byte[length];
            System.arraycopy(data, offset, this.data, 0, length);
            this.timestamp = timestamp;
        }
    }
}
