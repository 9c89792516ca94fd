package app.connection;

import f.a.y.d_2;

public final class NoOpResultConsumer implements d_2 {
    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    /**
     * Receives any value and does nothing, holding no state.
     */
    @Override
    public void a(Object obj) {
    }
}
