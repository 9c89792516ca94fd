/*
 * Dagger factory that creates a new DataBundle on each get() call, drawing one value from each of
 * its three providers.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;
import app.session.SessionUserPrefs;

public final class DataBundleFactory implements Factory {
    public DataBundleFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<ServerHandler> serverHandlerProvider,
            Provider<SessionUserPrefs> repositoryProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Provider values go in constructor order: data manager, server handler, then session
        // preferences. Each get() makes a fresh bundle even if the providers return shared
        // instances.
        return new DataBundle(
                dataManagerProvider.get(),
                serverHandlerProvider.get(),
                repositoryProvider.get()
        );
    }

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<ServerHandler> serverHandlerProvider;

    public final Provider<SessionUserPrefs> repositoryProvider;
}
