/*
 * Reads pair.first as a Connection; callers get the connection and lose whatever the Pair carried
 * in second.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Function;

public final class PairFirstConnectionMapper implements Function {
    public static final PairFirstConnectionMapper INSTANCE = new PairFirstConnectionMapper();

    @Override
    public Object apply(Object obj) {
        return (Connection) ((Pair) obj).first;
    }
}
