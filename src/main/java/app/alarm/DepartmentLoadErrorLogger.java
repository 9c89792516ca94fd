/*
 * Error callback for DepartmentDataLoader.loadDepartmentData that logs the received throwable with
 * a fixed message through Timber, while the error flows on downstream.
 */
package app.alarm;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class DepartmentLoadErrorLogger implements Consumer {

  public static final DepartmentLoadErrorLogger INSTANCE = new DepartmentLoadErrorLogger();

  @Override public final void accept(Object throwable) {
    Object[] objectArray = {throwable};
    Timber.e((Throwable) throwable, "Could not perform loadDepartmentData");
  }

}
