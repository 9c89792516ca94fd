/*
 * Selects connection configurations whose transport is WIFI, mirroring the MOBILE check; any other
 * transport, or none, gives false.
 */
package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;

import io.reactivex.functions.Predicate;

public final class WifiTransportPredicate implements Predicate {
    public static final WifiTransportPredicate INSTANCE = new WifiTransportPredicate();

    @Override
    public boolean test(Object obj) {
        return ((ConnectionConfiguration) obj).getTransport() == Connection.Transport.WIFI;
    }
}
