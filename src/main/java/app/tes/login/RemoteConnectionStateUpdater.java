/*
 * Consumer of transport events, each a pair of remote link status and socket factory, that
 * advances the connection's state machine. It reads the connection's current state, asks the
 * shared state handler for the successor that fits both that state and the event, and stores that
 * successor on the connection. A state not named in the branch for the reported status, such as
 * one that already has transport when CONNECTED arrives, is left unchanged.
 */
package app.tes.login;

import android.util.Pair;

import io.reactivex.functions.Consumer;

import javax.net.ssl.SSLSocketFactory;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionStateHandler;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.DeadConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWaitingForTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWithTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWaitingForTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWithTransportConnectionState;

public final class RemoteConnectionStateUpdater implements Consumer<Pair<Connection.ConnectionToRemoteState, SSLSocketFactory>> {
    public final Connection connection;

    public RemoteConnectionStateUpdater(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void accept(Pair<Connection.ConnectionToRemoteState, SSLSocketFactory> pair) {
        final ConnectionState connectionState = connection.getConnectionState();
        // A dead connection moves through its own transition whatever the event says, so the pair
        // is ignored in that case.
        if (connectionState instanceof DeadConnectionState) {
            connection.setConnectionState(ConnectionStateHandler.INSTANCE.nextState((DeadConnectionState) connectionState));
        } else if (pair.first == Connection.ConnectionToRemoteState.CONNECTED) {
            // A CONNECTED event gives a waiting state its transport: the socket factory from the
            // pair goes into the transition, for both the logged-out and the logged-in waiting
            // states.
            if (connectionState instanceof LoggedOutWaitingForTransportConnectionState) {
                connection.setConnectionState(ConnectionStateHandler.INSTANCE.nextState((LoggedOutWaitingForTransportConnectionState) connectionState, pair.second, Connection.ConnectionToRemoteState.CONNECTED));
            } else if (connectionState instanceof LoggedInWaitingForTransportConnectionState) {
                connection.setConnectionState(ConnectionStateHandler.INSTANCE.nextState((LoggedInWaitingForTransportConnectionState) connectionState, pair.second, Connection.ConnectionToRemoteState.CONNECTED));
            }
        } else if (pair.first == Connection.ConnectionToRemoteState.UNCONNECTED) {
            // UNCONNECTED takes transport away from a state that has it, and the socket factory is
            // not used; a null or any other status changes nothing.
            if (connectionState instanceof LoggedOutWithTransportConnectionState) {
                connection.setConnectionState(ConnectionStateHandler.INSTANCE.nextState((LoggedOutWithTransportConnectionState) connectionState, Connection.ConnectionToRemoteState.UNCONNECTED));
            } else if (connectionState instanceof LoggedInWithTransportConnectionState) {
                connection.setConnectionState(ConnectionStateHandler.INSTANCE.nextState((LoggedInWithTransportConnectionState) connectionState, Connection.ConnectionToRemoteState.UNCONNECTED));
            }
        }
    }
}
