package app.sync;

import app.alarm2.NotificationHelper;

import se.dravavia.tesapp.data.realm.RealmFactory;

/**
 * Factory for RealmDataWriter. Every get() builds a new instance from both providers.
 */
public final class RealmDataWriterProvider implements e.a.Factory<RealmDataWriter> {
    public final g.a.Provider<RealmFactory> realmFactoryProvider;
    public final g.a.Provider<NotificationHelper> cacheProvider;

    public RealmDataWriterProvider(g.a.Provider<RealmFactory> realmFactoryProvider, g.a.Provider<NotificationHelper> cacheProvider) {
        this.realmFactoryProvider = realmFactoryProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override public RealmDataWriter get() {
        return new RealmDataWriter(realmFactoryProvider.get(), cacheProvider.get());
    }
}
