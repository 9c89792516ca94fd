/*
 * Error callback for DepartmentDataLoader.loadPersonsData that logs a fixed error message through
 * Timber each time it is called.
 */
package app.alarm;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class AlarmDepartmentErrorLogger implements Consumer {

  public static final AlarmDepartmentErrorLogger INSTANCE = new AlarmDepartmentErrorLogger();

  @Override public final void accept(Object throwable) {
    Timber.e("Could not perform loadAlarmDepartmentData", new Object[0]);
  }

}
