package app.alarm;

import e.a.b_2;

import g.a.a;

import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;

/**
 * Creates a new WorkShiftController on every get call. Providers are read in constructor order:
 * data manager, features, actions.
 */
public final class WorkShiftControllerFactory implements b_2 {
    public WorkShiftControllerFactory(
            a<DataManager> dataManagerProvider,
            a<FeatureSettings> featuresProvider,
            a<AlarmAndPresenceActions> actionsProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.featuresProvider = featuresProvider;
        this.actionsProvider = actionsProvider;
    }

    @Override
    public Object get() {
        return new WorkShiftController(
                dataManagerProvider.get(),
                featuresProvider.get(),
                actionsProvider.get());
    }

    public final a<DataManager> dataManagerProvider;

    public final a<FeatureSettings> featuresProvider;

    public final a<AlarmAndPresenceActions> actionsProvider;
}
