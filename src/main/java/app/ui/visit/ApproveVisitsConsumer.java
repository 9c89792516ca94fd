package app.ui.visit;

import java.util.List;

public final class ApproveVisitsConsumer implements f.a.y.d_2 {
    public final VisitPresenter presenter;

    public ApproveVisitsConsumer(VisitPresenter visitPresenter) {
        this.presenter = visitPresenter;
    }

    @Override
    public final void a(Object obj) {
        // The emitted item is cast to a List without a check before approval.
        this.presenter.dataManager.approveVisits((List) obj);
    }
}
