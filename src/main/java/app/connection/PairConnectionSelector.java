/*
 * Returns the Connection held in a Pair's first slot; a null first passes through the cast and
 * comes back as null.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Function;

public final class PairConnectionSelector implements Function {
    public static final PairConnectionSelector INSTANCE = new PairConnectionSelector();

    @Override
    public Object apply(Object obj) {
        return (Connection) ((Pair) obj).first;
    }
}
