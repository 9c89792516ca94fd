/*
 * Parses holdTimeEdit after each edit and, when the text is a valid int, stores it with
 * setMountDelay and sends the settings to presenter2.
 */
package app.lock.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Used to register the mount delay.
 */

public class IntegerInputWatcher implements TextWatcher {

    public final LockSettingsFragment owner;

    public IntegerInputWatcher(LockSettingsFragment owner) {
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
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                // No range check applies, so "-5" or "0" is stored as is, while "99999999999"
                // overflows int and lands in the catch below.
                owner.lockSettings.setMountDelay(
                        Integer.parseInt(owner.holdTimeEdit.getText().toString()));
                owner.presenter2.updateSettings(owner.lockSettings);
            } catch (NumberFormatException e) {
                // Input that is not a valid int keeps the last mount delay.
            }
        }
    }

}
