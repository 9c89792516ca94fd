package app.connection;

import f.a.y.d_2;

public final class NoOpSuccessConsumer implements d_2 {
    public static final NoOpSuccessConsumer INSTANCE = new NoOpSuccessConsumer();

    /**
     * Any value passed in, null included, is discarded without effect.
     */
    @Override
    public void a(Object obj) {
    }
}
