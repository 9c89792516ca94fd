package app.connection;

import f.a.y.d_2;

public final class NoOpErrorConsumer implements d_2 {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    /**
     * Takes any value, null included, and leaves everything unchanged.
     */
    @Override
    public void a(Object obj) {
    }
}
