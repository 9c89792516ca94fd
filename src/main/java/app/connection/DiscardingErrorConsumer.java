package app.connection;

import f.a.y.d_2;

public final class DiscardingErrorConsumer implements d_2 {
    public static final DiscardingErrorConsumer INSTANCE = new DiscardingErrorConsumer();

    /**
     * Receives any value and ignores it; there is nothing to release.
     */
    @Override
    public void a(Object obj) {
    }
}
