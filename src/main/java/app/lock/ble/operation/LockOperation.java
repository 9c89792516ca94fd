package app.lock.ble.operation;

import android.os.Handler;

import java.lang.ref.WeakReference;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockCallback;
import app.lock.ble.LockError;
import app.lock.ble.LockManager;
import app.sync.AlarmAndPresenceActions;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import timber.log.Timber;

/**
 * Base class for operations like lock, unlock and open.
 * Subclasses are responsible for implementing the actual operation logic.
 */
public abstract class LockOperation {
    /**
     * 40 s; see start().
     */
    private static final int TIMEOUT_LIMIT_MS = 40000;

    public DataManager dataManager;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the operation, so
     * that thread needs a looper.
     */
    public Handler timeoutHandler = new Handler();
    public AlarmAndPresenceActions actionSender;
    public LockCallback listener;
    public LockInfo lockInfo;
    public Person user;

    public LockOperation(DataManager dataManager, AlarmAndPresenceActions actionSender) {
        this.dataManager = dataManager;
        this.actionSender = actionSender;
    }

    /**
     * Reports the result of a lock operation to the listener and stores the lock event.
     *
     * @param address        - BLE address of the lock.
     * @param lockEvent      The raw LockEvent from the lock.
     * @param bleEventReason Ble event reason, could be success (0x0) or some error (> 0x0).
     * @param error          - Error type which the operations result evaluates to.
     * @param sequenceNumber - Sequence number sent with the lock event.
     * @param pinCode        - The pinCode that has been set in the event.
     * @param battVal        - Battery status in the range 0-3 where 3 is empty and 0 is full, may be null if not available on this lock.
     */
    public void onOperationResult(String address, short lockEvent, short bleEventReason, LockError error, int sequenceNumber, Short pinCode, Short battVal, Integer userId, Integer eventMasterId) {
        // Removes the pending OperationTimeout so a reported result is not also followed by
        // TIMED_OUT. This clears everything posted on this handler.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (bleEventReason == 0) {
            Timber.i("%s lock operation succeeded.", this);
            // battVal may be null for locks that report no battery value.
            listener.onBattery(battVal);
        } else {
            Timber.w("%s lock operation failed.", this);
            listener.onError(error);
        }

        // For example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF"; history and the queued action
        // use this form.
        String shortenedDeviceAddess = address.replace(":", "");
        // userId and eventMasterId become LockEventSaver's secondaryValue and tertiaryValue.
        dataManager.runOnDataManagerThread(new LockEventSaver(this, shortenedDeviceAddess, battVal, lockEvent, bleEventReason, error, pinCode, sequenceNumber, userId, eventMasterId));
    }

    /**
     * Ends the operation; also called when the operation times out.
     */
    public abstract void finish();

    public abstract void abort();

    /**
     * Should be called on error before {@link #finish()}
     *
     * @param error
     */
    public abstract void onError(LockError error);

    /**
     * Start this operation; it times out after 40 seconds.
     *
     * @param user       logged in user who performs the action
     * @param device     lock or alarm device
     * @param lockAction the action to perform
     * @param listener   object responsible for notifying UI
     * @param lockInfo   The lock information.
     */
    public void start(Person user, DeviceSession device, LockManager.LockAction lockAction, LockCallback listener, LockInfo lockInfo) {
        // Calling start again replaces the earlier timeout instead of adding a second one.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.postDelayed(new OperationTimeout(this), TIMEOUT_LIMIT_MS);
        this.user = user;
        this.listener = listener;
        this.lockInfo = lockInfo;
    }

    /**
     * The weak reference keeps a pending timeout from holding the operation in memory. On timeout
     * it calls onError before finish(), as onError requires.
     */
    public static final class OperationTimeout implements Runnable {
        public final WeakReference<LockOperation> operation;

        public OperationTimeout(LockOperation operation) {
            this.operation = new WeakReference<>(operation);
        }

        @Override
        public void run() {
            LockOperation operation = this.operation.get();
            if (operation != null) {
                operation.onError(LockError.TIMED_OUT);
                operation.finish();
            }
        }
    }
}
