/*
 * Base for a firmware upgrade: start() records the lock, its recommended firmware, its address and
 * the host, which onUpgradeResult casts to FirmwareUpgradePresenter.UpgradeCallback.
 * onUpgradeResult clears pending handler work, tells the presenter through the presenter's
 * handler, stores the new version on success, and queues an UpgradeLockAction for the sender's
 * department either way. UpgradeTimeout, when it runs, reports a failure for the stored address
 * and then calls onFinished, so start() must come first.
 */
package app.lock.ble.operation;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Date;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockConnectionOwner;
import app.sync.AlarmAndPresenceActions;
import ui.lock.upgrade.FirmwareUpgradePresenter;
import ui.lock.upgrade.UpgradeErrorRunnable;
import ui.lock.upgrade.UpgradeSuccessRunnable;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.tesrest.actionhandler.actions.UpgradeLockAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UpgradeLockSentData;

/**
 * Operation that handles doing an upgrade on the lock.
 */
public abstract class FirmwareUpgradeOperation {
    public AlarmAndPresenceActions actionSender;
    public DataManager dataManager;
    public Handler handler;
    public LockConnectionOwner host;
    public LockInfo lockInfo;
    /**
     * Taken from lockInfo in start(); on success this value is saved as the installed version and
     * sent in the action, rather than a version read back from the lock.
     */
    public String recommendedFirmware;
    public String deviceAddress;

    public FirmwareUpgradeOperation(DataManager dataManager, AlarmAndPresenceActions actionSender) {
        this.dataManager = dataManager;
        this.actionSender = actionSender;
        // The no-argument Handler binds to the constructing thread's Looper, so the operation must
        // be built on a thread that has one; callbacks posted here run there.
        handler = new Handler();
    }

    public abstract void onFinished();

    public static final class UpgradeTimeout implements Runnable {
        /**
         * Weak, so a pending timeout does not keep a discarded operation alive; if the operation
         * has been collected, the timeout does nothing.
         */
        public final WeakReference<FirmwareUpgradeOperation> operation;

        public UpgradeTimeout(FirmwareUpgradeOperation operation) {
            this.operation = new WeakReference<>(operation);
        }

        @Override
        public void run() {
            FirmwareUpgradeOperation operation = this.operation.get();
            if (operation != null) {
                operation.onUpgradeResult(operation.deviceAddress, false);
                operation.onFinished();
            }
        }
    }

    public void onUpgradeResult(String address, boolean success) {
        // Removes every pending callback on this handler, including a posted UpgradeTimeout, so a
        // real result is not followed by a timeout failure.
        handler.removeCallbacksAndMessages(null);
        if (success) {
            FirmwareUpgradePresenter.UpgradeCallback callback = (FirmwareUpgradePresenter.UpgradeCallback) host;
            callback.presenter.handler.post(new UpgradeSuccessRunnable(callback));
            dataManager.runOnDataManagerThread(new FirmwareVersionSaver(this));
        } else {
            FirmwareUpgradePresenter.UpgradeCallback callback = (FirmwareUpgradePresenter.UpgradeCallback) host;
            callback.presenter.handler.post(new UpgradeErrorRunnable(callback));
        }

        AlarmAndPresenceActions actionSender = this.actionSender;
        String firmware = recommendedFirmware;
        // Colons are stripped, e.g. AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF; the address must be
        // non-null.
        String shortenedAddress = address.replace(":", "");
        UpgradeLockAction action = new UpgradeLockAction();
        action.setUpgradeLockSentData(new UpgradeLockSentData(shortenedAddress, success, new Date(), firmware));
        actionSender.actionHandler.addAction(action, actionSender.session.getDepartmentId());
    }

    public void start(LockInfo lockInfo,
                      LockConnectionOwner host,
                      DeviceSession session) {
        this.lockInfo = lockInfo;
        this.host = host;
        recommendedFirmware = lockInfo.getRecommendedFirmwareVersion();
        deviceAddress = lockInfo.getDeviceAddress();
    }
}
