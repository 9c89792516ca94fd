package app.alarm.assistance;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class AlarmFetchErrorConsumer implements Consumer {
    public static final AlarmFetchErrorConsumer INSTANCE = new AlarmFetchErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // Fetch failures reach only Timber.e, with the throwable logged.
        Timber.e((Throwable) obj, "Failed to get alarm", new Object[0]);
    }
}
