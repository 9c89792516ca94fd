package app.shared.core.video;

/**
 * What a stream's decoder tells the screen that shows it.
 */
public interface VideoStreamCallback {

    /**
     * The first picture of the stream is on the surface.
     */
    void onFirstFrameShown();

    /**
     * Decoding failed and the stream has stopped.
     */
    void onStreamEnded();

    /**
     * No more samples came from the stream, so decoding has stopped.
     */
    void onSamplesStopped();
}
