// Stand-in for Play services' LocationSettingsStates (com.google.android.gms:play-services-location);
// the served package needs Google Play services to answer.
package com.google.android.gms.location;

/**
 * Which of the device's location providers are on.
 */
public final class LocationSettingsStates {

    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }
}
