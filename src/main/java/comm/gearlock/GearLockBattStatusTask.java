/*
 * Turns a raw battery reading into a status stored on the lock: at most 2200 is Critical, at most
 * 2500 is Low, and anything above is OK. So 2300 gives Low and 0 gives Critical.
 */
package comm.gearlock;

import se.dravavia.android.network.dtos.LockDto;

public final class GearLockBattStatusTask implements Runnable {
    public final GearLockSettings settings;
    public final int battLevel;

    @Override
    public final void run() {
        settings.dataManager.setBattStatus(settings.lockInfo,
                battLevel <= 2200 ? LockDto.BatteryStatus.Critical :
                        battLevel <= 2500 ? LockDto.BatteryStatus.Low :
                                LockDto.BatteryStatus.OK);
    }

    public GearLockBattStatusTask(GearLockSettings settings, int battLevel) {
        this.settings = settings;
        this.battLevel = battLevel;
    }
}
