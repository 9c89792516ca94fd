/*
 * An RxJava completion action that reaches through the owning callback to its presenter's view and
 * calls onDetailLoaded. If that view is null at that moment, nothing happens.
 */
package app.ui.visit;

import app.presenter.camera.BaseView;
import app.ui.callback.DetailListener;

public final class ScreenCallbackRunnable implements io.reactivex.functions.Action {
    public final VisitPresenter2.EmptyCallback owner;

    public ScreenCallbackRunnable(VisitPresenter2.EmptyCallback emptyCallback) {
        this.owner = emptyCallback;
    }

    @Override
    public final void run() {
        DetailListener view = this.owner.presenter.view;
        if (view != null) {
            ((DetailListener) view).onDetailLoaded();
        }
    }
}
