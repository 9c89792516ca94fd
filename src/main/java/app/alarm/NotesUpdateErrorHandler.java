package app.alarm;

import f.a.y.h_2;
import p.a.a;

public final class NotesUpdateErrorHandler implements h_2<Throwable> {
  public static final NotesUpdateErrorHandler INSTANCE = new NotesUpdateErrorHandler();

  /**
   * Logs the failure and always returns true, whatever throwable is passed.
   */
  @Override public final boolean c(Throwable throwable) {
    a.d_4.q(throwable, "Failed updating notes", new Object[0]);
    return true;
  }
}
