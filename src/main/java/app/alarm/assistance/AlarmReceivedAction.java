package app.alarm.assistance;

import io.reactivex.functions.Action;
import timber.log.Timber;

public final class AlarmReceivedAction implements Action {
    /**
     * Stateless, so one shared INSTANCE is reused. Its only effect is the Timber.i call.
     */
    public static final AlarmReceivedAction INSTANCE = new AlarmReceivedAction();

    @Override
    public final void run() {
        Timber.i("Assistance alarm was received by the server", new Object[0]);
    }
}
