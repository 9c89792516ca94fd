/*
 * RxJava function that maps a Realm result set to true when it holds at least one row and to false
 * when it is empty. INSTANCE is shared because the function keeps no state.
 */
package app.alarm;

import io.reactivex.functions.Function;
import io.realm.RealmResults;

public final class NonEmptyResultFunction implements Function<RealmResults<?>, Boolean> {
  public static final NonEmptyResultFunction INSTANCE = new NonEmptyResultFunction();

  @Override public final Boolean apply(RealmResults<?> results) {
    return results.size() > 0;
  }
}
