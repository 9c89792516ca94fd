/*
 * Opens a GATT connection to the lock by its stored address. AppUtils inserts colons into the
 * address, the Bluetooth adapter resolves the device, and it connects with auto-connect off, using
 * the client's context and callback.
 */
package app.ble.lock;

import android.bluetooth.BluetoothDevice;

import app.ble.gatt.GattClient;
import app.util.AppUtils;

public final class ConnectGattAddressTask implements Runnable {

  public final AceLockUpgradeCommunicator.UpgradeAuthCallback owner;

  @Override
  public final void run() {
    BluetoothDevice device1 = this.owner.owner.bluetoothAdapter.getRemoteDevice(AppUtils.insertColons(
        this.owner.owner.lockInfo.getDeviceAddress()));
    GattClient bleManager = this.owner.owner.bleManager;
    device1.connectGatt(bleManager.context, false, bleManager.gattCallback);
  }

  public ConnectGattAddressTask(AceLockUpgradeCommunicator.UpgradeAuthCallback owner) {
    this.owner = owner;
  }
}
