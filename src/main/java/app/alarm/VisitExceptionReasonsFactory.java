/*
 * Dagger factory that creates a new VisitExceptionReasons on each get() call from four providers.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;

public final class VisitExceptionReasonsFactory implements Factory {
    public VisitExceptionReasonsFactory(
            Provider<ModuleAccessChecker> rulesProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<WorkShiftController> workShiftProvider,
            Provider<AlarmAndPresenceActions> actionsProvider
    ) {
        this.rulesProvider = rulesProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.workShiftProvider = workShiftProvider;
        this.actionsProvider = actionsProvider;
    }

    @Override
    public Object get() {

        // The constructor order is rules, data manager, work shift controller, then actions, which
        // differs from the order in which the provider fields are declared. When editing, follow
        // the constructor, not the field list.
        return new VisitExceptionReasons(
                rulesProvider.get(),
                dataManagerProvider.get(),
                workShiftProvider.get(),
                actionsProvider.get());
    }

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<WorkShiftController> workShiftProvider;

    public final Provider<AlarmAndPresenceActions> actionsProvider;

    public final Provider<ModuleAccessChecker> rulesProvider;
}
