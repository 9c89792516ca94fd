package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * A state for which no service could be built from the configuration. It has nothing to call;
 * the next network change tries the configuration again.
 */
public class DeadConnectionState extends ConnectionState {

    public DeadConnectionState(ConnectionConfiguration configuration) {
        super(configuration, Connection.ConnectionToRemoteState.UNCONNECTED);
    }
}
