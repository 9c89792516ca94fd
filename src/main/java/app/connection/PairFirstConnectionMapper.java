package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import f.a.y.g_2;

public final class PairFirstConnectionMapper implements g_2 {
    public static final PairFirstConnectionMapper INSTANCE = new PairFirstConnectionMapper();

    /**
     * Returns the Pair's first element cast to Connection; the second is ignored.
     */
    @Override
    public Object apply(Object obj) {
        return (Connection) ((Pair) obj).first;
    }
}
