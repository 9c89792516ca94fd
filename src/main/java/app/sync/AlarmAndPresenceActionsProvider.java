package app.sync;

import app.alarm2.RingtoneResolver;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;

/**
 * Factory for AlarmAndPresenceActions. Every get() builds a new instance.
 */
public final class AlarmAndPresenceActionsProvider implements e.a.Factory<AlarmAndPresenceActions> {
    public final g.a.Provider<SessionUserPrefs> sessionProvider;
    public final g.a.Provider<ServerHandler> serverHandlerProvider;
    public final g.a.Provider<ApplicationSettings> settingsProvider;
    public final g.a.Provider<DataManager> dataManagerProvider;
    public final g.a.Provider<RingtoneResolver> visitCacheProvider;

    public AlarmAndPresenceActionsProvider(g.a.Provider<SessionUserPrefs> sessionProvider,
                                           g.a.Provider<ServerHandler> serverHandlerProvider,
                                           g.a.Provider<ApplicationSettings> settingsProvider,
                                           g.a.Provider<DataManager> dataManagerProvider,
                                           g.a.Provider<RingtoneResolver> visitCacheProvider) {
        this.sessionProvider = sessionProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.settingsProvider = settingsProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.visitCacheProvider = visitCacheProvider;
    }

    /**
     * Arguments must follow the constructor's order: session, server handler, settings,
     * DataManager, RingtoneResolver.
     */
    @Override public AlarmAndPresenceActions get() {
        return new AlarmAndPresenceActions(sessionProvider.get(), serverHandlerProvider.get(),
                settingsProvider.get(), dataManagerProvider.get(), visitCacheProvider.get());
    }
}
