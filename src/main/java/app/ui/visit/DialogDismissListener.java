/*
 * Releases the playback dialog's presenter when the dialog is dismissed, whatever path led to the
 * dismissal.
 */
package app.ui.visit;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final RelayPlaybackDialog dialog;

    public DialogDismissListener(RelayPlaybackDialog relayPlaybackDialog) {
        this.dialog = relayPlaybackDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.presenter.release();
    }
}
