/*
 * Runs on its own thread to power-cycle the default Bluetooth adapter and then open an RFCOMM
 * serial-port socket to the connection's address. It retries once a second until a connect
 * succeeds or the 30 s deadline passes. Results come back only through the connection's fields:
 * socket, and lastException, which is null after a successful connect and otherwise holds the
 * latest IOException. It always ends by notifying on the connection object, so a thread waiting on
 * that monitor must check those fields to learn the outcome.
 */
package comm.lock.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import java.io.IOException;
import java.util.UUID;

public class AdapterResetTask implements Runnable {

    public final LockConnection connection;

    public AdapterResetTask(LockConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The deadline is set before the reset, so the two 5 s pauses use 10 of the 30 s and leave
        // about 20 s for connect attempts.
        long endTime = System.currentTimeMillis() + 30000;
        BluetoothAdapter mBluetooth = BluetoothAdapter.getDefaultAdapter();

        // Restart the adapter before connecting
        try {
            mBluetooth.disable();
            Thread.sleep(5000);
            mBluetooth.enable();
            Thread.sleep(5000);
        } catch (InterruptedException ex) {
        }

        while (endTime > System.currentTimeMillis()) {
            try {
                timber.log.Timber.i("Opening BT connection... %s", connection.address);
                BluetoothDevice device = mBluetooth.getRemoteDevice(connection.address);
                // A fresh socket is created on every pass, replacing the one closed after the
                // previous failure.
                connection.socket = device.createInsecureRfcommSocketToServiceRecord(
                        UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                if (connection.socket == null)
                    throw new IOException("Socket is null!");

                timber.log.Timber.i("set up connection.");
                mBluetooth.cancelDiscovery();
                connection.socket.connect();
                timber.log.Timber.i("Opened BT-connection.");
                connection.lastException = null;
            } catch (IOException ex) {
                connection.lastException = ex;
                timber.log.Timber.i(ex.getMessage());
                // The field still refers to the closed socket, so after a timeout socket is
                // non-null and only lastException shows the failure.
                if (connection.socket != null) {
                    try {
                        connection.socket.close();
                    } catch (IOException closeEx) {
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException exInner) {
                }
                continue;
            }

            break;
        }

        // Make the monitor object in the parent thread aware that the connection finished
        synchronized (connection) {
            connection.notify();
        }
    }
}
