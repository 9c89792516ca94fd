/*
 * Parses toTimeEdit after each edit, accepts whole numbers from 0 to 24 inclusive, stores an
 * accepted value with setDelay and sends the settings to presenter2; out-of-range or unparsable
 * text shows number_format_error.
 */
package app.lock.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import se.dravavia.accentsmart.R;

/**
 * Used to register the second range.
 */

public class SecondRangeInputWatcher implements TextWatcher {

    public final LockSettingsFragment owner;

    public SecondRangeInputWatcher(LockSettingsFragment owner) {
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
        // An empty field is skipped without an error; the value itself comes from toTimeEdit, not
        // from the edited text.
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                int to = Integer.parseInt(owner.toTimeEdit.getText().toString());
                // Example: "0" and "24" pass, while "30" fails and leaves the delay unchanged.
                if (to < 0 || to > 24) {
                    owner.showErrorRes(R.string.number_format_error);
                } else {
                    owner.lockSettings.setDelay(Integer.parseInt(owner
                            .toTimeEdit.getText().toString()));
                    owner.presenter2.updateSettings(owner.lockSettings);
                }
            } catch (NumberFormatException e) {
                owner.showErrorRes(R.string.number_format_error);
            }
        }
    }

}
