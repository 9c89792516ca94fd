/*
 * Lock connection callback that moves the result onto the data manager's thread. There it runs
 * UnlockTask with the presenter, the success flag, the lock info and the device session.
 */
package app.ui.visit;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.DeviceSession;
import se.dravavia.tesapp.data.models.LockInfo;

public final class LockActionCallbackA implements BluetoothLockManager.ConnectionCallback {
    public final VisitPresenter2 visitPresenter;
    public final LockInfo lockInfo;

    public LockActionCallbackA(VisitPresenter2 visitPresenter, LockInfo lockInfo) {
        this.visitPresenter = visitPresenter;
        this.lockInfo = lockInfo;
    }

    @Override
    public final void onResult(boolean success, String message, DeviceSession deviceSession) {
        VisitPresenter2 visitPresenter = this.visitPresenter;
        LockInfo lockInfo = this.lockInfo;
        // Each result gets a new task, and nothing else is done on the calling thread.
        visitPresenter.dataManager.runOnDataManagerThread(
                new UnlockTask(visitPresenter, success, lockInfo, deviceSession));
    }
}
