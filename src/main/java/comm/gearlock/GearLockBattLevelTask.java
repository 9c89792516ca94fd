/*
 * Stores a battery reading for the settings' lock through the data manager; GearLockConnectTask
 * queues it on the data manager's thread.
 */
package comm.gearlock;

public final class GearLockBattLevelTask implements Runnable {
    public final GearLockSettings settings;
    public final int battLevel;

    @Override
    public final void run() {
        settings.dataManager.setBattLevel(settings.lockInfo, battLevel);
    }

    public GearLockBattLevelTask(GearLockSettings settings, int battLevel) {
        this.settings = settings;
        this.battLevel = battLevel;
    }
}
