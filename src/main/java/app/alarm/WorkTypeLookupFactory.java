package app.alarm;

import e.a.b_2;

import g.a.a;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;

/**
 * This factory is to provide {@link WorkTypeLookup} instances.
 */
public final class WorkTypeLookupFactory implements b_2 {
    /**
     * Builds a separate WorkTypeLookup on each call from three providers. No instance is shared
     * between calls.
     */
    public final a<DataManager> dataManagerProvider;

    public final a<SessionUserPrefs> userSessionProvider;

    public final a<AlarmAndPresenceActions> workTypeSettingsProvider;

    public WorkTypeLookupFactory(
            a<DataManager> dataManagerProvider,
            a<SessionUserPrefs> userSessionProvider,
            a<AlarmAndPresenceActions> workTypeSettingsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.userSessionProvider = userSessionProvider;
        this.workTypeSettingsProvider = workTypeSettingsProvider;
    }

    /**
     * This factory is to provide {@link WorkTypeLookup} instances.
     */
    @Override
    public Object get() {
        // The provider order must match the constructor: data manager, session preferences, then
        // work type settings.
        return new WorkTypeLookup(
                dataManagerProvider.get(),
                userSessionProvider.get(),
                workTypeSettingsProvider.get());
    }
}
