package app.connection;

import android.util.Pair;

import f.a.x.b_2;

import f.a.y.d_2;

public final class ReplyCloseConsumer implements d_2 {
    public static final ReplyCloseConsumer INSTANCE = new ReplyCloseConsumer();

    /**
     * Calls b() on the Pair's second element; the first is ignored.
     */
    @Override
    public void a(Object obj) {
        ((b_2) ((Pair) obj).second).b();
    }
}
