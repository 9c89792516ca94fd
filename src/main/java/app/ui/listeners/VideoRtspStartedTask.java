/*
 * Runnable run once the RTSP client has started: it logs a debug line and clears the activity's
 * stop-request flag.
 */
package app.ui.listeners;

import se.dravavia.tesapp.activities.VideoActivity;

public final class VideoRtspStartedTask implements Runnable {
    public final VideoActivity activity;

    public VideoRtspStartedTask(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void run() {
        VideoActivity videoActivity = this.activity;
        Object[] args = new Object[0];
        timber.log.Timber.d("RTSP client started", args);
        // Clearing stopRequested here means an earlier stop request is not carried into the
        // session that just started.
        videoActivity.stopRequested.set(false);
    }
}
