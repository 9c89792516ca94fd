/*
 * Maps a Pair to its first element, cast to Connection, leaving the second element unused by this
 * step.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Function;

public final class PairConnectionMapper implements Function {
    public static final PairConnectionMapper INSTANCE = new PairConnectionMapper();

    @Override
    public Object apply(Object obj) {
        return (Connection) ((Pair) obj).first;
    }
}
