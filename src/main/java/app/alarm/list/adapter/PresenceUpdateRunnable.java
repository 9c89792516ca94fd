/*
 * Stops a presence through the presenter held by the callback when run. The presence and both
 * strings are fixed at construction and passed to stopPresence unchanged.
 */
package app.alarm.list.adapter;

import se.dravavia.tesapp.data.models.Presence;

public final class PresenceUpdateRunnable implements Runnable {
    public final PresenceResultCallback callback;
    public final Presence presence;
    public final String firstValue;
    public final String secondValue;

    public PresenceUpdateRunnable(PresenceResultCallback presenceResultCallback, Presence presence, String firstValue, String secondValue) {
        this.callback = presenceResultCallback;
        this.presence = presence;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        this.callback.presenter.stopPresence(this.presence, this.firstValue, this.secondValue);
    }
}
