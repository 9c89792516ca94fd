/*
 * RxJava predicate that logs any error as a "Failed updating notes" warning through Timber and
 * then answers true for every throwable. It keeps no state, so INSTANCE is shared.
 */
package app.alarm;

import io.reactivex.functions.Predicate;
import timber.log.Timber;

public final class NotesUpdateErrorHandler implements Predicate<Throwable> {
  public static final NotesUpdateErrorHandler INSTANCE = new NotesUpdateErrorHandler();

  @Override public final boolean test(Throwable throwable) {
    Timber.w(throwable, "Failed updating notes", new Object[0]);
    return true;
  }
}
