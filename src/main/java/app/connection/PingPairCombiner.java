/*
 * Pings the service of a HasService state and pairs the reply with a Connection. The input Pair
 * carries the state first and the Connection second, and zip emits Pair(reply, connection).
 */
package app.connection;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.Objects;

import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import io.reactivex.functions.Function;

public final class PingPairCombiner implements Function {
    public static final PingPairCombiner INSTANCE = new PingPairCombiner();

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        // A first element that is not a HasService throws ClassCastException before any ping is
        // requested.
        Observable ping = ((HasService) pair.first).getTesService().ping();
        Observable connection = Observable.just((Connection) pair.second);
        BiFunction combiner = (BiFunction<CheckConnectionReceivedData, Connection, Pair>) Pair::new;
        Objects.requireNonNull(ping);
        return Observable.zip(ping, connection, combiner);
    }
}
