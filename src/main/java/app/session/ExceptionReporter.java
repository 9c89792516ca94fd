package app.session;

import f.a.y.d_2;

public final class ExceptionReporter implements d_2 {

    /**
     * Stateless, so one shared instance serves all callers. A non-Throwable argument fails the
     * cast.
     */
    public static final ExceptionReporter INSTANCE = new ExceptionReporter();

    @Override
    public final void a(Object p0) {

        Throwable it = (Throwable) p0;

        p.a.a.d_4.s(it);
    }
}
