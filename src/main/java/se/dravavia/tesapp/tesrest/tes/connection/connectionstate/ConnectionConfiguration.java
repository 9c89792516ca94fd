package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * Where and how to reach a server: its address (host:port/path, reached over HTTPS), the user
 * agent, the network transport to use and whether only the alarm server (DM80) part may be used.
 */
public class ConnectionConfiguration {

    private final String mUrl;
    private final String mUserAgent;
    private final Connection.Transport mTransport;
    private final boolean mForceDm80Only;

    public ConnectionConfiguration(String address, String userAgent, Connection.Transport transport, boolean forceDm80Only) {
        mUrl = "https://" + address;
        mUserAgent = userAgent;
        mTransport = transport;
        mForceDm80Only = forceDm80Only;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public Connection.Transport getTransport() {
        return mTransport;
    }

    public boolean isForceDm80Only() {
        return mForceDm80Only;
    }
}
