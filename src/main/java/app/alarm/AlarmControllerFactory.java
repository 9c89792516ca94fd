/*
 * Dagger factory that builds an AlarmController from five providers. Each get() call asks every
 * provider once and passes the results straight into the constructor, so every call creates a new
 * controller. Whether the collaborators are shared between controllers depends on how each
 * provider is bound.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.alarm2.NotificationHelper;
import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;

public final class AlarmControllerFactory implements Factory {
    public AlarmControllerFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<ModuleAccessChecker> rulesProvider,
            Provider<AlarmAndPresenceActions> actionsProvider,
            Provider<FeatureSettings> featuresProvider,
            Provider<NotificationHelper> timerProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.rulesProvider = rulesProvider;
        this.actionsProvider = actionsProvider;
        this.featuresProvider = featuresProvider;
        this.timerProvider = timerProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the AlarmController constructor order: data manager, access rules,
        // actions, feature settings, then notification helper.
        return new AlarmController(
                dataManagerProvider.get(),
                rulesProvider.get(),
                actionsProvider.get(),
                featuresProvider.get(),
                timerProvider.get()
        );
    }

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<ModuleAccessChecker> rulesProvider;

    public final Provider<AlarmAndPresenceActions> actionsProvider;

    public final Provider<FeatureSettings> featuresProvider;

    public final Provider<NotificationHelper> timerProvider;
}
