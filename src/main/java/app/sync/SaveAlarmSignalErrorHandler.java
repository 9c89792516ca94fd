package app.sync;

/**
 * Logs the failure together with the alarm flag. The error object itself is ignored.
 */
public final class SaveAlarmSignalErrorHandler implements f.a.y.d_2 {
    public final boolean alarmFlag;

    public SaveAlarmSignalErrorHandler(final boolean alarmFlag) {
        this.alarmFlag = alarmFlag;
    }

    @Override
    public final void a(final Object o) {
        p.a.a.d_4.d("Failed to save alarm signal: " + this.alarmFlag, new Object[0]);
    }
}
