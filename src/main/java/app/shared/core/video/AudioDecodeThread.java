package app.shared.core.video;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Decodes a stream's audio samples (AAC frames without ADTS headers, the decoder set up from the
 * stream's config) and plays them, until the thread is interrupted or the samples stop coming.
 */
public class AudioDecodeThread extends Thread {

    public static final long CODEC_TIMEOUT_US = 10_000;
    public static final long STALL_TIMEOUT_MS = 5_000;

    public final String mimeType;
    public final int sampleRate;
    public final int channels;
    public final byte[] config;
    public final VideoQueue queue;

    public AudioDecodeThread(String mimeType, int sampleRate, int channels, byte[] config, VideoQueue queue) {
        super("AudioDecodeThread");
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.config = config;
        this.queue = queue;
    }

    @Override
    public void run() {
        MediaCodec codec = null;
        AudioTrack track = null;
        try {
            codec = MediaCodec.createDecoderByType(mimeType);
            MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channels);
            if (config != null) {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(config));
            }
            format.setInteger(MediaFormat.KEY_IS_ADTS, 0);
            codec.configure(format, null, null, 0);
            codec.start();

            int channelMask = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            track.play();

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!isInterrupted()) {
                int inputIndex = codec.dequeueInputBuffer(CODEC_TIMEOUT_US);
                if (inputIndex >= 0) {
                    VideoQueue.Sample sample = queue.dequeue(STALL_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                    if (sample == null) {
                        Timber.w("No audio samples for %d ms, audio stops", STALL_TIMEOUT_MS);
                        break;
                    }
                    ByteBuffer buffer = codec.getInputBuffer(inputIndex);
                    buffer.clear();
                    buffer.put(sample.data);
                    codec.queueInputBuffer(inputIndex, 0, sample.data.length, sample.timestamp, 0);
                }
                int outputIndex = codec.dequeueOutputBuffer(info, CODEC_TIMEOUT_US);
                if (outputIndex >= 0) {
                    ByteBuffer output = codec.getOutputBuffer(outputIndex);
                    byte[] pcm = new byte[info.size];
                    output.position(info.offset);
                    output.get(pcm);
                    codec.releaseOutputBuffer(outputIndex, false);
                    track.write(pcm, 0, pcm.length);
                }
            }
        } catch (InterruptedException e) {
            Timber.d("Audio decoding stopped");
        } catch (Exception e) {
            Timber.e(e, "Audio decoding failed");
        } finally {
            if (track != null) {
                track.release();
            }
            if (codec != null) {
                try {
                    codec.stop();
                } catch (IllegalStateException e) {
                    Timber.d("Audio decoder was not running");
                }
                codec.release();
            }
        }
    }
}
