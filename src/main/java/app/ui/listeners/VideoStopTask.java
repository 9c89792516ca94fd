/*
 * Runnable that tells VideoActivity to stop decoding, so the stop can be posted to a handler or
 * thread instead of being called directly.
 */
package app.ui.listeners;

import se.dravavia.tesapp.activities.VideoActivity;

public final class VideoStopTask implements Runnable {
    public final VideoActivity activity;

    public VideoStopTask(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void run() {
        VideoActivity videoActivity = this.activity;
        videoActivity.stopDecoding();
    }
}
