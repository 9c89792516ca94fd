/*
 * Handles the lock to open through one path, whether it was picked from a list or was the only
 * lock. Device types above 4 first connect through the lock manager, and LockResultRunnable
 * handles the outcome. Other types build a DeviceSession from the adapter's remote device and
 * unlock at once.
 */
package app.ui.visit;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.DeviceSession;
import app.ui.callback.DetailListener;
import app.util.AppUtils;
import se.dravavia.tesapp.data.models.LockInfo;

public class LockInfoCallback implements VisitPresenter2.LockCallback {
    public final VisitPresenter2 visit;

    public LockInfoCallback(VisitPresenter2 visitPresenter) {
        this.visit = visitPresenter;
    }

    @Override
    public void onLockSelected(LockInfo lockInfo) {
        handleLockInfo(lockInfo);
    }

    @Override
    public void onSingleLock(LockInfo lockInfo) {
        handleLockInfo(lockInfo);
    }

    public final void handleLockInfo(LockInfo lockInfo) {
        // Device types above 4 are connected through the lock manager before unlocking
        if (lockInfo.getDeviceType() > 4) {
            VisitPresenter2 visitPresenter = this.visit;
            ((DetailListener) visitPresenter.view).onDetailConfirm();
            // The view is told to confirm before the connection starts. On success,
            // LockActionCallbackB's runnable calls unlockWithInfo on the data manager thread.
            visitPresenter.bleManager.beginOperation(new LockActionCallbackB(visitPresenter, lockInfo), lockInfo.getDeviceAddress());
            return;
        }
        BluetoothLockManager lockManager = this.visit.bleManager;
        String deviceAddress = lockInfo.getDeviceAddress();
        // The result of insertColons goes to getRemoteDevice, which requires a colon-separated
        // hardware address, while the session keeps the address as stored.
        DeviceSession deviceSession = new DeviceSession(
                lockManager.bluetoothAdapter.getRemoteDevice(AppUtils.insertColons(deviceAddress)),
                lockInfo.getDeviceType(), deviceAddress);
        this.visit.unlockWithInfo(lockInfo, deviceSession);
    }
}
