/*
 * RxJava consumer of a Boolean result. On true it tells the presenter's view, cast to
 * DetailListener, that the detail has loaded, and on false it does nothing.
 */
package app.ui.visit;

import app.ui.callback.DetailListener;
import io.reactivex.functions.Consumer;

public final class DialogResultEnableListener implements Consumer {
    public final VisitPresenter2 visitPresenter;

    public DialogResultEnableListener(VisitPresenter2 visitPresenter) {
        this.visitPresenter = visitPresenter;
    }

    @Override
    public final void accept(Object obj) {
        VisitPresenter2 visitPresenter = this.visitPresenter;
        // The emitted object must be a Boolean, or the cast throws.
        if (((Boolean) obj).booleanValue()) {
            ((DetailListener) visitPresenter.view).onDetailLoaded();
        }
    }
}
