/*
 * Rx consumer that casts each emitted value to a List and hands it to the presenter's data
 * manager, which approves those visits.
 */
package app.ui.visit;

import java.util.List;

public final class ApproveVisitsConsumer implements io.reactivex.functions.Consumer {
    public final VisitPresenter presenter;

    public ApproveVisitsConsumer(VisitPresenter visitPresenter) {
        this.presenter = visitPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.dataManager.approveVisits((List) obj);
    }
}
