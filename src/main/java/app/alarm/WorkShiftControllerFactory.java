/*
 * Dagger factory that creates a new WorkShiftController on each get() call, taking one value from
 * each of its data manager, feature settings and actions providers.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;

public final class WorkShiftControllerFactory implements Factory {
    public WorkShiftControllerFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<FeatureSettings> featuresProvider,
            Provider<AlarmAndPresenceActions> actionsProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.featuresProvider = featuresProvider;
        this.actionsProvider = actionsProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the WorkShiftController constructor order: data manager, feature
        // settings, then actions.
        return new WorkShiftController(
                dataManagerProvider.get(),
                featuresProvider.get(),
                actionsProvider.get());
    }

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<FeatureSettings> featuresProvider;

    public final Provider<AlarmAndPresenceActions> actionsProvider;
}
