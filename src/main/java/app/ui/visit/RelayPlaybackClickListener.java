/*
 * Click handler that asks the relay record fragment's presenter to start playback, ignoring the
 * clicked view.
 */
package app.ui.visit;

import android.view.View;

public final class RelayPlaybackClickListener implements View.OnClickListener {
    public final RelayRecordFragment fragment;

    public RelayPlaybackClickListener(RelayRecordFragment relayRecordFragment) {
        this.fragment = relayRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        // A click forwards to the presenter's startPlayback.
        this.fragment.presenter2.startPlayback();
    }
}
