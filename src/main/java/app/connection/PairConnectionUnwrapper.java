/*
 * Unwraps a Pair to the Connection in its first position, with the cast checking the type at
 * runtime.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Function;

public final class PairConnectionUnwrapper implements Function {
    public static final PairConnectionUnwrapper INSTANCE = new PairConnectionUnwrapper();

    @Override
    public Object apply(Object obj) {
        return (Connection) ((Pair) obj).first;
    }
}
