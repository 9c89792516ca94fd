/*
 * Logs an error naming the captured token when token registration fails; the Throwable is received
 * but left out of the log call.
 */
package app.connection;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class TokenRegisterErrorLogger implements Consumer {

    public final String token;

    public TokenRegisterErrorLogger(String str) {
        this.token = str;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.token;
        Throwable error = (Throwable) obj;
        Object[] args = {str};
        Timber.e("Failed registering token: %s", args);
    }
}
