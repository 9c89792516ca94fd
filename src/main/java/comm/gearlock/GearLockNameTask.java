/*
 * Gives the settings' lock a fixed device name through the data manager, whatever the device
 * reports.
 */
package comm.gearlock;

public final class GearLockNameTask implements Runnable {
    public final GearLockSettings settings;

    @Override
    public final void run() {
        settings.dataManager.setDeviceName(settings.lockInfo, "GearLock");
    }

    public GearLockNameTask(GearLockSettings settings) {
        this.settings = settings;
    }
}
