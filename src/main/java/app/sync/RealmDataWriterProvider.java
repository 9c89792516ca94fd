/*
 * Dagger factory that, on every get(), takes the current RealmFactory and NotificationHelper from
 * their providers and builds a new RealmDataWriter, caching nothing between calls.
 */
package app.sync;

import app.alarm2.NotificationHelper;

import se.dravavia.tesapp.data.realm.RealmFactory;

public final class RealmDataWriterProvider implements dagger.internal.Factory<RealmDataWriter> {
    public final javax.inject.Provider<RealmFactory> realmFactoryProvider;
    public final javax.inject.Provider<NotificationHelper> cacheProvider;

    public RealmDataWriterProvider(javax.inject.Provider<RealmFactory> realmFactoryProvider, javax.inject.Provider<NotificationHelper> cacheProvider) {
        this.realmFactoryProvider = realmFactoryProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override public RealmDataWriter get() {
        return new RealmDataWriter(realmFactoryProvider.get(), cacheProvider.get());
    }
}
