package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

import f.a.y.h_2;

public final class ConnectedStatePredicate implements h_2 {
    public static final ConnectedStatePredicate INSTANCE = new ConnectedStatePredicate();

    @Override
    public boolean c(Object obj) {
        // Only CONNECTED passes; every other ConnectionToRemoteState value, and null, gives false.
        return ((ConnectionState) obj).getConnectionToRemoteState() == Connection.ConnectionToRemoteState.CONNECTED;
    }
}
