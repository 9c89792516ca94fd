package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;

import f.a.y.h_2;

public final class ConnectionWithServiceStatePredicate implements h_2 {
    public static final ConnectionWithServiceStatePredicate INSTANCE = new ConnectionWithServiceStatePredicate();

    @Override
    public boolean c(Object obj) {
        // Tests the Connection's current state; any ConnectionWithServiceState subtype passes, and
        // a null state gives false.
        return ((Connection) obj).getConnectionState() instanceof ConnectionWithServiceState;
    }
}
