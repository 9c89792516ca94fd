package comm.lock.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import app.lock.protocol.BaseCommand;
import app.lock.protocol.FramedInputStream;
import app.lock.protocol.FramedOutputStream;

import se.dravavia.tesapp.managers.bt.commonlock.TimedOutException;

/**
 * Wraps a long-running, synchronous connection with a timeout in a command.
 * This is done by creating a separate thread on which the connection is opened
 * while the caller waits with a timeout.
 */
@SuppressLint("NewApi")
public class LockConnection extends BaseCommand {
    /**
     * Static, so one socket is shared by every LockConnection; execute() on any instance closes
     * and clears it for all.
     */
    public static BluetoothSocket socket;
    public Thread thread;
    public IOException lastException;
    public DataInputStream input;
    public DataOutputStream output;
    public String address;

    /**
     * Blocks until the socket is open. Throws the worker's last IOException, or TimedOutException
     * when no socket exists.
     */
    public LockConnection(String address, boolean loopbackMode) throws IOException {
        this.address = address;

        if (loopbackMode)
            connectSocket();
        else
            connect();

    }

    /**
     * Closes output, input and socket in that order, then interrupts the worker and clears every
     * field. A failed close is only logged so the rest of the teardown still runs. Calling it
     * again on a closed connection does nothing but log.
     */
    @Override
    public void execute() {
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (thread != null) {
            try{
                thread.interrupt();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        socket = null;
        input = null;
        output = null;
        thread = null;

        timber.log.Timber.i("Closed Bluetooth connection.");
    }

    private void connect() throws IOException {
        if (socket != null) {
            // Close a connection that still exists before opening a new one.
            timber.log.Timber.i("Connection already exists, closing this first.");
            execute();
        }

        thread = new Thread(new ConnectTask(this));

        // Block on the monitor of this object until the socket is connected
        synchronized (this) {
            // Started while this monitor is held: the worker's notify cannot run until wait()
            // releases the monitor, so the wake-up cannot be lost.
            thread.start();
            try {
                // Interruption or the 60 s limit falls through; the checks below decide the
                // outcome.
                wait(60000);
            } catch (InterruptedException ex) {
                // no-op
            }
        }

        // A recorded failure takes precedence over the timeout check.
        if (lastException != null) {
            timber.log.Timber.i("connectionEx... %s", lastException.getMessage());
            throw lastException;
        }

        if (socket == null) {
            timber.log.Timber.i("connection...null");
            thread.interrupt();
            throw new TimedOutException();
        }

        // Streams exist only after a socket is present; LockCommand writes and reads through them.
        input = new DataInputStream(new FramedInputStream(socket.getInputStream(), 45000));
        output = new DataOutputStream(new FramedOutputStream(socket.getOutputStream()));

        timber.log.Timber.i("Finished opening lock connection.");
    }

    /**
     * The worker retries socket creation for up to 30 s. Once a socket exists it makes one connect
     * attempt and leaves the loop; an exception from that attempt is recorded.
     */
    public final void connectSocket() throws IOException {
        if (socket != null) {
            // Close a connection that still exists before opening a new one.
            timber.log.Timber.i("Connection already exists, closing this first.");
            execute();
        }

        thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Looper.prepare();
                            long endTime = System.currentTimeMillis() + 30000;
                        BluetoothAdapter mBluetooth = BluetoothAdapter.getDefaultAdapter();
                        while (endTime > System.currentTimeMillis()) {
                            try {
                                timber.log.Timber.i("Opening BT connection... %s", address);
                                BluetoothDevice device = mBluetooth.getRemoteDevice(address);
                                socket = device.createInsecureRfcommSocketToServiceRecord(
                                        UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                                if (socket == null)
                                    throw new IOException("Socket is null!");
                            } catch (IOException ex) {
                                lastException = ex;
                                timber.log.Timber.i(ex.getMessage());
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException exInner) {
                                }
                                continue;
                            }
                            try{
                                timber.log.Timber.i("connection.connect().");
                                mBluetooth.cancelDiscovery();
                                socket.connect();
                                timber.log.Timber.i("Opened BT-connection.");
                                lastException = null;
                            }catch (Exception e){
                                timber.log.Timber.i(e.getMessage());
                                lastException = e instanceof IOException ? (IOException) e : new IOException(e);
                            }

                            break;
                        }

                        // Make the monitor object in the parent thread aware that the connection finished
                        synchronized (LockConnection.this) {
                            // Wakes the wait() in this method.
                            LockConnection.this.notify();
                        }
                    }
        });

        // Block on the monitor of this object until the socket is connected
        synchronized (this) {
            thread.start();
            try {
                wait(60000);
            } catch (InterruptedException ex) {
                // no-op
            }
        }

        // A failure from the last attempt is rethrown here, even though a socket may exist.
        if (lastException != null)
            throw lastException;

        if (socket == null) {
            thread.interrupt();
            throw new TimedOutException();
        }

        input = new DataInputStream(new FramedInputStream(socket.getInputStream(), 45000));
        output = new DataOutputStream(new FramedOutputStream(socket.getOutputStream()));

        timber.log.Timber.i("Finished opening lock connection.");
    }

}
