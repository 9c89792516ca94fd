package app.alarm.assistance;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class SendBackErrorConsumer implements Consumer {
    public static final SendBackErrorConsumer INSTANCE = new SendBackErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // Send-back failures reach only Timber.e. The view is left unchanged.
        Timber.e((Throwable) obj, "Failed send back alarm: ", new Object[0]);
    }
}
