/*
 * RxJava Consumer that passes a received visit item list straight to the presenter's attached view
 * through showStatusList.
 */
package app.timeline;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class VisitsReceivedConsumer implements Consumer {
    public final VisitHistoryPresenter presenter;

    @Override
    public final void accept(Object it) {
        ApproveVisitPresenter presenter = this.presenter;
        List visits = (List)it;
        presenter.visit.showStatusList(visits);
    }

    public VisitsReceivedConsumer(VisitHistoryPresenter presenter) {
        this.presenter = presenter;
    }
}
