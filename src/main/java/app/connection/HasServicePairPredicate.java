package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import f.a.y.h_2;

public final class HasServicePairPredicate implements h_2 {
    public static final HasServicePairPredicate INSTANCE = new HasServicePairPredicate();

    /**
     * Checks only the Pair's first element; a null first gives false.
     */
    @Override
    public boolean c(Object obj) {
        return ((Pair) obj).first instanceof HasService;
    }
}
