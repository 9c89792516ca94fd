package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;

import f.a.y.h_2;

public final class MobileTransportPredicate implements h_2 {
    public static final MobileTransportPredicate INSTANCE = new MobileTransportPredicate();

    @Override
    public boolean c(Object obj) {
        // Only MOBILE passes; WIFI and any other transport give false, as does null.
        return ((ConnectionConfiguration) obj).getTransport() == Connection.Transport.MOBILE;
    }
}
