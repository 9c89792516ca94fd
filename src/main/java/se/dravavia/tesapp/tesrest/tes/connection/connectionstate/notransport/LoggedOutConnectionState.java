package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;

/**
 * Not logged in, on whatever network the device has.
 */
public class LoggedOutConnectionState extends ConnectionWithServiceState {

    public LoggedOutConnectionState(ConnectionConfiguration configuration,
                                    Connection.ConnectionToRemoteState connectionToRemoteState) {
        super(configuration, connectionToRemoteState, null, false);
    }
}
