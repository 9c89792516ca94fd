/*
 * Filters connection states down to LoggedIn ones, so downstream code can cast to LoggedIn, for
 * example to read the DM80 UUID.
 */
package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import io.reactivex.functions.Predicate;

public final class LoggedInStateFilter implements Predicate {
    public static final LoggedInStateFilter INSTANCE = new LoggedInStateFilter();

    @Override
    public boolean test(Object obj) {
        return ((ConnectionState) obj) instanceof LoggedIn;
    }
}
