package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport;

import javax.net.ssl.SSLSocketFactory;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;

/**
 * Not logged in, with a network of the configured transport whose sockets the service uses.
 */
public class LoggedOutWithTransportConnectionState extends ConnectionWithServiceState {

    public LoggedOutWithTransportConnectionState(ConnectionConfiguration configuration,
                                                 Connection.ConnectionToRemoteState connectionToRemoteState,
                                                 SSLSocketFactory socketFactory) {
        super(configuration, connectionToRemoteState, socketFactory, false);
    }
}
