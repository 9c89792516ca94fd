/*
 * Permission callback for LockActivity that asks for fine location access and passes a string that
 * explains why locks need it.
 */
package app.ui.listeners;

import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LockActivity;
import se.dravavia.tesapp.activities.delegates.AlreadyRequestingPermissionException;

public final class LocationPermissionCallback implements PermissionCallback {
    public final LockActivity activity;

    public LocationPermissionCallback(LockActivity lockActivity) {
        this.activity = lockActivity;
    }

    @Override
    public final void run() {
        LockActivity lockActivity = this.activity;
        // A request already in progress raises AlreadyRequestingPermissionException. It is logged
        // as a warning and dropped, so repeated triggers neither stack prompts nor crash the
        // activity.
        try {
            PermissionDelegate.requestPermission(lockActivity, R.string.locks_need_location_permission, "android.permission.ACCESS_FINE_LOCATION");
        } catch (AlreadyRequestingPermissionException e) {
            Object[] args = new Object[0];
            timber.log.Timber.w("Already requesting location permission", args);
        }
    }
}
