/*
 * Answers LocationSettingsRequester's pending callback with true when the settings check succeeds
 * and at least one location source is usable.
 */
package app.alarm;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public final class LocationSettingsSuccessListener implements OnSuccessListener {
    public final LocationSettingsRequester owner;

    @Override
    public final void onSuccess(Object result) {
        LocationSettingsRequester owner = this.owner;
        LocationSettingsResponse response = (LocationSettingsResponse) result;
        Objects.requireNonNull(owner);
        boolean usable = true;
        LocationSettingsStates states = response.getLocationSettingsStates();
        // Either source is enough: with GPS unusable but network usable, usable stays true. Only
        // when both are unusable does it become false, and then finishRequest is not called,
        // leaving the callback pending.
        if (!states.isGpsUsable() && !states.isNetworkLocationUsable()) {
            usable = false;
        }

        if (usable) {
            owner.finishRequest(199, true);
        }
    }

    public LocationSettingsSuccessListener(LocationSettingsRequester owner) {
        this.owner = owner;
    }
}
