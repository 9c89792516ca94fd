package diag.log;

import timber.log.Timber;

/**
 * The root logger: its calls go to Timber's planted trees.
 */
public final class Logger {

    public static final Logger ROOT = new Logger();

    private Logger() {
    }

    public void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public void error(String message, Object... args) {
        Timber.e(message, args);
    }

    /**
     * Logs an error with the throwable that caused it.
     */
    public void error(String message, Throwable t) {
        Timber.e(t, message);
    }
}
