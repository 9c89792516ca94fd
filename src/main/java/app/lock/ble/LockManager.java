package app.lock.ble;

import app.ui.feedback.BluetoothEnabler;
import app.lock.ble.operation.LockOperation;
import app.lock.ble.operation.LockSettingsOperation;
import app.ble.lock.AceLockCommunicator;
import app.ble.lock.AceLockConnection;
import app.ble.lock.AceLockUpgradeCommunicator;
import app.mobile.client.lock.manager.operation.bt.BtLock;
import bt.lock.operation.BtLockUpgradeCommunicator;
import bt.lock.operation.BtSetCommunicator;
import comm.gearlock.GearLockCommunicator;
import comm.gearlock.GearLockSettings;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import javax.inject.Provider;

/**
 * Picks the handlers for a lock by its kind and runs operations on it.
 */
public final class LockManager {

    /**
     * Action performed on a lock.
     */
    public enum LockAction {
        LOCK,
        UNLOCK,
        CALIBRATE
    }

    /**
     * Lock operations for lock kind 2.
     */
    public AceLockConnection lockHandler;

    /**
     * Settings operations for lock kind 2.
     */
    public AceLockCommunicator secondHandler;

    /**
     * Lock operations for lock kind 1.
     */
    public BtLock fallbackHandler;

    /**
     * Settings operations for lock kind 1.
     */
    public BtSetCommunicator thirdHandler;

    /**
     * Lock operations for any other lock kind.
     */
    public GearLockCommunicator defaultHandler;

    /**
     * Settings operations for any other lock kind.
     */
    public GearLockSettings fourthHandler;

    /**
     * Upgrade handler for lock kind 2.
     */
    public AceLockUpgradeCommunicator statusHandler;

    /**
     * Upgrade handler for every lock kind other than 2.
     */
    public BtLockUpgradeCommunicator scanHandler;

    public BluetoothEnabler availability;

    /**
     * The kind-2 handlers arrive as providers and are resolved once, here. The others arrive
     * ready-made.
     */
    public LockManager(
            Provider<AceLockConnection> lockHandler, BtLock fallbackHandler, Provider<AceLockCommunicator> secondHandler,
            BtSetCommunicator thirdHandler, BluetoothEnabler availability,
            AceLockUpgradeCommunicator statusHandler, BtLockUpgradeCommunicator scanHandler, GearLockCommunicator defaultHandler, GearLockSettings fourthHandler
    ) {
        this.availability = availability;
        this.lockHandler = lockHandler.get();
        this.secondHandler = secondHandler.get();
        this.fallbackHandler = fallbackHandler;
        this.thirdHandler = thirdHandler;
        this.defaultHandler = defaultHandler;
        this.fourthHandler = fourthHandler;
        this.statusHandler = statusHandler;
        this.scanHandler = scanHandler;
    }

    /**
     * Finishes the upgrade handler for the lock kind when forUpgrade is set,
     * else the lock handler.
     */
    public void dispatch(DeviceSession session, boolean forUpgrade) {
        if (forUpgrade) {
            (session.lockKind == 2 ? statusHandler : scanHandler).onFinished();
        } else {
            pickHandler(session).finish();
        }
    }

    /**
     * Set up the specified lock, failing when Bluetooth is not available.
     */
    public void connectLock(
            DeviceSession session,
            LockInfo lock,
            LockCallback listener) {

        // When Bluetooth cannot be enabled, no handler is touched and the listener gets
        // CONNECTION_FAILED.
        if (!availability.ensureEnabled()) {
            listener.onError(LockError.CONNECTION_FAILED);
        } else {
            pickAction(session).start(lock, session, listener);
        }
    }

    /**
     * @return Proper lock handler based on the lock type.
     */
    public final LockOperation pickHandler(DeviceSession session) {
        // Every kind except 1 and 2, including 3, falls through to defaultHandler.
        if (session.lockKind == 2) {
            return lockHandler;
        }
        if (session.lockKind == 1) {
            return fallbackHandler;
        }
        return defaultHandler;
    }

    /**
     * Settings counterpart of pickHandler, using the same kind mapping.
     */
    public final LockSettingsOperation pickAction(DeviceSession session) {
        if (session.lockKind == 2) {
            return secondHandler;
        }
        if (session.lockKind == 1) {
            return thirdHandler;
        }
        return fourthHandler;
    }

    /**
     * Perform an action on the specified lock
     */
    public final void performLockAction(Person user, DeviceSession session, LockAction action, LockCallback listener, LockInfo lock) {
        // Same Bluetooth check as connectLock. The action is not attempted without it.
        if (!availability.ensureEnabled()) {
            listener.onError(LockError.CONNECTION_FAILED);
        } else {
            pickHandler(session).start(user, session, action, listener, lock);
        }
    }
}
