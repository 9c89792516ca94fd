package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import javax.net.ssl.SSLSocketFactory;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport.LoggedInConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport.LoggedOutConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWaitingForTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWithTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWaitingForTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWithTransportConnectionState;

/**
 * The connection state machine: each nextState gives the state that follows an event. With the
 * DEFAULT transport a connection uses whatever network the device has; with WIFI or MOBILE it
 * waits for a network of that transport and loses its service when that network goes.
 */
public enum ConnectionStateHandler {
    INSTANCE;

    private static final String TOKEN_PREFIX = "Bearer ";

    /**
     * The first state of a new connection: logged out. Without a valid address it is dead.
     */
    public ConnectionState nextState(ConnectionConfiguration configuration) {
        if (configuration.getTransport() != Connection.Transport.DEFAULT) {
            return new LoggedOutWaitingForTransportConnectionState(configuration,
                    Connection.ConnectionToRemoteState.UNCONNECTED);
        }
        try {
            return new LoggedOutConnectionState(configuration, Connection.ConnectionToRemoteState.UNCONNECTED);
        } catch (IllegalArgumentException e) {
            return new DeadConnectionState(configuration);
        }
    }

    /**
     * The first state of a restored session, logged in with the stored token.
     */
    public ConnectionState nextState(ConnectionConfiguration configuration, String token, String userId,
                                     boolean dm80Only, String dm80Uuid) {
        String authToken = TOKEN_PREFIX + token;
        if (configuration.getTransport() != Connection.Transport.DEFAULT) {
            return new LoggedInWaitingForTransportConnectionState(configuration,
                    Connection.ConnectionToRemoteState.UNCONNECTED, authToken, userId, dm80Only, dm80Uuid);
        }
        try {
            return new LoggedInConnectionState(configuration, Connection.ConnectionToRemoteState.UNCONNECTED,
                    authToken, userId, dm80Only, dm80Uuid);
        } catch (IllegalArgumentException e) {
            return new DeadConnectionState(configuration);
        }
    }

    /**
     * Logged in.
     */
    public ConnectionState nextState(LoggedOutConnectionState state, String token, String userId,
                                     boolean dm80Only, String dm80Uuid) {
        return new LoggedInConnectionState(state.getConfiguration(), state.getConnectionToRemoteState(),
                token, userId, dm80Only, dm80Uuid);
    }

    /**
     * Logged in.
     */
    public ConnectionState nextState(LoggedOutWithTransportConnectionState state, String token, String userId,
                                     boolean dm80Only, String dm80Uuid) {
        return new LoggedInWithTransportConnectionState(state.getConfiguration(), state.getConnectionToRemoteState(),
                state.getSocketFactory(), token, userId, dm80Only, dm80Uuid);
    }

    /**
     * Logged out.
     */
    public ConnectionState nextState(LoggedInConnectionState state) {
        return new LoggedOutConnectionState(state.getConfiguration(), state.getConnectionToRemoteState());
    }

    /**
     * Logged out.
     */
    public ConnectionState nextState(LoggedInWithTransportConnectionState state) {
        return new LoggedOutWithTransportConnectionState(state.getConfiguration(),
                state.getConnectionToRemoteState(), state.getSocketFactory());
    }

    /**
     * The configuration is tried again.
     */
    public ConnectionState nextState(DeadConnectionState state) {
        return nextState(state.getConfiguration());
    }

    /**
     * The network of the transport came.
     */
    public ConnectionState nextState(LoggedOutWaitingForTransportConnectionState state,
                                     SSLSocketFactory socketFactory,
                                     Connection.ConnectionToRemoteState connectionToRemoteState) {
        return new LoggedOutWithTransportConnectionState(state.getConfiguration(), connectionToRemoteState,
                socketFactory);
    }

    /**
     * The network of the transport came.
     */
    public ConnectionState nextState(LoggedInWaitingForTransportConnectionState state,
                                     SSLSocketFactory socketFactory,
                                     Connection.ConnectionToRemoteState connectionToRemoteState) {
        return new LoggedInWithTransportConnectionState(state.getConfiguration(), connectionToRemoteState,
                socketFactory, state.getToken(), state.getUserId(), state.isDm80Only(), state.getDM80Uuid());
    }

    /**
     * The network of the transport went.
     */
    public ConnectionState nextState(LoggedOutWithTransportConnectionState state,
                                     Connection.ConnectionToRemoteState connectionToRemoteState) {
        return new LoggedOutWaitingForTransportConnectionState(state.getConfiguration(), connectionToRemoteState);
    }

    /**
     * The network of the transport went.
     */
    public ConnectionState nextState(LoggedInWithTransportConnectionState state,
                                     Connection.ConnectionToRemoteState connectionToRemoteState) {
        return new LoggedInWaitingForTransportConnectionState(state.getConfiguration(), connectionToRemoteState,
                state.getToken(), state.getUserId(), state.isDm80Only(), state.getDM80Uuid());
    }
}
