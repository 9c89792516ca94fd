/*
 * Dagger factory that builds a new WorkTypeLookup on each get() call, asking each of its three
 * providers for a value in the order of the WorkTypeLookup constructor parameters.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;

/**
 * This factory is to provide {@link WorkTypeLookup} instances.
 */
public final class WorkTypeLookupFactory implements Factory {
    /**
     * Supplies the DataManager from which the lookup reads WORKTYPELIST.
     */
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Supplies the session prefs handed to the lookup's constructor.
     */
    public final Provider<SessionUserPrefs> userSessionProvider;

    /**
     * Supplies the AlarmAndPresenceActions handed to the lookup's constructor.
     */
    public final Provider<AlarmAndPresenceActions> workTypeSettingsProvider;

    public WorkTypeLookupFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SessionUserPrefs> userSessionProvider,
            Provider<AlarmAndPresenceActions> workTypeSettingsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.userSessionProvider = userSessionProvider;
        this.workTypeSettingsProvider = workTypeSettingsProvider;
    }

    /**
     * This factory is to provide {@link WorkTypeLookup} instances.
     */
    @Override
    public Object get() {
        return new WorkTypeLookup(
                dataManagerProvider.get(),
                userSessionProvider.get(),
                workTypeSettingsProvider.get());
    }
}
