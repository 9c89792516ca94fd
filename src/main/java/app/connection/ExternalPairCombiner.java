/*
 * Asks a service-backed state whether it is external and pairs the answer with a Connection. The
 * input Pair holds the HasService state first and the Connection second, and the output emits
 * Pair(answer, connection).
 */
package app.connection;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.Objects;

import se.dravavia.tesapp.tesrest.model.actiondata.connection.IsExternalReceivedData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import io.reactivex.functions.Function;

public final class ExternalPairCombiner implements Function {
    public static final ExternalPairCombiner INSTANCE = new ExternalPairCombiner();

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Observable isExternal = ((HasService) pair.first).getTesService().isExternal();
        Observable connection = Observable.just((Connection) pair.second);
        BiFunction combiner = (BiFunction<IsExternalReceivedData, Connection, Pair>) Pair::new;
        Objects.requireNonNull(isExternal);
        // Because the connection stream has exactly one item, zip emits at most one Pair; an empty
        // isExternal stream yields none.
        return Observable.zip(isExternal, connection, combiner);
    }
}
