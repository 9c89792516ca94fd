package app.connection;

import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

import f.a.y.h_2;

public final class LoggedInStateFilter implements h_2 {
    public static final LoggedInStateFilter INSTANCE = new LoggedInStateFilter();

    /**
     * LoggedIn or any subclass passes; null and other states give false.
     */
    @Override
    public boolean c(Object obj) {
        return ((ConnectionState) obj) instanceof LoggedIn;
    }
}
