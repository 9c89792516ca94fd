/*
 * Shared Consumer whose accept ignores its argument entirely, leaving no trace of it.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class UnusedErrorConsumer implements Consumer {
    public static final UnusedErrorConsumer INSTANCE = new UnusedErrorConsumer();

    @Override
    public void accept(Object obj) {
    }
}
