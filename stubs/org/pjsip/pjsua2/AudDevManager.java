// Stand-in for pjsua2's AudDevManager (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * The sound device: its microphone (capture) and speaker (playback) ports.
 */
public class AudDevManager {
    private final AudioMedia captureDevMedia = new AudioMedia("capture device");
    private final AudioMedia playbackDevMedia = new AudioMedia("playback device");

    AudDevManager() {
    }

    public AudioMedia getCaptureDevMedia() throws Exception {
        return captureDevMedia;
    }

    public AudioMedia getPlaybackDevMedia() throws Exception {
        return playbackDevMedia;
    }
}
