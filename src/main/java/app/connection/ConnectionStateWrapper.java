package app.connection;

import f.a.m_2;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import f.a.y.g_2;

public final class ConnectionStateWrapper implements g_2 {
    public static final ConnectionStateWrapper INSTANCE = new ConnectionStateWrapper();

    /**
     * Reads the connection's state at call time and wraps it with m_2.r.
     */
    @Override
    public Object apply(Object obj) {
        return m_2.r(((Connection) obj).getConnectionState());
    }
}
