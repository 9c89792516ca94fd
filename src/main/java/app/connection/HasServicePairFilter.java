package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import f.a.y.h_2;

public final class HasServicePairFilter implements h_2 {
    public static final HasServicePairFilter INSTANCE = new HasServicePairFilter();

    /**
     * Only the first element is tested; the second is never read.
     */
    @Override
    public boolean c(Object obj) {
        return ((Pair) obj).first instanceof HasService;
    }
}
