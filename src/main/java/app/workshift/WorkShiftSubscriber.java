package app.workshift;

import io.reactivex.functions.Consumer;
import app.data.realm.w2;

/**
 * Passes each emitted list of work shifts to the presenter's current view.
 */
public final class WorkShiftSubscriber implements Consumer {
    public final WorkShiftPresenter presenter;

    public WorkShiftSubscriber(WorkShiftPresenter workShiftPresenter) {
        this.presenter = workShiftPresenter;
    }

    @Override
    public final void accept(Object value) {
        w2 workShifts = (w2) value;
        // Expects a view to be attached; detachView sets it to null.
        this.presenter.view.setShifts(workShifts);
    }

}
