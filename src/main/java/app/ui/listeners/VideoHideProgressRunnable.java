/*
 * Runnable that only hides VideoActivity's progress bar; unlike the two error-state runnables, it
 * leaves the error image as it is.
 */
package app.ui.listeners;

import android.widget.ProgressBar;

import app.util.AppUtils;

import se.dravavia.tesapp.activities.VideoActivity;

public final class VideoHideProgressRunnable implements Runnable {
    public final VideoActivity activity;

    public VideoHideProgressRunnable(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void run() {
        VideoActivity videoActivity = this.activity;
        ProgressBar progressBar = videoActivity.getProgressBar();
        AppUtils.makeGone(progressBar);
    }
}
