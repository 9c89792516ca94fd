/*
 * Shared error consumer that casts its argument to Throwable, which throws for anything else, and
 * then drops it.
 */
package app.session;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorHandler implements Consumer {

    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final void accept(Object p0) {

        Throwable it = (Throwable) p0;

        // errors are ignored
    }
}
