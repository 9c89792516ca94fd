/*
 * Click handler for the restore button. It reports the action to the dialog listener through
 * onRemove, then dismisses the dialog.
 */
package app.teltalor;

import android.view.View;

import se.dravavia.tesapp.data.models.Action;

public final class RemoveActionClickListener implements View.OnClickListener {
    public final EditActionDialog editActionDialog;
    public final Action action;

    public RemoveActionClickListener(EditActionDialog editActionDialog, Action action) {
        this.editActionDialog = editActionDialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        EditActionDialog editActionDialog = this.editActionDialog;
        // The listener runs before dismissal, so the dialog is still open during the callback.
        editActionDialog.listener.onRemove(this.action);
        editActionDialog.dialog.dismiss();
    }
}
