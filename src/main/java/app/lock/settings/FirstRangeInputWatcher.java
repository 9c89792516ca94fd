/*
 * Parses fromTimeEdit after each edit, accepts only whole numbers from 0 to 24 inclusive, stores
 * an accepted value with setLevel and sends the settings to presenter2.
 */
package app.lock.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import se.dravavia.accentsmart.R;

/**
 * Validates (0-24) and registers the value of the start time field.
 */

public class FirstRangeInputWatcher implements TextWatcher {

    public final LockSettingsFragment owner;

    public FirstRangeInputWatcher(LockSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The edited text only gates the check, since the value is read from fromTimeEdit; an
        // empty field does nothing and shows no error.
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                int from = Integer.parseInt(owner.fromTimeEdit.getText().toString());
                // Example: "24" is stored, while "25" or "-1" shows number_format_error and leaves
                // settings unchanged; "abc" reaches the same error through the catch.
                if (from < 0 || from > 24) {
                    owner.showErrorRes(R.string.number_format_error);
                } else {
                    owner.lockSettings.setLevel(Integer.parseInt(owner
                            .fromTimeEdit.getText().toString()));
                    owner.presenter2.updateSettings(owner.lockSettings);
                }
            } catch (NumberFormatException e) {
                owner.showErrorRes(R.string.number_format_error);
            }
        }
    }

}
