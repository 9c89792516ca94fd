package app.ble.gatt;

import app.lock.protocol2.OperationError;

/**
 * Events of a firmware transfer over GattClient.
 */
public interface GattListener {

    /**
     * Both notifications are enabled; the listener answers by starting the transfer.
     */
    void onConnected();

    /**
     * @param progress the part of the image sent so far, 0 to 1
     */
    void onProgress(double progress);

    /**
     * The device has taken and checked the image.
     */
    void onSuccess();

    void onFailure(OperationError error);

    void onDisconnected();
}
