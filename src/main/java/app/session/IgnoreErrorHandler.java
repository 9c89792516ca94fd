package app.session;

import f.a.y.d_2;

/**
 * Used where failures need no handling. The cast still throws for an argument that is not a
 * Throwable.
 */
public final class IgnoreErrorHandler implements d_2 {

    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final void a(Object p0) {

        Throwable it = (Throwable) p0;

        // errors are ignored
    }
}
