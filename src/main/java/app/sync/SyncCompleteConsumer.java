package app.sync;

/**
 * Marks the session as synced each time it runs. The value it receives is ignored.
 */
public final class SyncCompleteConsumer implements f.a.y.d_2 {
    public final AlarmAndPresenceActions actions;

    public SyncCompleteConsumer(AlarmAndPresenceActions alarmAndPresenceActions) {
        this.actions = alarmAndPresenceActions;
    }

    @Override
    public final void a(Object obj) {
        AlarmAndPresenceActions alarmAndPresenceActions = this.actions;
        alarmAndPresenceActions.session.setSynced(true);
    }
}
