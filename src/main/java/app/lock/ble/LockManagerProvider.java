/*
 * Dagger factory that builds a new LockManager from nine providers on every get call. Seven
 * providers are resolved here. The AceLockConnection and AceLockCommunicator providers are passed
 * on unresolved, and LockManager calls get on them in its own constructor. The Factory is raw, so
 * get returns Object and callers cast the result.
 */
package app.lock.ble;

import app.ui.feedback.BluetoothEnabler;
import app.ble.lock.AceLockCommunicator;
import app.ble.lock.AceLockConnection;
import app.ble.lock.AceLockUpgradeCommunicator;
import app.mobile.client.lock.manager.operation.bt.BtLock;
import bt.lock.operation.BtLockUpgradeCommunicator;
import bt.lock.operation.BtSetCommunicator;
import comm.gearlock.GearLockCommunicator;
import comm.gearlock.GearLockSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LockManagerProvider implements Factory {
    /**
     * Passed to LockManager as a provider, which resolves it once in its constructor.
     */
    public final Provider<AceLockConnection> lockHandlerProvider;
    public final Provider<BtLock> fallbackHandlerProvider;
    public final Provider<AceLockCommunicator> secondHandlerProvider;
    public final Provider<BtSetCommunicator> thirdHandlerProvider;
    public final Provider<BluetoothEnabler> availabilityProvider;
    public final Provider<AceLockUpgradeCommunicator> statusHandlerProvider;
    public final Provider<BtLockUpgradeCommunicator> scanHandlerProvider;
    public final Provider<GearLockCommunicator> defaultHandlerProvider;
    public final Provider<GearLockSettings> fourthHandlerProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public LockManagerProvider(
            Provider<AceLockConnection> lockHandlerProvider,
            Provider<BtLock> fallbackHandlerProvider,
            Provider<AceLockCommunicator> secondHandlerProvider,
            Provider<BtSetCommunicator> thirdHandlerProvider,
            Provider<BluetoothEnabler> availabilityProvider,
            Provider<AceLockUpgradeCommunicator> statusHandlerProvider,
            Provider<BtLockUpgradeCommunicator> scanHandlerProvider,
            Provider<GearLockCommunicator> defaultHandlerProvider,
            Provider<GearLockSettings> fourthHandlerProvider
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

    /**
     * Each call resolves the providers again, so whether two managers share handlers depends on
     * how those providers are scoped. Arguments follow LockManager's constructor order.
     */
    @Override
    public Object get() {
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
