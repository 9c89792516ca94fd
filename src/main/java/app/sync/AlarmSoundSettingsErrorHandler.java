/*
 * Error callback that discards the Throwable and logs only the personnel id, read from the
 * actions' session when the error arrives rather than when the handler was built.
 */
package app.sync;

/**
 * Logs failures to load alarm sound settings.
 */
public final class AlarmSoundSettingsErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final AlarmAndPresenceActions actions;

    public AlarmSoundSettingsErrorHandler(AlarmAndPresenceActions actions) {
        this.actions = actions;
    }

    @Override public void accept(Throwable throwable) {
        timber.log.Timber.e("Failed to load alarm sound settings: " + actions.session.getPersonnelId(), new Object[0]);
    }
}
