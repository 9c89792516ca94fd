/*
 * Maps a RealmResults of messages to true when it holds at least one entry; zero entries give
 * false.
 */
package app.alarm;

import io.reactivex.functions.Function;

public final class HasMessagesMapper implements Function {

  public static final HasMessagesMapper INSTANCE = new HasMessagesMapper();

  @Override public final Object apply(Object messages) {

      return ((io.realm.RealmResults)messages).size() > 0;
  }

}
