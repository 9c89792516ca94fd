package app.connection;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Function;

public final class ConnectionStateWrapper implements Function {
    public static final ConnectionStateWrapper INSTANCE = new ConnectionStateWrapper();

    /**
     * Reads the connection's state at call time and wraps it with Observable.just.
     */
    @Override
    public Object apply(Object obj) {
        return Observable.just(((Connection) obj).getConnectionState());
    }
}
