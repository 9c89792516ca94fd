/*
 * Stand-in for Realm Java (io.realm.log.RealmLog): in-memory, no native library.
 */
package io.realm.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The loggers Realm writes to, and the lowest level that reaches them.
 */
public final class RealmLog {
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    private static final String TAG = "REALM_JAVA";
    private static final List<RealmLogger> LOGGERS = new CopyOnWriteArrayList<>();
    private static volatile int level = INFO;

    private RealmLog() {
    }

    public static void add(RealmLogger logger) {
        LOGGERS.add(logger);
    }

    public static void clear() {
        LOGGERS.clear();
    }

    public static void setLevel(int logLevel) {
        level = logLevel;
    }

    public static void debug(String message, Object... args) {
        log(DEBUG, String.format(message, args));
    }

    private static void log(int logLevel, String message) {
        if (logLevel < level) {
            return;
        }
        for (RealmLogger logger : LOGGERS) {
            logger.log(logLevel, TAG, null, message);
        }
    }
}
