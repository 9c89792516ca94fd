/*
 * RxJava consumer that ignores the emitted item. It closes the detail view only while the
 * presenter's visit is not done and a view exists.
 */
package app.ui.visit;

import app.ui.callback.CommonListener;
import app.ui.callback.DetailListener;
import io.reactivex.functions.Consumer;

public final class PerformerRelayListener implements Consumer {
    public final VisitPresenter2 visitPresenter;

    public PerformerRelayListener(VisitPresenter2 visitPresenter) {
        this.visitPresenter = visitPresenter;
    }

    @Override
    public final void accept(Object obj) {
        VisitPresenter2 visitPresenter = this.visitPresenter;
        // A visit that is done leaves the view untouched.
        if (!visitPresenter.visit.isDone()) {
            CommonListener commonListener = visitPresenter.view;
            if (commonListener != null) {
                ((DetailListener) commonListener).onDetailClosed();
            }
        }
    }
}
