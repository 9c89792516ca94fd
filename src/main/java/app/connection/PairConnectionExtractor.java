/*
 * Extracts the Connection stored as first in a Pair; a different first type fails with
 * ClassCastException, and the second element is dropped.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Function;

public final class PairConnectionExtractor implements Function {
    public static final PairConnectionExtractor INSTANCE = new PairConnectionExtractor();

    @Override
    public Object apply(Object obj) {
        return (Connection) ((Pair) obj).first;
    }
}
