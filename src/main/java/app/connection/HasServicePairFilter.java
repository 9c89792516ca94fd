/*
 * Keeps a Pair only when its first element implements HasService; a null first element fails the
 * instanceof test and is filtered out.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import io.reactivex.functions.Predicate;

public final class HasServicePairFilter implements Predicate {
    public static final HasServicePairFilter INSTANCE = new HasServicePairFilter();

    @Override
    public boolean test(Object obj) {
        return ((Pair) obj).first instanceof HasService;
    }
}
