package app.ui.visit;

import android.view.View;

public final class RelayPlaybackButtonListener implements View.OnClickListener {
    public final RelayRecordFragment fragment;

    public RelayPlaybackButtonListener(RelayRecordFragment relayRecordFragment) {
        this.fragment = relayRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        // A click starts a new recording through the presenter.
        this.fragment.presenter2.startRecording();
    }
}
