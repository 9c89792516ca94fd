/*
 * Shared error consumer for PingResponseListener that logs each Throwable at error level with a
 * fixed message naming the schedule ping listener setup.
 */
package app.session;

import io.reactivex.functions.Consumer;

public final class ScheduleErrorLogger implements Consumer {

    public static final ScheduleErrorLogger INSTANCE = new ScheduleErrorLogger();

    @Override
    public final void accept(Object p0) {

        Throwable it = (Throwable) p0;
        timber.log.Timber.e(it, "LoginManager.<init>#setSchedulePingListener", new Object[0]);
    }
}
