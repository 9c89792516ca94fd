/*
 * Runs a lock firmware upgrade for FirmwareUpgradeDialog. loadLock sets lockInfo, and startUpgrade
 * then connects to its device address with a ConnectionListener. UpgradeRunnable stores the
 * resulting session in pendingConnection and starts the upgrade with an UpgradeCallback. Results
 * reach the view through runnables posted on handler, which is bound to the main looper, and each
 * runnable checks view for null, since detachView clears it.
 */
package ui.lock.upgrade;

import android.os.Handler;
import android.os.Looper;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.DeviceSession;
import app.lock.ble.LockConnectionOwner;
import app.lock.ble.LockManager;
import app.navigation.SettingsView;
import app.main.core.mvp.presenter.UpgradePresenterContract;
import app.ui.callback.BaseListener;
import app.ui.callback.ClockListener;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;

/**
 * A presenter for the {@link FirmwareUpgradeDialog} class.
 */
public class FirmwareUpgradePresenter implements UpgradePresenterContract {
    public final Handler handler;
    public SettingsView upgradeManager;
    /**
     * Set by UpgradeRunnable only after a successful connection. cancel does nothing while it is
     * null.
     */
    public DeviceSession pendingConnection;
    public ClockListener view;
    public LockInfo lockInfo;
    public LockManager lockManager;
    public DataManager dataManager;
    public BluetoothLockManager connector;

    /**
     * Creates a new presenter
     */
    public FirmwareUpgradePresenter(LockManager lockManager, DataManager dataManager, BluetoothLockManager connector, SettingsView upgrader) {
        this.lockManager = lockManager;
        this.dataManager = dataManager;
        this.connector = connector;
        this.upgradeManager = upgrader;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void startUpgrade() {
        // Requires loadLock to have run, because lockInfo is read without a null check.
        connector.beginOperation(new ConnectionListener(this), lockInfo.getDeviceAddress());
    }

    @Override
    public void attachView(BaseListener view) {
        this.view = (ClockListener) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadLock(String address) {
        lockInfo = dataManager.getLock(address);
    }

    @Override
    public void cancel() {
        if (pendingConnection != null) {
            lockManager.dispatch(pendingConnection, true);
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    /**
     * The callback for lock firmware upgrades
     */
    public class UpgradeCallback implements LockConnectionOwner {
        public final FirmwareUpgradePresenter presenter = FirmwareUpgradePresenter.this;

        @Override
        public void onFinished() {
            // Hide the cancel button
            handler.post(new HideProgressRunnable(this));
        }
    }
}
