/*
 * Click handler that reads the EditText's current text and passes it as a String to the name
 * dialog callback's onNameChosen.
 */
package app.ui.visit;

import android.view.View;
import android.widget.EditText;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final VisitNameDialog.VisitNameDialogCallback callback;
    public final EditText editText;

    public DialogConfirmClickListener(VisitNameDialog.VisitNameDialogCallback visitNameDialogCallback, EditText editText) {
        this.callback = visitNameDialogCallback;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        // The text is read when the click happens, not when the listener is built.
        this.callback.onNameChosen(this.editText.getText().toString());
    }
}
