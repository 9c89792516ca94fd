/*
 * Returns true for a ConnectionState that is an instance of LoggedIn and false otherwise,
 * including for null, since instanceof rejects null.
 */
package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import io.reactivex.functions.Predicate;

public final class LoggedInStatePredicate implements Predicate {
    public static final LoggedInStatePredicate INSTANCE = new LoggedInStatePredicate();

    @Override
    public boolean test(Object obj) {
        return ((ConnectionState) obj) instanceof LoggedIn;
    }
}
