/*
 * Stores a firmware version number read from the lock as its decimal text on the settings' lock,
 * so 105 becomes "105".
 */
package comm.gearlock;

public final class GearLockFirmwareTask implements Runnable {
    public final GearLockSettings settings;
    public final int firmwareVersion;

    @Override
    public final void run() {
        settings.dataManager.setInstalledFirmwareVersion(settings.lockInfo, String.valueOf(firmwareVersion));
    }

    public GearLockFirmwareTask(GearLockSettings settings, int firmwareVersion) {
        this.settings = settings;
        this.firmwareVersion = firmwareVersion;
    }
}
