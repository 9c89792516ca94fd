/*
 * Shared stateless completion action that writes a debug log line once logout finishes.
 */
package app.session;

import io.reactivex.functions.Action;

public final class LogoutLogger implements Action {

    public static final LogoutLogger INSTANCE = new LogoutLogger();

    @Override
    public final void run() {
        timber.log.Timber.d("logout completed", new Object[0]);
    }
}
