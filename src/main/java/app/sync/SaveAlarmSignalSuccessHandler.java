/*
 * An RxJava consumer that logs a successful alarm-signal save at debug level together with the
 * flag value. The emitted item is ignored.
 */
package app.sync;

public final class SaveAlarmSignalSuccessHandler implements io.reactivex.functions.Consumer {
    public final boolean alarmFlag;

    public SaveAlarmSignalSuccessHandler(final boolean alarmFlag) {
        this.alarmFlag = alarmFlag;
    }

    @Override
    public final void accept(final Object o) {
        timber.log.Timber.d("Saved alarm signal: " + this.alarmFlag, new Object[0]);
    }
}
