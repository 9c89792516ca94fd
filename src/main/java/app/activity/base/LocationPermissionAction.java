/*
 * Requests fine location permission through PermissionDelegate with the locks rationale string,
 * handing it a ConnectionRetryAction whose run opens host.keychainFragment as a dialog fragment.
 */
package app.activity.base;

import android.Manifest;

import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;

import se.dravavia.accentsmart.R;

public final class LocationPermissionAction implements PermissionCallback {
    private final AlarmController host;

    public LocationPermissionAction(AlarmController host) {
        this.host = host;
    }

    @Override
    public void run() {
        PermissionDelegate.requestPermissionElseDo(
                host,
                R.string.locks_need_location_permission,
                Manifest.permission.ACCESS_FINE_LOCATION,
                new ConnectionRetryAction(host));
    }
}
