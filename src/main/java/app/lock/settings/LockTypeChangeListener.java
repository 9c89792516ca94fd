/*
 * Sets what the lock's button does from the user action radio group.
 */
package app.lock.settings;

import android.widget.RadioGroup;

import app.device.lock.DeviceControl;

import se.dravavia.accentsmart.R;

public final class LockTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final LockSettingsFragment fragment;

    public LockTypeChangeListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LockSettingsFragment fragment = this.fragment;
        // Reads the checked id from userActionGroup, not from the checkedId argument.
        switch (fragment.userActionGroup.getCheckedRadioButtonId()) {
            case R.id.noaction:
                fragment.lockSettings.setButtonAction(DeviceControl.ButtonAction.DISABLED);
                break;
            case R.id.action_lock:
                fragment.lockSettings.setButtonAction(DeviceControl.ButtonAction.LOCK);
                break;
            case R.id.action_unlock:
                fragment.lockSettings.setButtonAction(DeviceControl.ButtonAction.UNLOCK);
                break;
            case R.id.action_toggle:
                fragment.lockSettings.setButtonAction(DeviceControl.ButtonAction.TOGGLE);
                break;
        }
        // Runs for every change. An id that matches no case leaves the action unchanged but still
        // notifies the presenter.
        fragment.presenter2.onConnectionStateChanged(fragment.lockSettings);
    }
}
