package app.session;

import f.a.y.d_2;

public final class ScheduleErrorLogger implements d_2 {

    /**
     * Stateless, so one shared instance serves every subscription. A non-Throwable argument fails
     * the cast.
     */
    public static final ScheduleErrorLogger INSTANCE = new ScheduleErrorLogger();

    @Override
    public final void a(Object p0) {

        Throwable it = (Throwable) p0;
        p.a.a.d_4.f(it, "LoginManager.<init>#setSchedulePingListener", new Object[0]);
    }
}
