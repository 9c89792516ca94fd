package app.sync;

/**
 * Logs success together with the alarm flag. The result object is ignored.
 */
public final class SaveAlarmSignalSuccessHandler implements f.a.y.d_2 {
    public final boolean alarmFlag;

    public SaveAlarmSignalSuccessHandler(final boolean alarmFlag) {
        this.alarmFlag = alarmFlag;
    }

    @Override
    public final void a(final Object o) {
        p.a.a.d_4.a("Saved alarm signal: " + this.alarmFlag, new Object[0]);
    }
}
