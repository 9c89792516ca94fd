/*
 * Receives each list emitted by the data manager's work-shift stream, casts it to RealmResults,
 * and passes it to the presenter's current view.
 */
package app.workshift;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

public final class WorkShiftSubscriber implements Consumer {
    public final WorkShiftPresenter presenter;

    public WorkShiftSubscriber(WorkShiftPresenter workShiftPresenter) {
        this.presenter = workShiftPresenter;
    }

    @Override
    public final void accept(Object value) {
        RealmResults workShifts = (RealmResults) value;
        // The view is read at each emission. After detachView it is null, so the subscription must
        // be disposed before detaching, or this throws.
        this.presenter.view.setShifts(workShifts);
    }

}
