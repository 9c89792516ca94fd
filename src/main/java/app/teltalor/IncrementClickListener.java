/*
 * Click handler for the plus button. It adds one to the number in the value field and moves the
 * cursor to the end.
 */
package app.teltalor;

import android.text.TextUtils;
import android.view.View;

public final class IncrementClickListener implements View.OnClickListener {
    public final EditActionTimeDialog editActionTimeDialog;

    public IncrementClickListener(EditActionTimeDialog editActionTimeDialog) {
        this.editActionTimeDialog = editActionTimeDialog;
    }

    @Override
    public final void onClick(View view) {
        EditActionTimeDialog editActionTimeDialog = this.editActionTimeDialog;
        String obj = editActionTimeDialog.valueField.getText().toString();
        // An empty field counts as 0. For example, "" becomes "1" and "9" becomes "10".
        int parseInt = Integer.parseInt(TextUtils.isEmpty(obj) ? "0" : obj);
        editActionTimeDialog.valueField.setText(String.valueOf(parseInt + 1));
        editActionTimeDialog.valueField.setSelection(editActionTimeDialog.valueField.length());
    }
}
