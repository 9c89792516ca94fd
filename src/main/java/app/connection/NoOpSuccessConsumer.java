/*
 * Shared Consumer with an empty accept; passing it as a callback ignores every value.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class NoOpSuccessConsumer implements Consumer {
    public static final NoOpSuccessConsumer INSTANCE = new NoOpSuccessConsumer();

    @Override
    public void accept(Object obj) {
    }
}
