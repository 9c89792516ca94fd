/*
 * True only for a Pair whose first element is a HasService instance; the second element is never
 * examined, and null gives false.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import io.reactivex.functions.Predicate;

public final class HasServicePredicate implements Predicate {
    public static final HasServicePredicate INSTANCE = new HasServicePredicate();

    @Override
    public boolean test(Object obj) {
        return ((Pair) obj).first instanceof HasService;
    }
}
