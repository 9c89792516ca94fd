/*
 * Samples the fragment's MediaPlayer once per run: the progress percentage is posted to the UI
 * thread through ProgressUpdateTask, and stateText gets the playing label with position and
 * duration. When player is null nothing happens.
 */
package app.ui.visit;

import android.media.MediaPlayer;

import java.util.Locale;

import se.dravavia.accentsmart.R;

public final class PlaybackProgressTask implements Runnable
{
    public final RelayRecordFragment fragment;

    public PlaybackProgressTask(RelayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RelayRecordFragment fragment = this.fragment;
        MediaPlayer player = fragment.player;
        if (player != null) {
            final int duration = player.getDuration();
            final int currentPosition = fragment.player.getCurrentPosition();
            // Integer percentage, truncated: position 30000 ms of 120000 ms gives 30000 * 100 /
            // 120000 = 25.
            int progress = currentPosition * 100 / duration;
            fragment.getActivity().runOnUiThread(new ProgressUpdateTask(fragment, progress));
            fragment.stateText.setText(String.format(Locale.US,
                    "%s %s/%s",
                    fragment.getString(R.string.player_playing),
                    fragment.formatDuration(currentPosition),
                    fragment.formatDuration(duration)));
        }
    }
}
