package app.alarm;

import e.a.b_2;

import g.a.a;

import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;

/**
 * Providers come in the order rules, data manager, work shift, actions, matching the
 * VisitExceptionReasons constructor. The field order below differs and does not matter. A new
 * instance is built on each get.
 */
public final class VisitExceptionReasonsFactory implements b_2 {
    public VisitExceptionReasonsFactory(
            a<ModuleAccessChecker> rulesProvider,
            a<DataManager> dataManagerProvider,
            a<WorkShiftController> workShiftProvider,
            a<AlarmAndPresenceActions> actionsProvider
    ) {
        this.rulesProvider = rulesProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.workShiftProvider = workShiftProvider;
        this.actionsProvider = actionsProvider;
    }

    @Override
    public Object get() {

        return new VisitExceptionReasons(
                rulesProvider.get(),
                dataManagerProvider.get(),
                workShiftProvider.get(),
                actionsProvider.get());
    }

    public final a<DataManager> dataManagerProvider;

    public final a<WorkShiftController> workShiftProvider;

    public final a<AlarmAndPresenceActions> actionsProvider;

    public final a<ModuleAccessChecker> rulesProvider;
}
