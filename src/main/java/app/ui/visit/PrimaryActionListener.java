package app.ui.visit;

import android.view.View;

/**
 * Forwards clicks to the presenter's finishRecording. The clicked view is not used.
 */
public final class PrimaryActionListener implements View.OnClickListener
{
    public final RelayRecordFragment owner;

    public PrimaryActionListener(RelayRecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.presenter.finishRecording();
    }
}
