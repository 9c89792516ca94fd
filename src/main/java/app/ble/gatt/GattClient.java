/*
 * Drives a firmware upload to a BLE peripheral over one custom GATT service that has a control and
 * a data characteristic. After a connection, the callback discovers the service and enables
 * notifications on both characteristics. It calls listener.onConnected once both descriptor writes
 * succeed; startFirmwareTransfer then writes a setup command to the data characteristic.
 * Notifications on the data characteristic steer the rest: one resets offset and starts sending
 * the image in 20-byte chunks on the control characteristic, and others report success or an
 * OperationError. Every write goes through the shared GattOperationQueue so only one GATT write is
 * in flight, and a disconnect clears the stored handles and the queue.
 */
package app.ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;

import app.lock.protocol2.OperationError;
import timber.log.Timber;

@TargetApi (18)
public class GattClient {

    public static final String TAG = "g";

    // The data characteristic carries setup commands and the device's status notifications, while
    // the control characteristic carries the image chunks.
    public static final UUID serviceUuid = UUID.fromString("00003000-1212-efde-1523-785feabcd124");
    public static final UUID controlUuid = UUID.fromString("00003001-1212-efde-1523-785feabcd124");
    public static final UUID dataUuid    = UUID.fromString("00003002-1212-efde-1523-785feabcd124");

    // Set on connect and cleared on disconnect, while both characteristics are set only after
    // discovery, so startFirmwareTransfer must wait for listener.onConnected.
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic controlCharacteristic;
    public BluetoothGattCharacteristic dataCharacteristic;

    // Each flag is set when its notification descriptor write succeeds, and both are reset to
    // false before the two writes are queued.
    public boolean controlNotifyEnabled;
    public boolean dataNotifyEnabled;

    // Image kept by startFirmwareTransfer, and the count of its bytes already queued; offset goes
    // back to zero when the device asks for the data.
    public byte[] firmware;
    public int offset;

    public final GattListener listener;
    public final Context context;
    public final GattOperationQueue operationQueue;

    public GattClient(Context context, GattListener listener) {
        this.listener = listener;
        this.context = context;
        this.operationQueue = new GattOperationQueue();
    }

    // Queues the next slice of at most 20 bytes on the control characteristic and advances offset.
    // With a 250-byte image the slices are twelve of 20 and one of 10, and progress is reported at
    // offsets 100, 200 and 250, because offset lands only on multiples of 20 until the last slice.
    // Once offset equals the length the slice is empty and nothing is written, which ends the
    // chain.
    private void writeNextChunk(GattClient bleManager) {
        byte[] chunk = new byte[Math.min(bleManager.firmware.length - bleManager.offset, 20)];
        if (chunk.length > 0) {
            System.arraycopy(bleManager.firmware, bleManager.offset, chunk, 0, chunk.length);
            operationQueue.enqueueCharacteristicWrite(bleManager.gatt, bleManager.controlCharacteristic, chunk);
            bleManager.offset += chunk.length;
            if ((bleManager.offset % 100) == 0 || bleManager.offset == bleManager.firmware.length) {
                bleManager.listener.onProgress((bleManager.offset * 1.0) / (bleManager.firmware.length * 1.0));
            }
        }
    }

    /**
     * Keeps the image and sends the setup command: its length and a 16-bit CRC over it.
     */
    public void startFirmwareTransfer(byte[] firmware) {
        int crc = 0;
        final int byteCount = firmware.length;

        // Starts at zero and folds in each byte: the two bytes of crc are swapped, the unsigned
        // byte is XORed in, then three XOR-shift steps mix it, and the final mask keeps crc within
        // 16 bits for the next round.
        for (int j = 0; j < byteCount; ++j) {
            crc = (crc >> 8 | crc << 8) ^ firmware[j] & (int) 255;
            int mixed = crc ^ (crc & (int) 255) >> 4;
            mixed ^= mixed << 8 << 4;
            crc = (mixed ^ (mixed & 255) << 4 << 1) & '\uffff';
        }

        this.firmware = firmware;

        //setup
        byte setup [] = new byte[7];
        // Layout is a command byte of 0, then the image length as four bytes least significant
        // first, then the CRC as two bytes least significant first; a 300-byte image gives length
        // bytes 0x2C, 0x01, 0x00, 0x00.
        setup[0] = (byte) 0x00;

        setup[1] = (byte) (firmware.length & 0xFF);
        setup[2] = (byte) ((firmware.length >> 8) & 0xFF);
        setup[3] = (byte) ((firmware.length >> 16) & 0xFF);
        setup[4] = (byte) ((firmware.length >> 24) & 0xFF);

        setup[5] = (byte) (crc & 0xFF);
        setup[6] = (byte) ((crc >> 8) & 0xFF);

        // The confirmation of this data-characteristic write does not start chunking, which waits
        // for the device's 0x01 notification.
        operationQueue.enqueueCharacteristicWrite(gatt, dataCharacteristic, setup);
    }

    // Client characteristic configuration descriptor; writing the enable-notification value to it
    // lets the device push notifications.
    private static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // callback for the onCharacteristicWrite()
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A confirmed write frees the queue head and sends any queued write, and only a
            // confirmed control write queues the next chunk, so chunks move one at a time. A
            // failed write drops the connection, and onConnectionStateChange cleans up.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                operationQueue.onOperationComplete(gatt);
                if (characteristic.getUuid().equals(controlUuid)) {
                    writeNextChunk(GattClient.this);
                }
            }
            else {
                Timber.tag(TAG).e("onCharacteristicWrite FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        // callback for the onServicesDiscovered()
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                for (BluetoothGattService service : gatt.getServices()) {
                    if (service.getUuid().equals(serviceUuid)) {
                        // Only the first service with the matching UUID is used; either
                        // characteristic may be missing, which the check below turns into a
                        // disconnect.
                        controlCharacteristic = service.getCharacteristic(controlUuid);
                        if (controlCharacteristic != null) {
                            // Default write type asks for a write response, so
                            // onCharacteristicWrite fires for each chunk and keeps the chain
                            // going.
                            controlCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                        }
                        dataCharacteristic = service.getCharacteristic(dataUuid);
                        break;
                    }
                }
                if (controlCharacteristic != null && dataCharacteristic != null) {

                    // Enable notification
                    gatt.setCharacteristicNotification(controlCharacteristic, true);
                    gatt.setCharacteristicNotification(dataCharacteristic, true);

                    controlNotifyEnabled = dataNotifyEnabled = false;

                    // Enable notification for this Bluetooth control point
                    BluetoothGattDescriptor controlDescriptor = controlCharacteristic.getDescriptor(descriptorUuid);
                    // Both descriptor writes go through the queue because only one GATT write may
                    // be pending; the second is sent from onDescriptorWrite after the first
                    // completes.
                    operationQueue.enqueueDescriptorWrite(gatt, controlDescriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

                    // Enable notification for this Bluetooth data point
                    BluetoothGattDescriptor dataDescriptor = dataCharacteristic.getDescriptor(descriptorUuid);
                    operationQueue.enqueueDescriptorWrite(gatt, dataDescriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
                else {
                    Timber.tag(TAG).e("Characteristics not found");
                    gatt.disconnect();
                }
            }
            else {
                Timber.tag(TAG).e("onServicesDiscovered FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Only notifications on the data characteristic are handled: one on any other
            // characteristic disconnects, and an empty value on the data characteristic is
            // ignored.
            byte[] response = characteristic.getValue();
            boolean disconnect = false;
            if (characteristic.getUuid().equals(dataUuid)) {
                if (response.length >= 1) {
                    switch (response[0]) {
                        // Device is ready for the image, so sending restarts from the first byte.
                        case 0x01:
                            offset = 0;
                            writeNextChunk(GattClient.this);
                            break;
                        case 0x02:
                            operationQueue.enqueueCharacteristicWrite(GattClient.this.gatt, dataCharacteristic, new byte[]{(byte) 1});
                            break;
                        case 0x03:
                            listener.onSuccess();
                            break;
                        case 0x04:
                            listener.onFailure(OperationError.INVALID_COMMAND);
                            disconnect = true;
                            break;
                        // Size error is reported without disconnecting, unlike the other errors.
                        case 0x05:
                            listener.onFailure(OperationError.INVALID_FW_SIZE);
                            break;
                        case 0x06:
                            listener.onFailure(OperationError.FW_WRITE_OVERFLOW);
                            disconnect = true;
                            break;
                        case 0x07:
                            listener.onFailure(OperationError.BAD_TRANSFER_CRC);
                            disconnect = true;
                            break;
                        case 0x08:
                            listener.onFailure(OperationError.BAD_FLASH_CRC);
                            disconnect = true;
                            break;
                        case 0x09:
                            listener.onFailure(OperationError.NO_VALID_FW);
                            disconnect = true;
                            break;
                        default:
                            listener.onFailure(OperationError.INVALID_RESPONSE);//invalid response from BLE
                            disconnect = true;
                            break;
                    }
                }
            } else {
                disconnect = true;
            }
            if (disconnect) {
                gatt.disconnect();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Completing first lets the queue send the second descriptor write, and the flags
                // make onConnected fire only after both notifications are on, in whichever order
                // the callbacks arrive.
                operationQueue.onOperationComplete(gatt);
                // Verify that the correct notification descriptor was written
                if (descriptor.getCharacteristic().getUuid().equals(controlUuid)) {
                    controlNotifyEnabled = true;
                } else if (descriptor.getCharacteristic().getUuid().equals(dataUuid)) {
                    dataNotifyEnabled = true;
                }
                if (controlNotifyEnabled && dataNotifyEnabled) {
                    // the listener answers by starting the firmware transfer
                    listener.onConnected();
                }
            }
            else {
                Timber.tag(TAG).e("onDescriptorWrite FAILED, status: %s", status);
                gatt.disconnect();
            }
        }

        // callback for the onConnectionStateChange()
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                GattClient.this.gatt = gatt;
                // Attempts to discover services after successful connection.
                gatt.discoverServices();
            }
            else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The queue is cleared under the same lock its methods take, because a stale head
                // left in it would make every later enqueue see more than one entry and never
                // send.
                GattClient.this.controlCharacteristic = null;
                GattClient.this.dataCharacteristic = null;
                GattClient.this.gatt = null;
                synchronized (operationQueue.operations) {
                    operationQueue.operations.clear();
                }
                gatt.close();
                listener.onDisconnected();
            }
        }
    };
}
