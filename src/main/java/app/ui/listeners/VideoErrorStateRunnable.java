/*
 * Runnable that puts VideoActivity into its error state: the loading progress bar is hidden and
 * the error image from errorImage is made visible.
 */
package app.ui.listeners;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.util.AppUtils;

import se.dravavia.tesapp.activities.VideoActivity;

public final class VideoErrorStateRunnable implements Runnable {
    public final VideoActivity activity;

    public VideoErrorStateRunnable(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void run() {
        VideoActivity videoActivity = this.activity;
        ProgressBar progressBar = videoActivity.getProgressBar();
        AppUtils.makeGone(progressBar);
        // errorImage is read through getValue() and cast to ImageView on each run instead of being
        // kept in this runnable.
        ImageView imageView = (ImageView) videoActivity.errorImage.getValue();
        AppUtils.makeVisible(imageView);
    }
}
