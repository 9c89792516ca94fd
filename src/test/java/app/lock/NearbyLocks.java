package app.lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.bluetooth.link.BtChannel;
import comm.lock.bluetooth.LockConnection;
import device.lock.BtLockDevice;
import device.lock.GearLockDevice;

/**
 * Door locks within reach of the phone, as a device meets them: while the app runs classic
 * discovery each lock is reported (ACTION_FOUND with its name and class), and the RFCOMM socket the
 * app opens to a lock is served by that lock (stubs/device/lock).
 */
public final class NearbyLocks implements AutoCloseable {
    /** The device class a GearLock reports. */
    public static final int GEAR_LOCK_CLASS = 7680;
    private static final int UNCATEGORIZED = 0x1f00;

    private final Map<String, Object> locks = new ConcurrentHashMap<>();
    private final Map<String, Integer> classes = new ConcurrentHashMap<>();
    private final Thread thread;
    private volatile boolean running = true;

    public NearbyLocks() {
        ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        adapter.setEnabled(true);
        thread = new Thread(this::run, "NearbyLocks");
        thread.setDaemon(true);
        thread.start();
    }

    /** A BT lock at the address (colon form) whose session key is the seed's base64 tbdnk. */
    public BtLockDevice btLock(String address, String tbdnk, String serialNumber) {
        BtLockDevice lock = new BtLockDevice(Base64.getDecoder().decode(tbdnk), serialNumber);
        locks.put(address, lock);
        classes.put(address, UNCATEGORIZED);
        return lock;
    }

    /** A GearLock at the address (colon form) that checks tickets against the key. */
    public GearLockDevice gearLock(String address, byte[] key) {
        GearLockDevice lock = new GearLockDevice(key);
        locks.put(address, lock);
        classes.put(address, GEAR_LOCK_CLASS);
        return lock;
    }

    private void run() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        long advertised = 0;
        BluetoothSocket btSocket = null;
        BluetoothSocket gearSocket = null;
        while (running) {
            // Each lock answers discovery about once a second.
            if (adapter.isDiscovering() && System.currentTimeMillis() - advertised > 1000) {
                advertised = System.currentTimeMillis();
                for (String address : locks.keySet()) {
                    advertise(adapter, address);
                }
            }
            if (LockConnection.socket != null && LockConnection.socket != btSocket) {
                btSocket = LockConnection.socket;
                serve(btSocket, BtLockDevice.class);
            }
            if (BtChannel.socket != null && BtChannel.socket != gearSocket) {
                gearSocket = BtChannel.socket;
                serve(gearSocket, GearLockDevice.class);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void advertise(BluetoothAdapter adapter, String address) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(locks.get(address) instanceof GearLockDevice ? "GearLock" : "BtLock");
        shadow.setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, classes.get(address))));
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
    }

    /** The lock at the socket's far end, or the only lock of that kind, serves the socket. */
    private void serve(BluetoothSocket socket, Class<?> kind) {
        Object lock = socket.getRemoteDevice() != null ? locks.get(socket.getRemoteDevice().getAddress()) : null;
        if (lock == null) {
            lock = locks.values().stream().filter(kind::isInstance).findFirst().orElse(null);
        }
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        if (lock instanceof BtLockDevice) {
            ((BtLockDevice) lock).start(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        } else if (lock instanceof GearLockDevice) {
            ((GearLockDevice) lock).start(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        }
    }

    @Override
    public void close() {
        running = false;
        thread.interrupt();
    }
}
