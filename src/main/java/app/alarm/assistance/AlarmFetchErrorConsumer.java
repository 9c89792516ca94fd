package app.alarm.assistance;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class AlarmFetchErrorConsumer implements Consumer {
    public static final AlarmFetchErrorConsumer INSTANCE = new AlarmFetchErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // Fetch failures reach only Timber.e, with the throwable as the single argument.
        Timber.e("Failed to get alarm", new Object[]{(Throwable) obj});
    }
}
