/*
 * Click handler that calls onRecordingDiscarded on the relay record fragment's presenter.
 */
package app.ui.visit;

import android.view.View;

/**
 * The clicked view is not read; every click does the same thing.
 */
public final class RecordClickListener implements View.OnClickListener {
    public final RelayRecordFragment fragment;

    public RecordClickListener(RelayRecordFragment relayRecordFragment) {
        this.fragment = relayRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        // A click stops the playback through the presenter's onRecordingDiscarded.
        this.fragment.presenter2.onRecordingDiscarded();
    }
}
