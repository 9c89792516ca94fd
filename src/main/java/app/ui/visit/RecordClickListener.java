package app.ui.visit;

import android.view.View;

public final class RecordClickListener implements View.OnClickListener {
    public final RelayRecordFragment fragment;

    public RecordClickListener(RelayRecordFragment relayRecordFragment) {
        this.fragment = relayRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        // A click forwards to the record fragment presenter's onRecordClick.
        this.fragment.presenter2.onRecordClick();
    }
}
