package app.ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.LinkedList;
import java.util.Queue;
import timber.log.Timber;

/**
 * Serializes GATT writes. Android allows one outstanding write per BluetoothGatt, so each new
 * write waits until the previous callback calls onOperationComplete.
 */
@TargetApi (18)
public class GattOperationQueue {

    public static final String TAG = "i";

    public final Queue<GattOperation> operations;

    public GattOperationQueue() {
        // Pending writes; only the head of the queue is in flight
        operations = new LinkedList<>();
    }

    public void onOperationComplete(BluetoothGatt gatt) {
        GattOperation operation = null;
        synchronized (operations) {
            // Removes the write that just completed. The queue must not be empty here, as remove()
            // throws NoSuchElementException.
            operations.remove();
            if (operations.size() > 0) {
                // Start next operation (write request/descriptor)
                operation = operations.element();
            }
        }
        // The next write starts outside the lock and stays at the head until its own completion
        // removes it.
        if (operation != null) {
            // Write next operation
            if (operation.descriptor != null) {
                // The value is applied just before sending because queued chunks share one
                // characteristic object. Setting it at enqueue time would overwrite earlier
                // values.
                operation.descriptor.setValue(operation.value);
                gatt.writeDescriptor(operation.descriptor);
            }
            else if (operation.characteristic != null) {
                operation.characteristic.setValue(operation.value);
                gatt.writeCharacteristic(operation.characteristic);
            }
            else {
                Timber.tag(TAG).e("onWriteComplete: GattOperation not valid");
            }
        }
    }

    public void enqueueCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        boolean executeNow = false;
        // Add the write command in the queue
        synchronized (operations) {
            GattOperation operation = new GattOperation(characteristic, value);
            operations.add(operation);
            // If there is more than one operation in the queue, then a write is still in running
            // and we should not interfere with it
            executeNow = operations.size() == 1;
        }
        // execute the first in the queue
        if (executeNow) {
            // Only the caller that made the queue non-empty sends directly. Later writes are
            // started by onOperationComplete.
            characteristic.setValue(value);
            gatt.writeCharacteristic(characteristic);
        }
    }

    public void enqueueDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] value) {
        boolean executeNow = false;
        // Add the write command in the queue
        synchronized (operations) {
            GattOperation operation = new GattOperation(descriptor, value);
            operations.add(operation);
            // If there is more than one operation in the queue, then a write is still in running
            // and we should not interfere with it
            executeNow = operations.size() == 1;
        }
        // execute the first in the queue
        if (executeNow) {
            descriptor.setValue(value);
            gatt.writeDescriptor(descriptor);
        }
    }

    // Exactly one of descriptor and characteristic is non-null, and that choice picks the write
    // used in onOperationComplete.
    public class GattOperation {

        public final BluetoothGattDescriptor descriptor;
        public final BluetoothGattCharacteristic characteristic;
        public final byte[] value;

        public GattOperation(BluetoothGattCharacteristic characteristic, byte[] bytes) {
            this.descriptor = null;
            this.characteristic = characteristic;
            this.value = bytes;
        }

        public GattOperation(BluetoothGattDescriptor descriptor, byte[] bytes) {
            this.descriptor = descriptor;
            this.characteristic = null;
            this.value = bytes;
        }
    }
}
