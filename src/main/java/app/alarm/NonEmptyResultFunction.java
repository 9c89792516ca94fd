package app.alarm;

import io.reactivex.functions.Function;
import app.data.realm.w2;

public final class NonEmptyResultFunction implements Function<w2<?>, Boolean> {
  public static final NonEmptyResultFunction INSTANCE = new NonEmptyResultFunction();

  /**
   * Returns true when the result set holds at least one row and false when it is empty.
   */
  @Override public final Boolean apply(w2<?> results) {
    return results.size() > 0;
  }
}
