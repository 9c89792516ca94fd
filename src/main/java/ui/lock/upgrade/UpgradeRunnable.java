/*
 * Runs on the data manager thread after a connection attempt for an upgrade. On success it stores
 * the session as the presenter's pendingConnection, so cancel can dispatch it, and starts the
 * upgrade with a new UpgradeCallback. On failure it posts UpgradeFailureRunnable to the main
 * looper.
 */
package ui.lock.upgrade;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockConnectionOwner;
import app.lock.ble.LockManager;

import se.dravavia.tesapp.data.models.LockInfo;

public final class UpgradeRunnable implements Runnable {
    public final FirmwareUpgradePresenter presenter;
    public final boolean connected;
    public final DeviceSession state;

    @Override
    public final void run() {
        FirmwareUpgradePresenter presenter = this.presenter;
        boolean connected = this.connected;
        DeviceSession state = this.state;
        if (connected) {
            //save the connection
            presenter.pendingConnection = state;
            LockManager manager = presenter.lockManager;
            LockInfo lock = presenter.lockInfo;
            // UpgradeCallback is an inner class, so it is created through the presenter instance.
            LockConnectionOwner callback = presenter.new UpgradeCallback();
            // Upgrade the firmware with the handler matching the lock kind
            if (state.lockKind == 2) {
                manager.statusHandler.start(lock, callback, state);
            } else {
                manager.scanHandler.start(lock, callback, state);
            }
        } else {
            presenter.handler.post(new UpgradeFailureRunnable(presenter));
        }
    }

    public UpgradeRunnable(FirmwareUpgradePresenter presenter, boolean connected, DeviceSession state) {
        this.presenter = presenter;
        this.connected = connected;
        this.state = state;
    }
}
