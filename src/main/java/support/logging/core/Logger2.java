package support.logging.core;

import timber.log.Timber;

/**
 * Static logging calls, passed on to Timber's planted trees. Messages are format strings with
 * their arguments.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void verbose(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    /**
     * Logs an error with the throwable that caused it.
     */
    public static void t(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
