/*
 * Groups the data manager, server handler and session preferences into one object. The first two
 * fields can be reassigned after construction; the preferences cannot.
 */
package app.alarm;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;
import app.session.SessionUserPrefs;

public class DataBundle {

    public DataBundle(
            DataManager dataManager,
            ServerHandler serverHandler,
            SessionUserPrefs repository
    ) {
        this.dataManager = dataManager;
        this.serverHandler = serverHandler;
        this.repository = repository;
    }

    public DataManager dataManager;
    public ServerHandler serverHandler;
    public final SessionUserPrefs repository;
}
