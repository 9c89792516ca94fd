/*
 * Runnable that switches VideoActivity into its error state by hiding the progress bar and showing
 * the error image; its body is the same as VideoErrorStateRunnable.
 */
package app.ui.listeners;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.util.AppUtils;

import se.dravavia.tesapp.activities.VideoActivity;

public final class VideoErrorStateRetryRunnable implements Runnable {
    public final VideoActivity activity;

    public VideoErrorStateRetryRunnable(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void run() {
        VideoActivity videoActivity = this.activity;
        ProgressBar progressBar = videoActivity.getProgressBar();
        // The spinner is hidden before the error image is shown, so the two are not visible
        // together once this runs.
        AppUtils.makeGone(progressBar);
        ImageView imageView = (ImageView) videoActivity.errorImage.getValue();
        AppUtils.makeVisible(imageView);
    }
}
