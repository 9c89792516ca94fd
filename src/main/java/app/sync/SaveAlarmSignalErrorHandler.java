/*
 * An RxJava error consumer that logs a failed alarm-signal save together with the flag value. The
 * Throwable it receives is not logged.
 */
package app.sync;

public final class SaveAlarmSignalErrorHandler implements io.reactivex.functions.Consumer {
    public final boolean alarmFlag;

    public SaveAlarmSignalErrorHandler(final boolean alarmFlag) {
        this.alarmFlag = alarmFlag;
    }

    @Override
    public final void accept(final Object o) {
        timber.log.Timber.e("Failed to save alarm signal: " + this.alarmFlag, new Object[0]);
    }
}
