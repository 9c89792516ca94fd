package app.ui.visit;

import android.view.View;

public final class RelayPlaybackButtonListener implements View.OnClickListener {
    public final RelayRecordFragment fragment;

    public RelayPlaybackButtonListener(RelayRecordFragment relayRecordFragment) {
        this.fragment = relayRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        // A click forwards to the presenter's onStopClick.
        this.fragment.presenter2.onStopClick();
    }
}
