/*
 * Matches states against a fixed DM80 UUID; each state is cast to LoggedIn, so any other state
 * type throws ClassCastException, and a null stored UUID throws NullPointerException.
 */
package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import io.reactivex.functions.Predicate;

public final class DM80UuidPredicate implements Predicate {

    public final String dm80Uuid;

    public DM80UuidPredicate(String str) {
        this.dm80Uuid = str;
    }

    @Override
    public final boolean test(Object obj) {
        return this.dm80Uuid.equals(((LoggedIn) ((ConnectionState) obj)).getDM80Uuid());
    }
}
