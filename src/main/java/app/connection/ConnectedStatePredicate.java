/*
 * Filters connection states, passing only those whose link to the remote end reports CONNECTED;
 * one shared INSTANCE serves every caller.
 */
package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

import io.reactivex.functions.Predicate;

public final class ConnectedStatePredicate implements Predicate {
    public static final ConnectedStatePredicate INSTANCE = new ConnectedStatePredicate();

    @Override
    public boolean test(Object obj) {
        return ((ConnectionState) obj).getConnectionToRemoteState() == Connection.ConnectionToRemoteState.CONNECTED;
    }
}
