/*
 * Maps a switch to the lock's audio volume: checked sets HIGH and unchecked sets OFF.
 */
package app.lock.settings;

import android.widget.CompoundButton;

import app.device.lock.DeviceControl;

public final class AccessLevelSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final LockSettingsFragment fragment;

    public AccessLevelSwitchListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LockSettingsFragment fragment = this.fragment;
        if (isChecked) {
            fragment.lockSettings.setAudioVolume(DeviceControl.AudioVolume.HIGH);
        } else {
            fragment.lockSettings.setAudioVolume(DeviceControl.AudioVolume.OFF);
        }
        // Runs after either branch, so the presenter always gets the settings with the new volume.
        fragment.presenter2.onConnectionStateChanged(fragment.lockSettings);
    }
}
