package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

/**
 * Logged in, waiting for a network of the configured transport.
 */
public class LoggedInWaitingForTransportConnectionState extends ConnectionState implements LoggedIn {

    private final String mToken;
    private final String mUserId;
    private final boolean mDm80Only;
    private final String mDm80Uuid;

    public LoggedInWaitingForTransportConnectionState(ConnectionConfiguration configuration,
                                                      Connection.ConnectionToRemoteState connectionToRemoteState,
                                                      String token, String userId, boolean dm80Only, String dm80Uuid) {
        super(configuration, connectionToRemoteState);
        mToken = token;
        mUserId = userId;
        mDm80Only = dm80Only;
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

    @Override
    public boolean isDm80Only() {
        return mDm80Only;
    }
}
