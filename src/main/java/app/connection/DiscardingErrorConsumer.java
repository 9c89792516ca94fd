/*
 * A shared Consumer whose accept does nothing, so any value handed to it is dropped.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class DiscardingErrorConsumer implements Consumer {
    public static final DiscardingErrorConsumer INSTANCE = new DiscardingErrorConsumer();

    @Override
    public void accept(Object obj) {
    }
}
