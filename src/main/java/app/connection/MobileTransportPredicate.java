/*
 * Selects connection configurations that use the MOBILE transport; the enum is compared by
 * identity, so every other transport value, including null, yields false.
 */
package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;

import io.reactivex.functions.Predicate;

public final class MobileTransportPredicate implements Predicate {
    public static final MobileTransportPredicate INSTANCE = new MobileTransportPredicate();

    @Override
    public boolean test(Object obj) {
        return ((ConnectionConfiguration) obj).getTransport() == Connection.Transport.MOBILE;
    }
}
