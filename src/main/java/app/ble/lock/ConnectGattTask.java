/*
 * Reconnects GATT to the session's known device with auto-connect off, using the same GattClient
 * context and callback; the upgrade timeout task passed in supplies the communicator, session and
 * client.
 */
package app.ble.lock;

import android.bluetooth.BluetoothDevice;

import app.ble.gatt.GattClient;

public final class ConnectGattTask implements Runnable {

  public final AceLockUpgradeCommunicator.UpgradeTimeoutTask owner;

  @Override
  public final void run() {
    AceLockUpgradeCommunicator operation = this.owner.owner;
    GattClient bleManager = operation.bleManager;
    BluetoothDevice device = operation.session.device;
    device.connectGatt(bleManager.context, false, bleManager.gattCallback);
  }

  public ConnectGattTask(AceLockUpgradeCommunicator.UpgradeTimeoutTask owner) {
    this.owner = owner;
  }
}
