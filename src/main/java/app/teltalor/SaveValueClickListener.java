/*
 * Click handler for the save button. It parses the field's number and hands it, with the action
 * and true, to the dialog's value listener, then closes the dialog.
 */
package app.teltalor;

import android.text.TextUtils;
import android.view.View;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Action;

public final class SaveValueClickListener implements View.OnClickListener {
    public final EditActionTimeDialog editActionTimeDialog;
    public final Action action;

    public SaveValueClickListener(EditActionTimeDialog editActionTimeDialog, Action action) {
        this.editActionTimeDialog = editActionTimeDialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        EditActionTimeDialog editActionTimeDialog = this.editActionTimeDialog;
        Action action = this.action;
        String obj = editActionTimeDialog.valueField.getText().toString();
        // An empty field shows the error banner instead of calling the listener. The dialog still
        // closes, so no value is set.
        if (TextUtils.isEmpty(obj)) {
            editActionTimeDialog.dataManagerView.showErrorBanner(R.string.action_value_error);
        } else {
            editActionTimeDialog.valueListener.onValueSet(action, Integer.parseInt(obj), true);
        }
        // The dialog is dismissed in both branches.
        editActionTimeDialog.dialog.dismiss();
    }
}
