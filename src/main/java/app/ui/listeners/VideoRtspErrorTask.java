/*
 * Runnable that passes a captured exception to VideoActivity.showError under the label "RTSP
 * client error"; it differs from the connection error task only in that label.
 */
package app.ui.listeners;

import se.dravavia.tesapp.activities.VideoActivity;

public final class VideoRtspErrorTask implements Runnable {
    public final VideoActivity activity;
    public final Exception error;

    public VideoRtspErrorTask(VideoActivity videoActivity, Exception error) {
        this.activity = videoActivity;
        this.error = error;
    }

    @Override
    public final void run() {
        VideoActivity videoActivity = this.activity;
        Exception error = this.error;
        videoActivity.showError(error, "RTSP client error");
    }
}
