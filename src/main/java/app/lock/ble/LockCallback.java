/*
 * Listener for lock operation outcomes: connection progress, opening and closing, battery level,
 * errors, timeouts and results.
 */
package app.lock.ble;

import app.device.lock.DeviceControl;
import se.dravavia.tesapp.data.models.LockInfo;

public interface LockCallback {
    void onClosed();
    void onLockFound(LockInfo lock);
    void onBattery(short battery);
    void onOpened();
    void onError(LockError error);
    void onConnecting();
    void onStateChanged(boolean connected);
    void onTimeout();
    void onResult(DeviceControl deviceControl);
}
