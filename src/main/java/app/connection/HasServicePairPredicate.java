/*
 * Tests whether a Pair's first element is a HasService, so a following cast to HasService on a
 * passing Pair cannot fail.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import io.reactivex.functions.Predicate;

public final class HasServicePairPredicate implements Predicate {
    public static final HasServicePairPredicate INSTANCE = new HasServicePairPredicate();

    @Override
    public boolean test(Object obj) {
        return ((Pair) obj).first instanceof HasService;
    }
}
