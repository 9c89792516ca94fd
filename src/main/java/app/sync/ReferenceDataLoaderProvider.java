/*
 * Dagger factory for ReferenceDataLoader. It keeps one provider per constructor argument, and on
 * each get() it builds a new loader from their current instances, keeping none between calls.
 */
package app.sync;

import app.alarm.MessageFetcher;
import app.alarm.ModuleAccessChecker;
import app.alarm3.AlarmHandler;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.tesrest.ServerHandler;

public final class ReferenceDataLoaderProvider implements dagger.internal.Factory<ReferenceDataLoader> {
    public final javax.inject.Provider<RealmDataWriter> writerProvider;
    public final javax.inject.Provider<ServerHandler> serverHandlerProvider;
    public final javax.inject.Provider<ModuleAccessChecker> loginInfoProvider;
    public final javax.inject.Provider<MessageFetcher> settingsProvider;
    public final javax.inject.Provider<SessionUserPrefs> sessionProvider;
    public final javax.inject.Provider<AlarmHandler> colleagueCacheProvider;

    /**
     * The SessionUserPrefs provider arrives as userPrefsLazyProvider and is stored as
     * sessionProvider.
     */
    public ReferenceDataLoaderProvider(javax.inject.Provider<RealmDataWriter> writerProvider,
                                       javax.inject.Provider<ServerHandler> serverHandlerProvider,
                                       javax.inject.Provider<ModuleAccessChecker> loginInfoProvider,
                                       javax.inject.Provider<MessageFetcher> settingsProvider,
                                       javax.inject.Provider<SessionUserPrefs> userPrefsLazyProvider,
                                       javax.inject.Provider<AlarmHandler> colleagueCacheProvider) {
        this.writerProvider = writerProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.loginInfoProvider = loginInfoProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = userPrefsLazyProvider;
        this.colleagueCacheProvider = colleagueCacheProvider;
    }

    @Override
    public ReferenceDataLoader get() {
        // Arguments follow the ReferenceDataLoader constructor in order: writer, server handler,
        // loginInfo, settings, session, colleagueCache. Each call makes a fresh loader whose
        // actionHandler points to the server handler it receives.
        return new ReferenceDataLoader(writerProvider.get(), serverHandlerProvider.get(),
                loginInfoProvider.get(), settingsProvider.get(),
                sessionProvider.get(), colleagueCacheProvider.get());
    }
}
