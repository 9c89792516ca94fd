/*
 * Maps a Pair whose first element is a HasService state to the DM80 API version reported by that
 * state's TesService.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import io.reactivex.functions.Function;

public final class TesServiceVersionMapper implements Function {
    public static final TesServiceVersionMapper INSTANCE = new TesServiceVersionMapper();

    @Override
    public Object apply(Object obj) {
        return ((HasService) ((Pair) obj).first).getTesService().getDm80ApiVersion();
    }
}
