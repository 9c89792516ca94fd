/*
 * Maps the checked button of the unlock direction group to a mount type on the fragment's
 * lockSettings and sends the updated settings to presenter2.
 */
package app.lock.settings;

import android.widget.RadioGroup;

import app.device.lock.DeviceControl;
import se.dravavia.accentsmart.R;

/**
 * Used to register which way the lock door is mounted.
 */

public final class DirectionChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final LockSettingsFragment owner;

    public DirectionChangeListener(LockSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The id is read from the group again rather than from checkedId; an id matching neither
        // button leaves the mount type unchanged, yet updateSettings still runs below.
        switch (owner.unlockDirectionGroup.getCheckedRadioButtonId()) {
            case R.id.clockwise:
                // Rotate clockwise
                owner.lockSettings.setMountType(DeviceControl
                        .MountType.CLOCKWISE);
                break;
            case R.id.counterclockwise:
                // Rotate counter-clockwise
                owner.lockSettings.setMountType(DeviceControl
                        .MountType.COUNTERCLOCKWISE);
                break;
        }

        owner.presenter2.updateSettings(owner.lockSettings);
    }

}
