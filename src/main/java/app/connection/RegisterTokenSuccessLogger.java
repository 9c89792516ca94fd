/*
 * Logs the captured token at debug level once token registration returns a ResponseBody; the body
 * only acts as the trigger and is not inspected.
 */
package app.connection;

import okhttp3.ResponseBody;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class RegisterTokenSuccessLogger implements Consumer {

    public final String token;

    public RegisterTokenSuccessLogger(String str) {
        this.token = str;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.token;
        ResponseBody responseBody = (ResponseBody) obj;
        Object[] args = {str};
        Timber.d("Registered token: %s", args);
    }
}
