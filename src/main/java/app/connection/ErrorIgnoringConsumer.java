package app.connection;

import f.a.y.d_2;

public final class ErrorIgnoringConsumer implements d_2 {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    /**
     * Ignores whatever it receives; there is no state to update.
     */
    @Override
    public void a(Object obj) {
    }
}
