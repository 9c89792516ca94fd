/*
 * Posted by onUpgradeResult on success to the data manager thread, where it records the
 * operation's recommended firmware as the lock's installed version.
 */
package app.lock.ble.operation;

public final class FirmwareVersionSaver implements Runnable {
    public final FirmwareUpgradeOperation operation;

    public FirmwareVersionSaver(FirmwareUpgradeOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        FirmwareUpgradeOperation operation = this.operation;
        operation.dataManager.setInstalledFirmwareVersion(operation.lockInfo, operation.recommendedFirmware);
    }
}
