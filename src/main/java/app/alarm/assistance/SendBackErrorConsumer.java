package app.alarm.assistance;

import io.reactivex.functions.Consumer;
import p.a.a.d_4;

public final class SendBackErrorConsumer implements Consumer {
    public static final SendBackErrorConsumer INSTANCE = new SendBackErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // Send-back failures reach only d_4.f. The view is left unchanged.
        d_4.f((Throwable) obj, "Failed send back alarm: ", new Object[0]);
    }
}
