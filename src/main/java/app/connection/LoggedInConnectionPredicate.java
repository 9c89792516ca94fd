/*
 * Passes a Connection only while its current state is LoggedIn; the state is re-read on each test,
 * so results follow the connection's live state.
 */
package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import io.reactivex.functions.Predicate;

public final class LoggedInConnectionPredicate implements Predicate {
    public static final LoggedInConnectionPredicate INSTANCE = new LoggedInConnectionPredicate();

    @Override
    public boolean test(Object obj) {
        return ((Connection) obj).getConnectionState() instanceof LoggedIn;
    }
}
