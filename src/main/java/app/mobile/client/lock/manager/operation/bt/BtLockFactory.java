/*
 * Dagger factory that builds a new BtLock on each get() call, taking the data manager, alarm and
 * presence actions, reference data loader and session preferences from their providers at that
 * moment.
 */
package app.mobile.client.lock.manager.operation.bt;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.DataManager;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * BtLock.
 */
public final class BtLockFactory implements Factory {

    public final Provider<DataManager> dataManagerProvider;
    public final Provider<AlarmAndPresenceActions> actionsProvider;
    public final Provider<ReferenceDataLoader> referenceDataLoaderProvider;
    public final Provider<SessionUserPrefs> sessionUserPrefsProvider;

    public BtLockFactory(Provider<DataManager> dataManagerProvider,
                         Provider<AlarmAndPresenceActions> actionsProvider,
                         Provider<ReferenceDataLoader> referenceDataLoaderProvider,
                         Provider<SessionUserPrefs> sessionUserPrefsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.actionsProvider = actionsProvider;
        this.referenceDataLoaderProvider = referenceDataLoaderProvider;
        this.sessionUserPrefsProvider = sessionUserPrefsProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked on every call, so a provider that hands out new instances gives
        // each BtLock its own.
        return new BtLock(
                dataManagerProvider.get(),
                actionsProvider.get(),
                referenceDataLoaderProvider.get(),
                sessionUserPrefsProvider.get());
    }
}
