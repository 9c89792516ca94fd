package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * The state of a connection: its configuration, whether the server can be reached, and (in the
 * subclasses) whether it is logged in, has a service to call and has its network transport.
 * {@link ConnectionStateHandler} gives the state that follows each event.
 */
public abstract class ConnectionState {

    private final ConnectionConfiguration mConfiguration;
    private Connection.ConnectionToRemoteState mConnectionToRemoteState;

    protected ConnectionState(ConnectionConfiguration configuration,
                              Connection.ConnectionToRemoteState connectionToRemoteState) {
        mConfiguration = configuration;
        mConnectionToRemoteState = connectionToRemoteState;
    }

    public ConnectionConfiguration getConfiguration() {
        return mConfiguration;
    }

    public ConnectionConfiguration getConnectionConfiguration() {
        return getConfiguration();
    }

    public Connection.ConnectionToRemoteState getConnectionToRemoteState() {
        return mConnectionToRemoteState;
    }

    public void setConnectionToRemoteState(Connection.ConnectionToRemoteState connectionToRemoteState) {
        mConnectionToRemoteState = connectionToRemoteState;
    }

    /**
     * True when the session may use only the alarm server (DM80) part.
     */
    public boolean isDm80Only() {
        return false;
    }
}
