/*
 * Finishes a lock step for a VisitPresenter2, held in the field named fragment. With isSave it
 * calls onDetailRedo on the view and then connectAndLock with the captured LockInfo and
 * DeviceSession; otherwise it calls onDetailRedo then onDetailUndo, and only when the view is
 * present.
 */
package app.ui.visit;

import se.dravavia.tesapp.data.models.LockInfo;
import app.lock.ble.DeviceSession;
import app.ui.callback.DetailListener;

public final class UnlockTask implements Runnable
{
    public final VisitPresenter2 fragment;
    public final boolean isSave;
    public final LockInfo lockInfo;
    public final DeviceSession lockData;

    public UnlockTask(
            VisitPresenter2 fragment,
            boolean isSave,
            LockInfo lockInfo,
            DeviceSession lockData)
    {
        this.fragment = fragment;
        this.isSave = isSave;
        this.lockInfo = lockInfo;
        this.lockData = lockData;
    }

    @Override
    public final void run() {
        VisitPresenter2 fragment = this.fragment;
        boolean isSave = this.isSave;
        LockInfo lockInfo = this.lockInfo;
        DeviceSession lockData = this.lockData;
        // The save path requires fragment.view to be a non-null DetailListener. The other path
        // does nothing when view is null.
        if (isSave) {
            ((DetailListener) fragment.view).onDetailRedo();
            // Runs after the view was told onDetailRedo, so connectAndLock starts only once that
            // call returns.
            fragment.connectAndLock(lockInfo, lockData);
        } else if (fragment.view != null) {
            ((DetailListener) fragment.view).onDetailRedo();
            ((DetailListener) fragment.view).onDetailUndo();
        }
    }
}
