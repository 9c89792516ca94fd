package app.alarm;

import e.a.b_2;

import g.a.a;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;
import app.session.SessionUserPrefs;

/**
 * Creates a new DataBundle on every get call. Arguments follow the constructor order of data
 * manager, server handler and prefs, so the two must change together.
 */
public final class DataBundleFactory implements b_2 {
    public DataBundleFactory(
            a<DataManager> dataManagerProvider,
            a<ServerHandler> serverHandlerProvider,
            a<SessionUserPrefs> repositoryProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new DataBundle(
                dataManagerProvider.get(),
                serverHandlerProvider.get(),
                repositoryProvider.get()
        );
    }

    public final a<DataManager> dataManagerProvider;

    public final a<ServerHandler> serverHandlerProvider;

    public final a<SessionUserPrefs> repositoryProvider;
}
