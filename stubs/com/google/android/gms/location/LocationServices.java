// Stand-in for Play services' LocationServices (com.google.android.gms:play-services-location); the
// served package's clients talk to Google Play services, which is not on this device.
package com.google.android.gms.location;

import android.app.Activity;

/**
 * Entry point to the location APIs.
 */
public class LocationServices {

    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
