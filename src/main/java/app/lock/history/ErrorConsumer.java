/*
 * A shared singleton error handler for RxJava streams that logs each error through Timber, casting
 * its argument to Throwable.
 */
package app.lock.history;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorConsumer implements Consumer {
  public static final ErrorConsumer INSTANCE = new ErrorConsumer();

  private ErrorConsumer() {
  }

  public final void accept(Object error) {
    Timber.e((Throwable) error);
  }
}
