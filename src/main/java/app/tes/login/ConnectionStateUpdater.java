/*
 * Response consumer that, once a response body arrives, moves the connection to the next state
 * computed from the state captured at construction. The captured state's type chooses which
 * overload of the shared state handler runs; the connection's current state and the body's content
 * play no part.
 */
package app.tes.login;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionStateHandler;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport.LoggedInConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWithTransportConnectionState;

public final class ConnectionStateUpdater implements Consumer<ResponseBody>{
    public final Connection connection;
    public final ConnectionState state;

    public ConnectionStateUpdater(Connection connection, ConnectionState state) {
        this.connection = connection;
        this.state = state;
    }

    @Override
    public void accept(ResponseBody responseBody) {
        if (state instanceof LoggedInConnectionState) {
            connection.setConnectionState(ConnectionStateHandler.INSTANCE.nextState((LoggedInConnectionState) state));
        }
        else {
            // Any state other than LoggedInConnectionState is cast here, so a state of some third
            // type fails with ClassCastException.
            connection.setConnectionState(ConnectionStateHandler.INSTANCE.nextState((LoggedInWithTransportConnectionState) state));
        }
    }
}
