package app.alarm;

import e.a.b_2;

import g.a.a;

import app.alarm2.NotificationHelper;
import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;

/**
 * Creates a new AlarmController on every get call. The provider order (data manager, rules,
 * actions, features, timer) matches the AlarmController constructor, so reordering one means
 * reordering the other.
 */
public final class AlarmControllerFactory implements b_2 {
    public AlarmControllerFactory(
            a<DataManager> dataManagerProvider,
            a<ModuleAccessChecker> rulesProvider,
            a<AlarmAndPresenceActions> actionsProvider,
            a<FeatureSettings> featuresProvider,
            a<NotificationHelper> timerProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.rulesProvider = rulesProvider;
        this.actionsProvider = actionsProvider;
        this.featuresProvider = featuresProvider;
        this.timerProvider = timerProvider;
    }

    @Override
    public Object get() {
        return new AlarmController(
                dataManagerProvider.get(),
                rulesProvider.get(),
                actionsProvider.get(),
                featuresProvider.get(),
                timerProvider.get()
        );
    }

    public final a<DataManager> dataManagerProvider;

    public final a<ModuleAccessChecker> rulesProvider;

    public final a<AlarmAndPresenceActions> actionsProvider;

    public final a<FeatureSettings> featuresProvider;

    public final a<NotificationHelper> timerProvider;
}
