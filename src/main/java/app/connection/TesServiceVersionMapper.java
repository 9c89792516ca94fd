package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import f.a.y.g_2;

public final class TesServiceVersionMapper implements g_2 {
    public static final TesServiceVersionMapper INSTANCE = new TesServiceVersionMapper();

    /**
     * The first element must be HasService; the version is returned unchanged and the second is
     * ignored.
     */
    @Override
    public Object apply(Object obj) {
        return ((HasService) ((Pair) obj).first).getTesService().getDm80ApiVersion();
    }
}
