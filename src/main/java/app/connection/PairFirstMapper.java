/*
 * Returns a Pair's first element unchanged and uncast, so a value of any type passes through.
 */
package app.connection;

import android.util.Pair;

import io.reactivex.functions.Function;

public final class PairFirstMapper implements Function {
    public static final PairFirstMapper INSTANCE = new PairFirstMapper();

    @Override
    public Object apply(Object obj) {
        return ((Pair) obj).first;
    }
}
