package app.lock.ble;

import app.ui.feedback.BluetoothEnabler;
import app.ble.lock.AceLockCommunicator;
import app.ble.lock.AceLockConnection;
import app.ble.lock.AceLockUpgradeCommunicator;
import app.core.main.lock.ble.operation.bt.BtLockCommunicator;
import bt.lock.operation.BtLockUpgradeCommunicator;
import bt.lock.operation.BtSetCommunicator;
import comm.gearlock.GearLockCommunicator;
import comm.gearlock.GearLockSettings;

/**
 * Each get() builds a new LockManager. Nothing is cached.
 */
public final class LockManagerProvider implements e.a.b_2 {
    public final g.a.a<AceLockConnection> lockHandlerProvider;
    public final g.a.a<BtLockCommunicator> fallbackHandlerProvider;
    public final g.a.a<AceLockCommunicator> secondHandlerProvider;
    public final g.a.a<BtSetCommunicator> thirdHandlerProvider;
    public final g.a.a<BluetoothEnabler> availabilityProvider;
    public final g.a.a<AceLockUpgradeCommunicator> statusHandlerProvider;
    public final g.a.a<BtLockUpgradeCommunicator> scanHandlerProvider;
    public final g.a.a<GearLockCommunicator> defaultHandlerProvider;
    public final g.a.a<GearLockSettings> fourthHandlerProvider;

    public LockManagerProvider(
            g.a.a<AceLockConnection> lockHandlerProvider,
            g.a.a<BtLockCommunicator> fallbackHandlerProvider,
            g.a.a<AceLockCommunicator> secondHandlerProvider,
            g.a.a<BtSetCommunicator> thirdHandlerProvider,
            g.a.a<BluetoothEnabler> availabilityProvider,
            g.a.a<AceLockUpgradeCommunicator> statusHandlerProvider,
            g.a.a<BtLockUpgradeCommunicator> scanHandlerProvider,
            g.a.a<GearLockCommunicator> defaultHandlerProvider,
            g.a.a<GearLockSettings> fourthHandlerProvider
    ) {
        this.lockHandlerProvider = lockHandlerProvider;
        this.fallbackHandlerProvider = fallbackHandlerProvider;
        this.secondHandlerProvider = secondHandlerProvider;
        this.thirdHandlerProvider = thirdHandlerProvider;
        this.availabilityProvider = availabilityProvider;
        this.statusHandlerProvider = statusHandlerProvider;
        this.scanHandlerProvider = scanHandlerProvider;
        this.defaultHandlerProvider = defaultHandlerProvider;
        this.fourthHandlerProvider = fourthHandlerProvider;
    }

    @Override
    public Object get() {
        // Argument order must match LockManager's constructor: fallback comes before second. The
        // kind-2 providers pass through unresolved, and LockManager calls get() on them.
        return new LockManager(
                lockHandlerProvider,
                fallbackHandlerProvider.get(),
                secondHandlerProvider,
                thirdHandlerProvider.get(),
                availabilityProvider.get(),
                statusHandlerProvider.get(),
                scanHandlerProvider.get(),
                defaultHandlerProvider.get(),
                fourthHandlerProvider.get()
        );
    }
}
