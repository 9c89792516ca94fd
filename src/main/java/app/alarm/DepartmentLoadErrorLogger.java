package app.alarm;

public final class DepartmentLoadErrorLogger implements f.a.y.d_2 {

  public static final DepartmentLoadErrorLogger INSTANCE = new DepartmentLoadErrorLogger();

  /**
   * Logs the loadDepartmentData failure together with the error object.
   */
  @Override public final void a(Object throwable) {
    Object[] objectArray = {throwable};
    p.a.a.d_4.d("Could not perform loadDepartmentData", objectArray);
  }

}
