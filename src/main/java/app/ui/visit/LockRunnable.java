/*
 * Runnable that, when run, ends the presenter's visit with AcknowledgeMethod.Lock and true as the
 * second argument.
 */
package app.ui.visit;

import app.alarm.AcknowledgeMethod;

public final class LockRunnable implements Runnable {
    public final VisitPresenter2 presenter;

    public LockRunnable(VisitPresenter2 visitPresenter2) {
        this.presenter = visitPresenter2;
    }

    @Override
    public final void run() {
        this.presenter.endVisit(AcknowledgeMethod.Lock, true);
    }
}
