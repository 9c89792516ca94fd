/*
 * Save button of the lock name dialog that EditNameClickListener builds. It checks the typed name,
 * then saves it and shows it.
 */
package app.lock.settings;

import android.text.TextUtils;
import android.view.View;

import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;

public final class DescriptionClickListener implements View.OnClickListener {
    public final LockSettingsFragment fragment;
    public final DialogBuilder builder;

    public DescriptionClickListener(LockSettingsFragment fragment, DialogBuilder builder) {
        this.fragment = fragment;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        LockSettingsFragment fragment = this.fragment;
        DialogBuilder builder = this.builder;
        String description = builder.editText.getText().toString();
        // An empty or null name shows an error and keeps the dialog open, so nothing is saved.
        if (TextUtils.isEmpty(description)) {
            fragment.showErrorRes(R.string.lock_description_empty);
        } else {
            // The dialog closes first; then the presenter saves the name and the fragment's label
            // shows it.
            builder.dialog.dismiss();
            fragment.presenter2.saveDescription(description);
            fragment.descriptionView.setText(description);
        }
    }
}
