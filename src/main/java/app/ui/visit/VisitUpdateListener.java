/*
 * RxJava consumer that ignores the emitted item and calls approveVisit on its VisitPresenter once
 * for each emission.
 */
package app.ui.visit;

import io.reactivex.functions.Consumer;

public final class VisitUpdateListener implements Consumer {
    public final VisitPresenter visitPresenter;

    public VisitUpdateListener(VisitPresenter visitPresenter) {
        this.visitPresenter = visitPresenter;
    }

    @Override
    public final void accept(Object obj) {
        VisitPresenter visitPresenter = this.visitPresenter;
        visitPresenter.approveVisit();
    }
}
