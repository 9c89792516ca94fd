/*
 * Applies a DeviceControl to the lock at settings.address. It sends the mount delay; then, if the
 * control's handle reports success, it sends the Base64-decoded handle text as command 6. It
 * confirms with onConfigSet(true).
 */
package comm.gearlock;

import android.util.Base64;

import app.lock.ble.LockError;
import app.device.lock.DeviceControl;
import app.bluetooth.link.LockConnectionThread;
import app.bluetooth.link.ResultInfo;

public final class GearLockSendDataTask implements Runnable {
    public final GearLockSettings settings;
    public final DeviceControl control;

    @Override
    public final void run() {
        LockError reason = LockError.CONNECTION_FAILED;
        // Cast to short, so a delay above 32767 wraps; for example, 40000 becomes -25536.
        short startTime = (short) control.getMountDelay();
        LockConnectionThread connection = new LockConnectionThread(settings.address);
        try {
            if (connection.connect()) {
                connection.sendNumber(startTime);
                ResultInfo handle = (ResultInfo) control.getHandle();
                // When the handle is not a success, only the delay is sent and the config is still
                // confirmed.
                if (handle.success)
                    connection.sendCommand(6, (short) 0, Base64.decode(handle.text, Base64.DEFAULT));
                settings.onConfigSet(true);
            } else {
                settings.onSettingsResult((short) 1, reason);
            }
        } catch (Exception e) {
            settings.onSettingsResult((short) 1, reason);
        } finally {
            settings.releaseConnection(connection);
        }
    }
    public GearLockSendDataTask(GearLockSettings settings, DeviceControl control) {
        this.settings = settings;
        this.control = control;
    }
}
