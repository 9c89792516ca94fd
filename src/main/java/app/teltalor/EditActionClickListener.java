/*
 * Click handler for the exception button. It hands its action to the dialog listener's onEdit and,
 * unlike the restore and track-edit handlers, leaves the dialog open.
 */
package app.teltalor;

import android.view.View;

import se.dravavia.tesapp.data.models.Action;

public final class EditActionClickListener implements View.OnClickListener {
    public final EditActionDialog editActionDialog;
    public final Action action;

    public EditActionClickListener(EditActionDialog editActionDialog, Action action) {
        this.editActionDialog = editActionDialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        EditActionDialog editActionDialog = this.editActionDialog;
        editActionDialog.listener.onEdit(this.action);
    }
}
