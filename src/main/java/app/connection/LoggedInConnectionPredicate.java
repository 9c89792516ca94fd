package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import f.a.y.h_2;

public final class LoggedInConnectionPredicate implements h_2 {
    public static final LoggedInConnectionPredicate INSTANCE = new LoggedInConnectionPredicate();

    @Override
    public boolean c(Object obj) {
        // True only if the current state is LoggedIn or a subclass; a null state gives false.
        return ((Connection) obj).getConnectionState() instanceof LoggedIn;
    }
}
