/*
 * Starts a fine location permission request on the host, using the request code given at
 * construction.
 */
package app.activity.base;

import android.Manifest;

import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;

import se.dravavia.tesapp.activities.delegates.AlreadyRequestingPermissionException;
import timber.log.Timber;

public final class LocationPermissionRequest implements PermissionCallback {
    private final AlarmController host;
    private final int requestCode;

    public LocationPermissionRequest(AlarmController host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        try {
            PermissionDelegate.requestPermissionsSimple(host, requestCode,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        } catch (AlreadyRequestingPermissionException ignored) {
            // A request already in progress makes the delegate throw; this is logged as a warning
            // and the new request is dropped, so repeated runs cause no second prompt.
            Timber.w("Already requesting location permission", new Object[0]);
        }
    }
}
