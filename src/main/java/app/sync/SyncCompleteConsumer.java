/*
 * Marks the session as synced on each emission, ignoring the emitted value; it only ever sets the
 * flag to true.
 */
package app.sync;

public final class SyncCompleteConsumer implements io.reactivex.functions.Consumer {
    public final AlarmAndPresenceActions actions;

    public SyncCompleteConsumer(AlarmAndPresenceActions alarmAndPresenceActions) {
        this.actions = alarmAndPresenceActions;
    }

    @Override
    public final void accept(Object obj) {
        AlarmAndPresenceActions alarmAndPresenceActions = this.actions;
        alarmAndPresenceActions.session.setSynced(true);
    }
}
