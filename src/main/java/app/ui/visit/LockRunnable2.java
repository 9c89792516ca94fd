package app.ui.visit;

import app.alarm.AcknowledgeMethod;
import se.dravavia.tesapp.data.models.LockInfo;

public final class LockRunnable2 implements Runnable {
    public final VisitPresenter2 presenter;
    public final LockInfo lockInfo;

    public LockRunnable2(VisitPresenter2 visitPresenter2, LockInfo lockInfo) {
        this.presenter = visitPresenter2;
        this.lockInfo = lockInfo;
    }

    @Override
    public final void run() {
        // The visit start is saved with the Lock method, then the unlocked lock is offered for an
        // upgrade when one is waiting.
        this.presenter.startVisitNow(AcknowledgeMethod.Lock);
        this.presenter.personService.showLockInfo(this.lockInfo);
    }
}
