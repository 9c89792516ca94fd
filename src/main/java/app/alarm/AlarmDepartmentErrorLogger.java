package app.alarm;

public final class AlarmDepartmentErrorLogger implements f.a.y.d_2 {

  public static final AlarmDepartmentErrorLogger INSTANCE = new AlarmDepartmentErrorLogger();

  @Override public final void a(Object throwable) {
    // Logs a fixed message only. The error itself is not passed to the log.
    p.a.a.d_4.d("Could not perform loadAlarmDepartmentData", new Object[0]);
  }

}
