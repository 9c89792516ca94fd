package app.telemetry;

import io.realm.log.RealmLogger;

public class RealmTimberLogger implements RealmLogger {

    /**
     * Hands each Realm log entry, with its level and throwable, to Timber.tag(tag).
     */
    @Override
    public void log(int level, String tag, Throwable throwable, String message) {
        timber.log.Timber.tag(tag).log(level, throwable, message);
    }
}
