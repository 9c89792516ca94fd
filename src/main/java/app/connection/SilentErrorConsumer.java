/*
 * One shared Consumer instance; accept has no body, so nothing is logged or rethrown.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override
    public void accept(Object obj) {
    }
}
