/*
 * Worker body that opens an RFCOMM serial-port socket to the connection's address within 30 s,
 * then notifies on the connection's monitor so the waiting thread resumes. An existing socket is
 * reused rather than recreated. On an IOException it records the failure in lastException and
 * tears the connection down through its execute() method before pausing. On a NullPointerException
 * it does the same teardown but records nothing and keeps looping.
 */
package comm.lock.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import java.io.IOException;
import java.util.UUID;

public class ConnectTask implements Runnable {

    public final LockConnection connection;

    public ConnectTask(LockConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        Looper.prepare();
        long endTime = System.currentTimeMillis() + 30000;  // timeout in milliseconds
        BluetoothAdapter mBluetooth = BluetoothAdapter.getDefaultAdapter();
        while (endTime > System.currentTimeMillis()) {
            try {
                timber.log.Timber.i("Opening BT connection... %s", connection.address);

                BluetoothDevice device = mBluetooth.getRemoteDevice(connection.address);
                // socket is a static field of LockConnection, so a socket left by any instance is
                // picked up here.
                if (connection.socket == null) {
                    timber.log.Timber.i("enter here open conncetion");
                    connection.socket = device.createInsecureRfcommSocketToServiceRecord(
                            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                }
                if (connection.socket == null)
                    throw new IOException("Socket is null!");

                timber.log.Timber.i("try to Opened BT-connection.");
                mBluetooth.cancelDiscovery();
                connection.socket.connect();

                timber.log.Timber.i("Opened BT-connection.");
                connection.lastException = null;
                break;
            } catch (IOException ex) {
                connection.lastException = ex;
                timber.log.Timber.i(ex, "enter here this is a test");
                try {
                    connection.execute();
                    Thread.sleep(1000);
                    // Control leaves after the first failed connect once the 1 s sleep completes;
                    // only an interrupted sleep sends it back into the loop.
                    break;
                } catch (InterruptedException exInner) {
                }
            } catch (NullPointerException ex) {
                timber.log.Timber.i("nullpointer exception");
                try {
                    connection.execute();
                    Thread.sleep(1000);
                } catch (Exception exinner) {
                }
            }
        }

        synchronized (connection) {
            connection.notify();
        }
    }
}
