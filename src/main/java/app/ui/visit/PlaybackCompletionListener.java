/*
 * When playback finishes, this cancels and clears the fragment's position timer, pins the progress
 * bar at 100 and then tells the fragment's presenter that playback completed.
 */
package app.ui.visit;

import android.media.MediaPlayer;

import java.util.TimerTask;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RelayRecordFragment fragment;

    public PlaybackCompletionListener(RelayRecordFragment relayRecordFragment) {
        this.fragment = relayRecordFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        RelayRecordFragment relayRecordFragment = this.fragment;
        TimerTask timerTask = relayRecordFragment.positionTimer;
        // The null check lets completion fire when no timer is running.
        if (timerTask != null) {
            timerTask.cancel();
            relayRecordFragment.positionTimer = null;
        }
        relayRecordFragment.progressBar.setProgress(100);
        relayRecordFragment.presenter2.onPlaybackCompleted();
    }
}
