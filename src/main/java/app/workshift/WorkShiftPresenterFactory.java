package app.workshift;

import app.alarm.WorkShiftController;
import e.a.b_2;
import g.a.a;

/**
 * Builds a new WorkShiftPresenter on every get(). presenterProvider supplies the
 * WorkShiftController it is given.
 */
public final class WorkShiftPresenterFactory implements b_2 {

    public final a<WorkShiftController> presenterProvider;

    public WorkShiftPresenterFactory(a<WorkShiftController> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        return new WorkShiftPresenter(this.presenterProvider.get());
    }
}
