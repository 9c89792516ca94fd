/*
 * Runs on the data manager thread with the outcome of a lock connection. On success it calls
 * onDetailRedo on the view, if there is one, and goes on to unlockWithInfo. On failure it calls
 * onDetailRedo and then onDetailUndo, and stops.
 */
package app.ui.visit;

import app.lock.ble.DeviceSession;
import app.ui.callback.CommonListener;
import app.ui.callback.DetailListener;
import se.dravavia.tesapp.data.models.LockInfo;

public final class LockResultRunnable implements Runnable {
    public final VisitPresenter2 visitPresenter;
    public final boolean success;
    public final LockInfo lockInfo;
    public final DeviceSession deviceSession;

    public LockResultRunnable(VisitPresenter2 visitPresenter, boolean z, LockInfo lockInfo, DeviceSession deviceSession) {
        this.visitPresenter = visitPresenter;
        this.success = z;
        this.lockInfo = lockInfo;
        this.deviceSession = deviceSession;
    }

    @Override
    public final void run() {
        VisitPresenter2 visitPresenter = this.visitPresenter;
        boolean z = this.success;
        LockInfo lockInfo = this.lockInfo;
        DeviceSession deviceSession = this.deviceSession;
        if (z) {
            CommonListener commonListener = visitPresenter.view;
            if (commonListener != null) {
                ((DetailListener) commonListener).onDetailRedo();
            }
            // unlockWithInfo runs even when the view is null, so the unlock does not depend on a
            // view being present.
            visitPresenter.unlockWithInfo(lockInfo, deviceSession);
            return;
        }
        CommonListener commonListener2 = visitPresenter.view;
        // On failure both view calls are skipped when the view is null, and nothing else runs.
        if (commonListener2 != null) {
            ((DetailListener) commonListener2).onDetailRedo();
            ((DetailListener) visitPresenter.view).onDetailUndo();
        }
    }
}
