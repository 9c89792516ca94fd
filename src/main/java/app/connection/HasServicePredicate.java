package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import f.a.y.h_2;

public final class HasServicePredicate implements h_2 {
    public static final HasServicePredicate INSTANCE = new HasServicePredicate();

    /**
     * The test looks only at the Pair's first; null there gives false.
     */
    @Override
    public boolean c(Object obj) {
        return ((Pair) obj).first instanceof HasService;
    }
}
