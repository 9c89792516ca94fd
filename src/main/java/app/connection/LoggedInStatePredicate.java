package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import f.a.y.h_2;

public final class LoggedInStatePredicate implements h_2 {
    public static final LoggedInStatePredicate INSTANCE = new LoggedInStatePredicate();

    /**
     * Tests the state itself, not a Connection; null and non-LoggedIn states give false.
     */
    @Override
    public boolean c(Object obj) {
        return ((ConnectionState) obj) instanceof LoggedIn;
    }
}
