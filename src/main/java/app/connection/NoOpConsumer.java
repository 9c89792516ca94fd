package app.connection;

import f.a.y.d_2;

public final class NoOpConsumer implements d_2 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    /**
     * Discards every value it receives, null included, and keeps no state.
     */
    @Override
    public void a(Object obj) {
    }
}
