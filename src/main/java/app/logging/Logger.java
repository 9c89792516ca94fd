package app.logging;

import timber.log.Timber;

/**
 * The logger of the background network tasks: its calls go to Timber's planted trees.
 */
public final class Logger {

    public static final Logger DEFAULT = new Logger();

    private Logger() {
    }

    public void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public void logWarning(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public void logError(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public void logException(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
