/*
 * Click handler for the remove button. It shows a toast naming the deleted action, with a red
 * rounded background and white text, then reports the action to the dialog's listener through
 * onDelete.
 */
package app.teltalor;

import android.view.View;

import app.activity.base.BaseActivity;
import app.dialog.ToastHelper;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Action;

public final class DeleteActionClickListener implements View.OnClickListener {
    public final EditActionDialog editActionDialog;
    public final Action action;

    public DeleteActionClickListener(EditActionDialog editActionDialog, Action action) {
        this.editActionDialog = editActionDialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        EditActionDialog editActionDialog = this.editActionDialog;
        Action action = this.action;
        BaseActivity baseActivity = editActionDialog.dataManagerView;
        // The action's name is the format argument of the action_deleted string.
        Object[] objArr = {action.getName()};
        ToastHelper toastHelper = baseActivity.bannerView;
        // The white text colour comes from the pjsua2 library's resource class, not from the
        // app's.
        toastHelper.showToast(toastHelper.context.getString(R.string.action_deleted, objArr), R.drawable.rounded_corner_red_bg,
                org.pjsip.pjsua2.R.color.white);
        // The toast is shown before the listener runs, and this handler does not dismiss the
        // dialog.
        editActionDialog.listener.onDelete(action);
    }
}
