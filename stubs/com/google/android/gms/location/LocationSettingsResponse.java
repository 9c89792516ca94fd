// Stand-in for Play services' LocationSettingsResponse (com.google.android.gms:play-services-location);
// the served package needs Google Play services to answer.
package com.google.android.gms.location;

/**
 * The answer of a settings check that the settings satisfy.
 */
public class LocationSettingsResponse {

    private final LocationSettingsStates states;

    LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
