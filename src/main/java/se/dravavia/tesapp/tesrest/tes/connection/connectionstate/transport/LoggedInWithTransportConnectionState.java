package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport;

import javax.net.ssl.SSLSocketFactory;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

/**
 * Logged in, with a network of the configured transport whose sockets the service uses.
 */
public class LoggedInWithTransportConnectionState extends ConnectionWithServiceState implements LoggedIn {

    private final String mToken;
    private final String mUserId;
    private final String mDm80Uuid;

    public LoggedInWithTransportConnectionState(ConnectionConfiguration configuration,
                                                Connection.ConnectionToRemoteState connectionToRemoteState,
                                                SSLSocketFactory socketFactory,
                                                String token, String userId, boolean dm80Only, String dm80Uuid) {
        super(configuration, connectionToRemoteState, socketFactory, dm80Only);
        mToken = token;
        mUserId = userId;
        mDm80Uuid = dm80Uuid;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getDM80Uuid() {
        return mDm80Uuid;
    }
}
