/*
 * Stores a serial number for the lock, taken from the session name or made up at random when the
 * name is null or empty.
 */
package comm.gearlock;

import android.text.TextUtils;

import java.util.Random;

import app.lock.ble.DeviceSession;

public final class GearLockSerialTask implements Runnable {
    public final GearLockSettings settings;
    public final DeviceSession session;

    @Override
    public final void run() {
        String serialNumber = session.name;
        // Without a name, make up a 10-digit serial number that does not start with 0
        if (TextUtils.isEmpty(serialNumber)) {
            char[] serial = new char[10];
            Random random = new Random();

            // nextInt(9) gives 0 to 8, so the first char is '1' to '9'; the other nine use
            // nextInt(10) for '0' to '9'. For example, a first draw of 0 followed by nine draws of
            // 7 gives 1777777777.
            serial[0] = (char) (random.nextInt(9) + '1');

            for (int i = 1; i < 10; i++) {
                serial[i] = (char) (random.nextInt(10) + '0');
            }

            serialNumber = new String(serial);
        }
        settings.dataManager.setSerialNumber(settings.lockInfo, serialNumber);
    }

    public GearLockSerialTask(GearLockSettings settings, DeviceSession session) {
        this.settings = settings;
        this.session = session;
    }
}
