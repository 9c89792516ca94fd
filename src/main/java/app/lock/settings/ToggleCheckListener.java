/*
 * Turns the lock's sound on or off from a switch.
 */
package app.lock.settings;

import android.widget.CompoundButton;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LockSettingsFragment fragment;

    public ToggleCheckListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LockSettingsFragment fragment = this.fragment;
        fragment.lockSettings.setSoundEnabled(isChecked);
        // Sends the updated settings to the presenter after each toggle.
        fragment.presenter2.onConnectionStateChanged(fragment.lockSettings);
    }
}
