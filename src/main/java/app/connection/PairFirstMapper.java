package app.connection;

import android.util.Pair;

import f.a.y.g_2;

public final class PairFirstMapper implements g_2 {
    public static final PairFirstMapper INSTANCE = new PairFirstMapper();

    /**
     * Returns the Pair's first element uncast; a null first stays null.
     */
    @Override
    public Object apply(Object obj) {
        return ((Pair) obj).first;
    }
}
