/*
 * Shared stateless consumer that logs each received Throwable at error level through Timber.
 */
package app.sync;

public final class ThrowableLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final ThrowableLogger instance = new ThrowableLogger();

    @Override
    public void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
