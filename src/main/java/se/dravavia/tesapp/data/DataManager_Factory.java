/*
 * Dagger factory for DataManager. On each get call it asks both providers for a current
 * RealmFactory and MainThreadHandler and passes them to a new DataManager. The factory itself
 * keeps no DataManager instance.
 */
package se.dravavia.tesapp.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.ui.feedback.MainThreadHandler;

import se.dravavia.tesapp.data.realm.RealmFactory;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<RealmFactory> realmFactoryProvider;
    private final Provider<MainThreadHandler> mainThreadProvider;

    public DataManager_Factory(
            Provider<RealmFactory> realmFactoryProvider,
            Provider<MainThreadHandler> mainThreadProvider) {
        this.realmFactoryProvider = realmFactoryProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public DataManager get() {
        return new DataManager(realmFactoryProvider.get(), mainThreadProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; nothing is built until get is called.
     */
    public static Factory<DataManager> create(
            Provider<RealmFactory> realmFactoryProvider,
            Provider<MainThreadHandler> mainThreadProvider) {
        return new DataManager_Factory(realmFactoryProvider, mainThreadProvider);
    }
}
