/*
 * A single shared Consumer instance whose accept ignores its argument and returns immediately.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class ErrorSwallowingConsumer implements Consumer {
    public static final ErrorSwallowingConsumer INSTANCE = new ErrorSwallowingConsumer();

    @Override
    public void accept(Object obj) {
    }
}
