/*
 * Shared error Consumer that writes a fixed error-level log line; the Throwable's message and
 * stack trace are not logged.
 */
package app.connection;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class SchedulePingErrorLogger implements Consumer {
    public static final SchedulePingErrorLogger INSTANCE = new SchedulePingErrorLogger();

    @Override
    public void accept(Object obj) {
        Object[] args = new Object[0];
        Timber.e("Schecule Ping failed", args);
    }
}
