/*
 * Stateless error consumer shared through INSTANCE. It reads LoginFragment.defaultRequestCode and
 * otherwise discards the error.
 */
package app.login;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        int mode = LoginFragment.defaultRequestCode;
    }
}
