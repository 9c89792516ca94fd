/*
 * Shared Consumer that accepts any value and discards it without side effects.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public void accept(Object obj) {
    }
}
