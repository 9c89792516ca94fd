/*
 * Opens a dialog to edit the lock name, prefilled with the name shown now.
 */
package app.lock.settings;

import android.view.View;

import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;

public final class EditNameClickListener implements View.OnClickListener {
    public final LockSettingsFragment fragment;

    public EditNameClickListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LockSettingsFragment fragment = this.fragment;
        DialogBuilder dialogBuilder = new DialogBuilder(fragment.getActivity());
        dialogBuilder.setTitleRes(R.string.edit_lock_name);
        String name = fragment.descriptionView.getText().toString();
        // The edit field is made visible before it gets the current name.
        dialogBuilder.editText.setVisibility(View.VISIBLE);
        dialogBuilder.editText.setText(name);
        dialogBuilder.setDefaultCancel();
        // Save goes to DescriptionClickListener, which checks the text and dismisses the dialog
        // itself; Cancel uses the builder's default.
        DescriptionClickListener listener = new DescriptionClickListener(fragment, dialogBuilder);
        dialogBuilder.setButton(dialogBuilder.primaryButton, R.string.save, listener, false);
        dialogBuilder.show();
    }
}
