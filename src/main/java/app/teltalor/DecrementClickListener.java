/*
 * Click handler for the time dialog's minus button that lowers the number in the value field by
 * one and keeps the cursor at the end of the text.
 */
package app.teltalor;

import android.text.TextUtils;
import android.view.View;

import se.dravavia.accentsmart.R;

public final class DecrementClickListener implements View.OnClickListener {
    public final EditActionTimeDialog editActionTimeDialog;

    public DecrementClickListener(EditActionTimeDialog editActionTimeDialog) {
        this.editActionTimeDialog = editActionTimeDialog;
    }

    @Override
    public final void onClick(View view) {
        EditActionTimeDialog editActionTimeDialog = this.editActionTimeDialog;
        String obj = editActionTimeDialog.valueField.getText().toString();
        // An empty field is left as it is.
        if (!TextUtils.isEmpty(obj)) {
            int parseInt = Integer.parseInt(obj);
            int decremented = parseInt - 1;
            // A step from 1 would give 0, which is refused: an error banner is shown and the old
            // value is written back. For example, "1" stays "1" and "5" becomes "4".
            if (decremented == 0) {
                editActionTimeDialog.dataManagerView.showErrorBanner(R.string.action_value_error);
            } else {
                parseInt = decremented;
            }
            editActionTimeDialog.valueField.setText(String.valueOf(parseInt));
            // The cursor is moved to the end of the rewritten text.
            editActionTimeDialog.valueField.setSelection(editActionTimeDialog.valueField.length());
        }
    }
}
