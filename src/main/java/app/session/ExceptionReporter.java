/*
 * Shared error consumer that logs each Throwable through Timber.wtf; any other argument makes the
 * cast throw.
 */
package app.session;

import io.reactivex.functions.Consumer;

public final class ExceptionReporter implements Consumer {

    public static final ExceptionReporter INSTANCE = new ExceptionReporter();

    @Override
    public final void accept(Object p0) {

        Throwable it = (Throwable) p0;

        timber.log.Timber.wtf(it);
    }
}
