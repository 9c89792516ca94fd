/*
 * Dagger factory for AlarmAndPresenceActions. It holds one javax.inject.Provider per constructor
 * dependency, and on each get() it asks every provider for its current instance and builds a new
 * AlarmAndPresenceActions from them. Whether those dependencies are shared or fresh is decided by
 * the providers supplied to it.
 */
package app.sync;

import app.alarm2.RingtoneResolver;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class AlarmAndPresenceActionsProvider implements dagger.internal.Factory<AlarmAndPresenceActions> {
    public final javax.inject.Provider<SessionUserPrefs> sessionProvider;
    public final javax.inject.Provider<ServerHandler> serverHandlerProvider;
    public final javax.inject.Provider<ApplicationSettings> settingsProvider;
    public final javax.inject.Provider<DataManager> dataManagerProvider;
    public final javax.inject.Provider<RingtoneResolver> visitCacheProvider;

    public AlarmAndPresenceActionsProvider(javax.inject.Provider<SessionUserPrefs> sessionProvider,
                                           javax.inject.Provider<ServerHandler> serverHandlerProvider,
                                           javax.inject.Provider<ApplicationSettings> settingsProvider,
                                           javax.inject.Provider<DataManager> dataManagerProvider,
                                           javax.inject.Provider<RingtoneResolver> visitCacheProvider) {
        this.sessionProvider = sessionProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.settingsProvider = settingsProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.visitCacheProvider = visitCacheProvider;
    }

    /**
     * Arguments follow the constructor's order: session, server handler, settings, data manager,
     * then the RingtoneResolver kept as visitCache. No instance is cached, so each call yields a
     * separate object.
     */
    @Override public AlarmAndPresenceActions get() {
        return new AlarmAndPresenceActions(sessionProvider.get(), serverHandlerProvider.get(),
                settingsProvider.get(), dataManagerProvider.get(), visitCacheProvider.get());
    }
}
