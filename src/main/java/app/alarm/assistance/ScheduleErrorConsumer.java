package app.alarm.assistance;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ScheduleErrorConsumer implements Consumer {
    public static final ScheduleErrorConsumer INSTANCE = new ScheduleErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // Schedule failures reach only Timber.e. Nothing is shown to the user.
        Timber.e((Throwable) obj, "Failed to get schedule", new Object[0]);
    }
}
