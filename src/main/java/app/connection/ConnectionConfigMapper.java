/*
 * Maps a Connection to the configuration held by its current connection state, read at the moment
 * apply runs.
 */
package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Function;

public final class ConnectionConfigMapper implements Function {
    public static final ConnectionConfigMapper INSTANCE = new ConnectionConfigMapper();

    @Override
    public Object apply(Object obj) {
        return ((Connection) obj).getConnectionState().getConfiguration();
    }
}
