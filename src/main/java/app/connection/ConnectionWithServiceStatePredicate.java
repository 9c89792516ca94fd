/*
 * Passes a Connection only when its current state is a ConnectionWithServiceState; the state is
 * fetched on each test, so one connection can pass now and fail later.
 */
package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;

import io.reactivex.functions.Predicate;

public final class ConnectionWithServiceStatePredicate implements Predicate {
    public static final ConnectionWithServiceStatePredicate INSTANCE = new ConnectionWithServiceStatePredicate();

    @Override
    public boolean test(Object obj) {
        return ((Connection) obj).getConnectionState() instanceof ConnectionWithServiceState;
    }
}
