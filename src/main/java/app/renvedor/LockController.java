/*
 * Drives a lock or unlock request against a LockManager and reacts to its callbacks on the UI
 * thread. lock() and unlock() reset the shared abort and timeout flags, create a progress dialog,
 * pick the matching callback subclass, and then either fail at once with TBDN_MISSING or hand the
 * request to performLockAction. The abstract LockCallback holds the common reactions and posts its
 * UI work as runnables to the activity. LockingCallback and UnlockingCallback differ only in the
 * string resource IDs they return and the vibration that sendCommand triggers.
 */
package app.renvedor;

import app.activity.base.BaseActivity;
import app.ui.feedback.VibrationHelper;
import app.lock.dialog.ProgressDialogHelper;
import app.lock.ble.DeviceSession;
import app.lock.ble.LockError;
import app.lock.ble.LockManager;
import app.device.lock.DeviceControl;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public class LockController {

    public BaseActivity activity;
    public ProgressDialogHelper progressPresenter;
    public DeviceSession listener;
    /**
     * Static, so these flags are shared by every controller and every callback; each lock() or
     * unlock() call clears both, onTimeout sets timedOut, and onError posts nothing while aborted
     * is true.
     */
    public static boolean aborted, timedOut;
    public LockManager lockManager;
    public LockInfo lockInfo;

    public LockController(BaseActivity activity, LockManager lockManager) {
        this.activity = activity;
        this.lockManager = lockManager;
    }

    /**
     * Fields and flags are reset before the callback is created or used, because onError reads the
     * static aborted flag.
     */
    public void lock(Person performer, DeviceSession listener, LockInfo lockInfo, Runnable onSuccess) {
        this.listener = listener;
        aborted = false;
        timedOut = false;
        this.lockInfo = lockInfo;
        // A fresh progress helper is created per request, and its dismiss listener keeps a
        // reference back to this controller.
        progressPresenter = new ProgressDialogHelper(activity, R.string.connecting_lock, new ProgressListener());
        LockCallback callback = new LockingCallback(activity, onSuccess, progressPresenter);
        // Without a TBDN the lock cannot be operated
        if (lockInfo.getTBDN() == null) {
            // A missing TBDN is reported through the same callback as a manager failure; since
            // aborted was just set to false, onError posts its UI runnable here.
            callback.onError(LockError.TBDN_MISSING);
        } else {
            lockManager.performLockAction(performer, listener, LockManager.LockAction.LOCK, callback, lockInfo);
        }
    }

    /**
     * Mirrors lock() step for step; only the callback subclass and the LockAction passed to the
     * manager differ.
     */
    public void unlock(Person performer, DeviceSession listener, LockInfo lockInfo, Runnable onSuccess) {
        this.listener = listener;
        aborted = false;
        timedOut = false;
        this.lockInfo = lockInfo;

        progressPresenter = new ProgressDialogHelper(activity, R.string.connecting_lock, new ProgressListener());
        LockCallback callback = new UnlockingCallback(activity, onSuccess, progressPresenter);
        // Without a TBDN the lock cannot be operated
        if (lockInfo.getTBDN() == null) {
            callback.onError(LockError.TBDN_MISSING);
        } else {
            lockManager.performLockAction(performer, listener, LockManager.LockAction.UNLOCK, callback, lockInfo);
        }
    }

    /**
     * Shares one reaction per manager event between locking and unlocking; UI work is posted
     * through runOnUiThread, so the callbacks work whether the manager calls them on the UI thread
     * or on a background thread.
     */
    public static abstract class LockCallback implements app.lock.ble.LockCallback {

        /**
         * Set by onConnecting and cleared by the next onBattery, so that one battery report skips
         * its own sendCommand call.
         */
        public boolean hasFinished;

        public final BaseActivity activity;
        public final ProgressDialogHelper progress;
        public final Runnable onSuccess;

        public LockCallback(final BaseActivity activity, Runnable onSuccess, final ProgressDialogHelper progress) {
            this.activity = activity;
            this.onSuccess = onSuccess;
            this.progress = progress;
        }

        @Override
        public void onClosed() {
            //no-op
        }

        @Override
        public void onStateChanged(boolean isOpen) {
            //no-op
        }

        @Override
        public void onOpened() {
            activity.runOnUiThread(new HideCancelButtonRunnable(this));
        }

        @Override
        public void onConnecting() {
            // Example sequence: onConnecting calls sendCommand and sets the flag; a following
            // onBattery sees it set, skips sendCommand and clears it; a second onBattery then
            // calls sendCommand again.
            hasFinished = true;
            sendCommand();
            activity.runOnUiThread(new DoorOpenMessageRunnable(this));
        }

        @Override
        public void onBattery(short level) {
            if (!hasFinished) {
                sendCommand();
            } else {
                hasFinished = false;
            }
            activity.runOnUiThread(new BatteryWarningRunnable(this, level));
        }

        @Override
        public void onTimeout() {
            // Sets the static flag shared with every controller before posting the runnable that
            // shows the cancel button.
            timedOut = true;
            activity.runOnUiThread(new ShowCancelButtonRunnable(this));
        }

        @Override
        public void onError(final LockError error) {
            // Errors are dropped while the static aborted flag is set, so nothing is shown for a
            // request marked as aborted.
            if (!aborted) {
                activity.runOnUiThread(new AlarmStatusRunnable(this, error));
            }
        }

        @Override
        public void onResult(DeviceControl status) {

        }

        @Override
        public void onLockFound(LockInfo lockData) {

        }

        public abstract void sendCommand();

        /**
         * These getters return string resource IDs, one per outcome, so each subclass supplies its
         * own texts.
         */
        public abstract int getLoadingMessage();

        public abstract int getSuccessMessage();

        public abstract int getInvalidMessage();

        public abstract int getExpiredMessage();

        public abstract int getTimeoutMessage();

        public abstract int getUnknownFailureMessage();

    }

    public static class LockingCallback extends LockCallback {

        public LockingCallback(final BaseActivity activity, Runnable onSuccess, final ProgressDialogHelper progress) {
            super(activity, onSuccess, progress);
        }

        @Override
        public void sendCommand() {
            // Locking vibrates with the predefined pattern, while unlocking makes a single vibrate
            // call with 600L.
            VibrationHelper.vibratePattern(activity, VibrationHelper.ERROR_PATTERN);
        }

        @Override
        public int getLoadingMessage() {
            return R.string.locking;
        }

        @Override
        public int getSuccessMessage() {
            return R.string.locked;
        }

        @Override
        public int getInvalidMessage() {
            return R.string.lock_tbdn_invalid;
        }

        @Override
        public int getExpiredMessage() {
            return R.string.lock_tbdn_expired;
        }

        @Override
        public int getTimeoutMessage() {
            return R.string.lock_failed_timed_out;
        }

        @Override
        public int getUnknownFailureMessage() {
            return R.string.lock_failed_unknown;
        }
    }

    public static class UnlockingCallback extends LockCallback {

        public UnlockingCallback(final BaseActivity activity, Runnable onSuccess, final ProgressDialogHelper progress) {
            super(activity, onSuccess, progress);
        }

        @Override
        public void sendCommand() {
            VibrationHelper.vibrate(activity, 600L);
        }

        @Override
        public int getLoadingMessage() {
            return R.string.unlocking;
        }

        @Override
        public int getSuccessMessage() {
            return R.string.unlocked;
        }

        @Override
        public int getInvalidMessage() {
            return R.string.unlock_tbdn_invalid;
        }

        @Override
        public int getExpiredMessage() {
            return R.string.unlock_tbdn_expired;
        }

        @Override
        public int getTimeoutMessage() {
            return R.string.unlock_failed_timed_out;
        }

        @Override
        public int getUnknownFailureMessage() {
            return R.string.unlock_failed_unknown;
        }
    }


    /**
     * Progress dismiss listener that captures the enclosing controller, so it can only be created
     * from a controller instance, as lock() and unlock() do.
     */
    public class ProgressListener implements ProgressDialogHelper.DismissListener {
        public final LockController controller = LockController.this;

        public ProgressListener() {
        }
    }
}
