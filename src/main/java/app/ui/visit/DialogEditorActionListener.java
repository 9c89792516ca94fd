/*
 * Editor-action handler for the name field: on a confirming action it passes the typed text to
 * onNameChosen and then dismisses the name dialog, so the callback runs while the dialog is still
 * shown.
 */
package app.ui.visit;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    public final VisitNameDialog nameDialog;
    public final VisitNameDialog.VisitNameDialogCallback callback;
    public final EditText editText;

    public DialogEditorActionListener(VisitNameDialog nameDialog, VisitNameDialog.VisitNameDialogCallback visitNameDialogCallback, EditText editText) {
        this.nameDialog = nameDialog;
        this.callback = visitNameDialogCallback;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Enter key or the IME "done" action confirms the name
        if ((keyEvent != null && keyEvent.getKeyCode() == 66) || i == 6) {
            this.callback.onNameChosen(this.editText.getText().toString());
            this.nameDialog.dialog.dismiss();
        }
        // Returning false leaves every event unconsumed, so the default editor-action handling
        // still runs, including after a confirm.
        return false;
    }
}
