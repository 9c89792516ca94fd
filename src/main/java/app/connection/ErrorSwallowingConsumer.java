package app.connection;

import f.a.y.d_2;

public final class ErrorSwallowingConsumer implements d_2 {
    public static final ErrorSwallowingConsumer INSTANCE = new ErrorSwallowingConsumer();

    /**
     * Accepts any value, null included, and does nothing with it.
     */
    @Override
    public void a(Object obj) {
    }
}
