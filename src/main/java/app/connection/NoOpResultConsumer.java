/*
 * Single shared Consumer whose accept has an empty body, so values are dropped.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class NoOpResultConsumer implements Consumer {
    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    @Override
    public void accept(Object obj) {
    }
}
