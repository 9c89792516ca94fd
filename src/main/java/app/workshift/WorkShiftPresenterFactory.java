/*
 * Dagger factory that builds a new WorkShiftPresenter on every get call, passing the
 * WorkShiftController from its provider.
 */
package app.workshift;

import app.alarm.WorkShiftController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkShiftPresenterFactory implements Factory {

    public final Provider<WorkShiftController> presenterProvider;

    public WorkShiftPresenterFactory(Provider<WorkShiftController> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        return new WorkShiftPresenter(this.presenterProvider.get());
    }
}
