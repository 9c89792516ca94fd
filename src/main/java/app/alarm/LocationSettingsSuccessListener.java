package app.alarm;

import java.util.Objects;

public final class LocationSettingsSuccessListener implements d.e.a.c.k.e_2 {
    public final LocationSettingsRequester owner;

    @Override
    public final void onSuccess(Object result) {
        LocationSettingsRequester owner = this.owner;
        d.e.a.c.h.c_2 response = (d.e.a.c.h.c_2) result;
        Objects.requireNonNull(owner);
        boolean usable = true;
        d.e.a.c.h.e_2 states = ((d.e.a.c.h.d_2) response.a).f;
        // Usable when either flag is set, and only then is request 199 reported as true. Otherwise
        // nothing is reported and the callback stays pending.
        if (!states.h && !states.i) {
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
