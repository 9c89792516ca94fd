/*
 * Shared Rx error consumer, reached through INSTANCE, that casts the value to Throwable and drops
 * it, so errors have no effect.
 */
package app.ui.visit;

public final class ThrowableIgnoreConsumer implements io.reactivex.functions.Consumer {
    public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer();

    public ThrowableIgnoreConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
