package app.shared.core.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Decodes a stream's video samples (H.264 or H.265, the first sample holding the SPS and PPS) onto
 * a surface, until the thread is interrupted or the samples stop coming.
 */
public class VideoDecodeThread extends Thread {

    /**
     * Decoder size when the surface's size is not known yet. The decoder takes the real size from
     * the stream.
     */
    public static final int DEFAULT_WIDTH = 1920;
    public static final int DEFAULT_HEIGHT = 1080;
    public static final long CODEC_TIMEOUT_US = 10_000;
    /**
     * How long the stream may stay silent before decoding stops.
     */
    public static final long STALL_TIMEOUT_MS = 5_000;

    public final Surface surface;
    public final String mimeType;
    public final int width;
    public final int height;
    public final VideoQueue queue;
    public final VideoStreamCallback callback;

    public VideoDecodeThread(Surface surface, String mimeType, int width, int height, VideoQueue queue, VideoStreamCallback callback) {
        super("VideoDecodeThread");
        this.surface = surface;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.queue = queue;
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaCodec codec = null;
        try {
            codec = MediaCodec.createDecoderByType(mimeType);
            MediaFormat format = MediaFormat.createVideoFormat(mimeType,
                    width > 0 ? width : DEFAULT_WIDTH, height > 0 ? height : DEFAULT_HEIGHT);
            codec.configure(format, surface, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean rendering = false;
            while (!isInterrupted()) {
                int inputIndex = codec.dequeueInputBuffer(CODEC_TIMEOUT_US);
                if (inputIndex >= 0) {
                    VideoQueue.Sample sample = queue.dequeue(STALL_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                    if (sample == null) {
                        Timber.w("No video samples for %d ms, decoding stops", STALL_TIMEOUT_MS);
                        callback.onSamplesStopped();
                        break;
                    }
                    ByteBuffer buffer = codec.getInputBuffer(inputIndex);
                    buffer.clear();
                    buffer.put(sample.data);
                    codec.queueInputBuffer(inputIndex, 0, sample.data.length, sample.timestamp, 0);
                }
                int outputIndex = codec.dequeueOutputBuffer(info, CODEC_TIMEOUT_US);
                if (outputIndex >= 0) {
                    codec.releaseOutputBuffer(outputIndex, info.size != 0);
                    if (!rendering && info.size != 0) {
                        rendering = true;
                        callback.onFirstFrameShown();
                    }
                }
            }
        } catch (InterruptedException e) {
            Timber.d("Video decoding stopped");
        } catch (Exception e) {
            Timber.e(e, "Video decoding failed");
            callback.onStreamEnded();
        } finally {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (IllegalStateException e) {
                    Timber.d("Video decoder was not running");
                }
                codec.release();
            }
        }
    }
}
