/*
 * The presenter is read from the owner on each click, not stored, so a replaced presenter receives
 * later clicks.
 */
package app.ui.visit;

import android.view.View;

/**
 * Forwards clicks to the presenter's startRecording.
 */
public final class ReportClickListener implements View.OnClickListener
{
    public final RelayRecordFragment owner;

    public ReportClickListener(RelayRecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.presenter.startRecording();
    }
}
