/*
 * Callback contract for device link events: connection, disconnection, readiness reported with a
 * LockError, and each received TBDN data item.
 */
package app.device.lock;

import app.lock.ble.LockError;
import se.dravavia.tesapp.data.models.TBDN;

public interface DeviceListener {
    void onConnected();

    void onDisconnected();

    void onDeviceReady(LockError error);

    void onDataReceived(TBDN data);
}
