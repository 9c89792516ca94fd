/*
 * A shared Consumer for errors or values alike; accept leaves everything unchanged.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public void accept(Object obj) {
    }
}
