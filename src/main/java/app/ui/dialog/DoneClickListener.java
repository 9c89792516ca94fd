/*
 * Passes the reason chosen in a ReasonDialog to its callback on tap; if no row was picked, both
 * values are still null, and the dialog is not dismissed here.
 */
package app.ui.dialog;

import android.view.View;

public final class DoneClickListener implements View.OnClickListener {
    public final ReasonDialog dialog;
    public final ReasonDialog.Callback callback;

    public DoneClickListener(ReasonDialog dialog, ReasonDialog.Callback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        final ReasonDialog dialog = this.dialog;
        this.callback.onConfirm(dialog.reasonCode, dialog.reasonText);
    }
}
