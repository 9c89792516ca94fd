/*
 * Shows a title and a message taken from the launching intent in a dialog over an invisible
 * activity, and finishes at once when both are empty or missing. The OK button's close listener
 * receives this activity.
 */
package se.dravavia.tesapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.listeners.DialogCloseClickListener;
import app.activity.base.BaseActivity;
import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;

public class DialogActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVisible(false);

        Intent callingIntent = getIntent();

        String message = callingIntent.getStringExtra("message");
        // The title is read under the key "tilte", so senders must use exactly that key.
        String title = callingIntent.getStringExtra("tilte");

        // TextUtils.isEmpty treats null and "" alike. Either a title or a message alone is enough
        // for the dialog to be shown.
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(title)) {
            finish();
            return;
        }


        DialogBuilder mDialogBuilder = new DialogBuilder(this);

        mDialogBuilder.setTitle(title);

        mDialogBuilder.setMessage(message);



        mDialogBuilder.setPrimaryButton(R.string.ok, new DialogCloseClickListener(this));
        mDialogBuilder.show();
    }

    @Override
    public String toString() {
        return "DialogActivity";
    }
}
