/*
 * Empties the fragment's blacklist address field when the checkbox is checked; unchecking leaves
 * the text as it is.
 */
package app.lock.settings;

import android.widget.CompoundButton;

public final class ClearDescriptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LockSettingsFragment fragment;

    public ClearDescriptionCheckListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LockSettingsFragment fragment = this.fragment;
        if (isChecked) {
            fragment.blacklistAddressEdit.setText("");
        }
    }
}
