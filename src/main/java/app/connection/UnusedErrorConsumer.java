package app.connection;

import f.a.y.d_2;

public final class UnusedErrorConsumer implements d_2 {
    public static final UnusedErrorConsumer INSTANCE = new UnusedErrorConsumer();

    /**
     * Any value, null included, is accepted and nothing happens.
     */
    @Override
    public void a(Object obj) {
    }
}
