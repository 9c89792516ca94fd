package app.telemetry;

import io.realm.log.RealmLogger;

public class RealmTimberLogger implements RealmLogger {

    /**
     * Hands each Realm log entry, with its level and throwable, to p.a.a.b(tag).
     */
    @Override
    public void log(int level, String tag, Throwable throwable, String message) {
        p.a.a.b(tag).l(level, throwable, message);
    }
}
