package se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionWithServiceState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

/**
 * Logged in, on whatever network the device has.
 */
public class LoggedInConnectionState extends ConnectionWithServiceState implements LoggedIn {

    private final String mToken;
    private final String mUserId;
    private final String mDm80Uuid;

    public LoggedInConnectionState(ConnectionConfiguration configuration,
                                   Connection.ConnectionToRemoteState connectionToRemoteState,
                                   String token, String userId, boolean dm80Only, String dm80Uuid) {
        super(configuration, connectionToRemoteState, null, dm80Only);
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
