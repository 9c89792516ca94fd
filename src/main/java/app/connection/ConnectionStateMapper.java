package app.connection;

import f.a.m_2;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import f.a.y.g_2;

public final class ConnectionStateMapper implements g_2 {
    public static final ConnectionStateMapper INSTANCE = new ConnectionStateMapper();

    /**
     * Wraps the connection's state as read at call time, once per item.
     */
    @Override
    public Object apply(Object obj) {
        return m_2.r(((Connection) obj).getConnectionState());
    }
}
