package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * Not logged in, waiting for a network of the configured transport.
 */
public class LoggedOutWaitingForTransportConnectionState extends ConnectionState {

    public LoggedOutWaitingForTransportConnectionState(ConnectionConfiguration configuration,
                                                       Connection.ConnectionToRemoteState connectionToRemoteState) {
        super(configuration, connectionToRemoteState);
    }
}
