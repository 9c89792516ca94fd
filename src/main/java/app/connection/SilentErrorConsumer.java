package app.connection;

import f.a.y.d_2;

public final class SilentErrorConsumer implements d_2 {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    /**
     * Every value passed in is dropped here with no side effect.
     */
    @Override
    public void a(Object obj) {
    }
}
