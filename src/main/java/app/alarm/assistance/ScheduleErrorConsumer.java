package app.alarm.assistance;

import io.reactivex.functions.Consumer;
import p.a.a.d_4;

public final class ScheduleErrorConsumer implements Consumer {
    public static final ScheduleErrorConsumer INSTANCE = new ScheduleErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // Schedule failures reach only d_4.d. Nothing is shown to the user.
        d_4.d("Failed to get schedule", new Object[]{(Throwable) obj});
    }
}
