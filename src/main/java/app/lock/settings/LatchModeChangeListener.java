/*
 * Sets the lock type from the radio group and shows the hold time field only for latch types.
 */
package app.lock.settings;

import android.view.View;
import android.widget.RadioGroup;

import app.device.lock.DeviceControl;

import se.dravavia.accentsmart.R;

public final class LatchModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final LockSettingsFragment fragment;

    public LatchModeChangeListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId){
        LockSettingsFragment fragment = this.fragment;
        DeviceControl.LockType lockType;
        // Reads the checked id from lockTypeGroup, not from the checkedId argument.
        switch (fragment.lockTypeGroup.getCheckedRadioButtonId()) {
            case R.id.locknormal:
                // NORMAL, SECURE and SPRING hide the hold time field, while LATCH and LATCH_PLUS
                // show it.
                fragment.setHoldTimeVisibility(View.GONE);
                lockType = DeviceControl.LockType.NORMAL;
                fragment.lockSettings.setLockType(lockType);
                break;
            case R.id.locksecurity:
                fragment.setHoldTimeVisibility(View.GONE);
                lockType = DeviceControl.LockType.SECURE;
                fragment.lockSettings.setLockType(lockType);
                break;

            case R.id.locklatch:
                fragment.setHoldTimeVisibility(View.VISIBLE);
                lockType = DeviceControl.LockType.LATCH;
                fragment.lockSettings.setLockType(lockType);
                break;

            case R.id.locklatchplus:
                fragment.setHoldTimeVisibility(View.VISIBLE);
                lockType = DeviceControl.LockType.LATCH_PLUS;
                fragment.lockSettings.setLockType(lockType);
                break;

            case R.id.lockspring:
                fragment.setHoldTimeVisibility(View.GONE);
                lockType = DeviceControl.LockType.SPRING;
                fragment.lockSettings.setLockType(lockType);
                break;

        }
        // Runs for every change. An id that matches no case, such as a cleared group, leaves the
        // type unchanged but still notifies the presenter.
        fragment.presenter2.onConnectionStateChanged(fragment.lockSettings);
    }
}
