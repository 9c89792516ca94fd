/*
 * Shared Consumer that does nothing with the value it receives.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public void accept(Object obj) {
    }
}
