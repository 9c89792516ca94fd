package app.sync;

import app.alarm.MessageFetcher;
import app.alarm.ModuleAccessChecker;
import app.alarm3.AlarmHandler;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.tesrest.ServerHandler;

/**
 * Factory for ReferenceDataLoader. Every get() builds a new instance from the current values of
 * its six providers.
 */
public final class ReferenceDataLoaderProvider implements e.a.Factory<ReferenceDataLoader> {
    public final g.a.Provider<RealmDataWriter> writerProvider;
    public final g.a.Provider<ServerHandler> serverHandlerProvider;
    public final g.a.Provider<ModuleAccessChecker> loginInfoProvider;
    public final g.a.Provider<MessageFetcher> settingsProvider;
    public final g.a.Provider<SessionUserPrefs> sessionProvider;
    public final g.a.Provider<AlarmHandler> colleagueCacheProvider;

    /**
     * The userPrefsLazyProvider argument is kept as sessionProvider.
     */
    public ReferenceDataLoaderProvider(g.a.Provider<RealmDataWriter> writerProvider,
                                       g.a.Provider<ServerHandler> serverHandlerProvider,
                                       g.a.Provider<ModuleAccessChecker> loginInfoProvider,
                                       g.a.Provider<MessageFetcher> settingsProvider,
                                       g.a.Provider<SessionUserPrefs> userPrefsLazyProvider,
                                       g.a.Provider<AlarmHandler> colleagueCacheProvider) {
        this.writerProvider = writerProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.loginInfoProvider = loginInfoProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = userPrefsLazyProvider;
        this.colleagueCacheProvider = colleagueCacheProvider;
    }

    @Override
    public ReferenceDataLoader get() {
        // Arguments must follow the constructor's order: writer, server handler,
        // ModuleAccessChecker, MessageFetcher, session, AlarmHandler.
        return new ReferenceDataLoader(writerProvider.get(), serverHandlerProvider.get(),
                loginInfoProvider.get(), settingsProvider.get(),
                sessionProvider.get(), colleagueCacheProvider.get());
    }
}
