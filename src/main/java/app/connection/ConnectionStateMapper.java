/*
 * Wraps a Connection's state, read when apply runs, in an Observable that emits that one value and
 * then completes.
 */
package app.connection;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Function;

public final class ConnectionStateMapper implements Function {
    public static final ConnectionStateMapper INSTANCE = new ConnectionStateMapper();

    @Override
    public Object apply(Object obj) {
        return Observable.just(((Connection) obj).getConnectionState());
    }
}
