/*
 * Base for reading and writing a lock's settings. start() stores the lock, session and listener
 * and posts a 30 s SettingsTimeout on handler; onConfigSet or a settings result clears it, and if
 * it fires the listener gets a TIMED_OUT error. A second, timer-based timeout lives in
 * timeoutTask, and stop() cancels both.
 */
package app.lock.ble.operation;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockCallback;
import app.lock.ble.LockError;
import app.lock.ble.LockManager;
import app.device.lock.DeviceControl;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import timber.log.Timber;

/**
 * Operation that handles updating the lock settings.
 */
public abstract class LockSettingsOperation {
    private static final int TIMEOUT_LIMIT_MS = 30000;

    public LockInfo lockInfo;
    public DataManager dataManager;
    public DeviceSession session;
    public LockCallback listener;
    public TimerTask timeoutTask;
    public Handler handler;
    /**
     * A separate Timer for timeoutTask. stop() cancels that task and also clears the
     * SettingsTimeout posted on handler.
     */
    public Timer timer;

    public LockSettingsOperation(DataManager dataManager) {
        this.dataManager = dataManager;
        // Both are per instance: the Handler binds to the constructing thread's Looper, and each
        // Timer runs its tasks on its own background thread.
        handler = new Handler();
        timer = new Timer();
    }

    public void start(LockInfo lockInfo,
                      DeviceSession session,
                      LockCallback listener) {
        this.lockInfo = lockInfo;
        this.session = session;
        this.listener = listener;
        // Clearing first means calling start() again replaces the earlier timeout instead of
        // adding a second one.
        clearHandler();
        handler.postDelayed(new SettingsTimeout(this), TIMEOUT_LIMIT_MS);
    }

    public void stop() {
        cancelTimeout();
        clearHandler();
    }

    /**
     * Unlike onConfigSet, this leaves the pending timeout in place.
     */
    public void onConfigReceived(DeviceControl conf) {
        Timber.w("%s lock config received.", this);
        listener.onResult(conf);
    }

    public void onConfigSet(boolean success) {
        Timber.w("%s lock config was set with success:%s.", this, success);
        clearHandler();
        listener.onStateChanged(success);
    }

    public void onLockInfoUpdated(LockInfo newInfo) {
        lockInfo = newInfo;
        listener.onLockFound(lockInfo);
    }

    /**
     * The action is ignored; only the listener is replaced.
     */
    public void setListener(LockManager.LockAction action, LockCallback listener) {
        this.listener = listener;
    }

    public abstract void onDisconnected();

    public abstract void onConnectFailed(String deviceAddress);

    public abstract void applyConfig(DeviceControl config);

    public void onSettingsResult(short bleEventReason, LockError error) {
        clearHandler();
        // Success reports a fixed battery value of 0 rather than a reading from the lock.
        if (bleEventReason == 0) {
            Timber.i("%s Settings lock operation succeeded.", this);
            listener.onBattery((short) 0);
        } else {
            Timber.w("%s Settings lock operation failed.", this);
            listener.onError(error);
        }
    }

    public abstract void onTimeout();

    /**
     * Removes every pending message on handler, not only the SettingsTimeout.
     */
    public void clearHandler() {
        handler.removeCallbacksAndMessages(null);
    }

    public void cancelTimeout() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    public static final class SettingsTimeout implements Runnable {
        public final WeakReference<LockSettingsOperation> operation;

        public SettingsTimeout(LockSettingsOperation operation) {
            this.operation = new WeakReference<>(operation);
        }

        @Override
        public void run() {
            LockSettingsOperation operation = this.operation.get();
            // Reported as a failed result with a non-zero reason, so the listener sees
            // onError(TIMED_OUT); the timeout is not posted again.
            if (operation != null) {
                operation.onSettingsResult((short) 1, LockError.TIMED_OUT);
            }
        }
    }
}
