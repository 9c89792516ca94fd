package app.ui.visit;

import android.view.View;

/**
 * Forwards clicks to sendRecording with the static RelayRecordFragment.sharedState, not
 * per-instance state.
 */
public final class MessageClickListener implements View.OnClickListener
{
    public final RelayRecordFragment owner;

    public MessageClickListener(RelayRecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.presenter.sendRecording(RelayRecordFragment.sharedState);
    }
}
