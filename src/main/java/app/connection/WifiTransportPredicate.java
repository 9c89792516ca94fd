package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;

import f.a.y.h_2;

public final class WifiTransportPredicate implements h_2 {
    public static final WifiTransportPredicate INSTANCE = new WifiTransportPredicate();

    @Override
    public boolean c(Object obj) {
        return ((ConnectionConfiguration) obj).getTransport() == Connection.Transport.WIFI;
    }
}
