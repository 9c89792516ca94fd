package app.ui.visit;

import android.view.View;

/**
 * Click handler of the acknowledge button: the playback dialog's presenter acknowledges the relay.
 */
public final class OwnerRefreshClickListener implements View.OnClickListener {
    public final RelayPlaybackDialog dialog;

    public OwnerRefreshClickListener(RelayPlaybackDialog relayPlaybackDialog) {
        this.dialog = relayPlaybackDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.presenter.acknowledgeRelay();
    }
}
