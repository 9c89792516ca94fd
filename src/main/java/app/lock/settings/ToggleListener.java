/*
 * Copies a switch's checked state into the fragment's lockSettings with setVibrationEnabled and
 * sends the settings to presenter2 on every change, checked or unchecked.
 */
package app.lock.settings;

import android.widget.CompoundButton;

/**
 * Applies the checked state to the lock settings.
 */

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final LockSettingsFragment owner;

    public ToggleListener(LockSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.lockSettings.setVibrationEnabled(isChecked);
        owner.presenter2.updateSettings(owner.lockSettings);
    }

}
