/*
 * Click listener that finishes the VideoActivity it holds and so ends the video screen; the
 * clicked view is not examined.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import se.dravavia.tesapp.activities.VideoActivity;

public final class VideoCloseClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public VideoCloseClickListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity videoActivity = this.activity;
        videoActivity.finish();
    }
}
