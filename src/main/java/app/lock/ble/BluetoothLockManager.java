package app.lock.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.ble.gatt.LeScanner;
import app.ble.gatt.ScanListener;
import app.lock.BluetoothScanner;
import app.lock.DeviceScanListener;
import app.lock.settings.DeviceAddressRunnable;
import app.lock.settings.LockListUpdateRunnable;
import app.lock.settings.RefreshAdminRunnable;
import app.lock.settings.RegisterLockPresenter;
import app.lock.settings.SetDeviceAddressTask;
import app.lock.settings.ShowProgressRunnable;
import app.ui.feedback.BluetoothEnabler;
import common.enums.util.DeviceTypeCheck;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;

/**
 * Scans for nearby lock devices and keeps track of the ones found.
 */
public final class BluetoothLockManager {
    /**
     * LE scanner driven by AdapterCallback; it runs alternately with gattClient, never both at
     * once from the toggle or connect tasks.
     */
    public LeScanner scanner;
    public BluetoothScanner gattClient;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothEnabler permissionChecker;
    public DataManager dataManager;
    public Handler mainHandler; // Main looper handler.
    /**
     * Devices seen nearby; StaleEntryPruner drops entries not seen for 15 seconds.
     */
    public final Map<String, DeviceSession> devicesByAddress; // Device sessions accessed by BLE address.
    public final List<LockInfo> scannedLocks;
    /**
     * Field to register a callback for the active operation with Lock.
     */
    public ConnectionCallback callback;
    public String firmwareVersion;
    /**
     * True while the LE scanner holds the current pass, so the next ScanToggleTask run switches to
     * gattClient.
     */
    public boolean connectPhase;
    public boolean pendingStop; // Whether the final GATT scan pass has started.
    public LockSession session;
    public List<LockInfo> targetLocks; // List of LockInfo for a specific operation.
    /**
     * Set by onDeviceFound and never cleared here; finish() posts NoDeviceFoundRunnable while it
     * is still false.
     */
    public boolean receivedAny; // Whether any lock has been found.
    public List<DeviceSession> pendingDevices;// List of DeviceSession for connect or device scan.
    /**
     * One timer thread runs the operation timeout, scanner toggling, pruning and FinishTask, so a
     * task that blocks delays all the others.
     */
    public Timer timer;
    /**
     * Holds the 8 s operation timeout, a ScanToggleTask, a ConnectTimeoutTask or the FinishTask it
     * schedules; cancelTimeout() cancels whichever is current.
     */
    public TimerTask timeoutTask;
    /**
     * The StaleEntryPruner that is currently running; startScan() replaces it and finish() cancels
     * it.
     */
    public TimerTask scanTask;
    public DisconnectListener listener;

    public interface DisconnectListener {
        void onLockReleased();
    }

    /**
     * Client of connectLock.
     */
    public interface LockSession {
    }

    /**
     * Callback for active lock operations.
     */
    public interface ConnectionCallback {
        /**
         * @param success    Whether a viable session could be created.
         * @param deviceAddr BD address of device of which a session could be created.
         * @param session    New DeviceSession or null.
         */
        void onResult(boolean success, String deviceAddr, DeviceSession session);
    }

    public BluetoothLockManager(Context context,
                                BluetoothAdapter adapter,
                                DataManager dataManager,
                                BluetoothEnabler permissionChecker) {
        this.dataManager = dataManager;
        this.bluetoothAdapter = adapter;
        this.permissionChecker = permissionChecker;
        timer = new Timer();
        // Bound to the main looper so that posted results and prune updates run on the UI thread,
        // whichever thread posts them.
        mainHandler = new Handler(context.getMainLooper());
        devicesByAddress = new HashMap<>();
        scannedLocks = new ArrayList<>();
        scanner = new LeScanner(new AdapterCallback(), adapter);
        gattClient = new BluetoothScanner(context, new ScanCallback(), adapter);
    }

    /**
     * Locks the map because StaleEntryPruner rebuilds it on the timer thread. Returns null for a
     * device that was never seen or was pruned after 15 s.
     */
    public DeviceSession findSession(LockInfo info) {
        synchronized (devicesByAddress) {
            return devicesByAddress.get(info.getDeviceAddress());
        }
    }

    /**
     * Start operations like unlock, open or setSettings.
     * If the callback is still registered after 8 seconds it gets a failed result and scanning stops.
     *
     * @param callback        Listener for the result.
     * @param firmwareVersion The version of the current operation.
     */
    public void beginOperation(ConnectionCallback callback, String firmwareVersion) {
        // If Bluetooth cannot be enabled, the callback is never stored and gets no result at all,
        // not even a failure.
        if (!permissionChecker.ensureEnabled()) {
            return;
        }
        this.callback = callback;
        this.firmwareVersion = firmwareVersion;
        scanner.startScan();
        gattClient.startScan();
        // Cancels any pending timeout or toggle task first, so only one of them is scheduled at a
        // time.
        cancelTimeout();
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                // The field is read when the timer fires. startScan() and finish() set it to null,
                // which turns this timeout into a no-op.
                ConnectionCallback current = BluetoothLockManager.this.callback;
                if (current != null) {
                    current.onResult(false, null, null);
                    scanner.stopScan();
                    gattClient.stopScan();
                    BluetoothLockManager.this.callback = null;
                }
            }
        };
        timer.schedule(timeoutTask, 8000L);
    }

    /**
     * Scan for turned on lock devices.
     *
     * @param listener Active client.
     */
    public void startScan(DisconnectListener listener) {
        // Cleared before the permission check, so a pending operation timeout stays silent even
        // when no scan starts.
        callback = null;
        if (!permissionChecker.ensureEnabled()) {
            return;
        }
        connectPhase = false;
        this.listener = listener;
        synchronized (devicesByAddress) {
            devicesByAddress.clear();
        }
        scannedLocks.clear();

        if (session != null) {
            // One LE scan pass, then ConnectTimeoutTask switches to the GATT scanner and finishes.
            cancelTimeout();
            timeoutTask = new ConnectTimeoutTask(this);
            timer.schedule(timeoutTask, 4000L);
            gattClient.stopScan();
            scanner.startScan();
            // Leaves connectPhase true, so ConnectTimeoutTask sees the LE pass as active when it
            // fires after 4 s.
            connectPhase = !connectPhase;
        } else {
            // Alternate between the two scanners every 4 seconds.
            cancelTimeout();
            timeoutTask = new ScanToggleTask(this);
            // The first run fires at once with connectPhase false, so the LE scanner starts first.
            timer.scheduleAtFixedRate(timeoutTask, 0L, 4000L);
        }

        if (scanTask != null) {
            // Replace the previous pruning task.
            scanTask.cancel();
            scanTask = null;
        }
        scanTask = new StaleEntryPruner(this);
        // First run after 1 s, then one run every second.
        timer.scheduleAtFixedRate(scanTask, 1000L, 1000L);
    }

    /**
     * Start a dedicated scan for a known LockInfo.
     *
     * @param session    Active client.
     * @param targetLock Lock to search for.
     */
    public void connectLock(LockSession session, LockInfo targetLock) {
        // A single target lock is wrapped in a list; null means the scan has no specific target.
        if (targetLock != null) {
            targetLocks = new LinkedList<>();
            targetLocks.add(targetLock);
        } else {
            targetLocks = null;
        }
        // Drops devices collected by an earlier scan, so finish() only acts on the devices found
        // by this one.
        pendingDevices = null;
        this.session = session;
        // Because session is set, startScan() takes the single-pass connect branch.
        startScan(null);
    }

    /**
     * Clearing callback here means a later operation timeout reports nothing. While session is
     * set, it must be a RegisterLockPresenter.LockActionListener, because it is cast to that type
     * without a check.
     */
    public void finish() {
        scanner.stopScan();
        gattClient.stopScan();
        if (scanTask != null) {
            scanTask.cancel();
            scanTask = null;
        }
        cancelTimeout();
        listener = null;
        callback = null;

        if (session != null) {
            if (pendingDevices != null) {
                RegisterLockPresenter.LockActionListener actionListener = (RegisterLockPresenter.LockActionListener) session;
                DeviceSession installedSession = null;
                for (DeviceSession currentSession : pendingDevices) {
                    // If any collected device matches kind 3, the whole list goes to
                    // LockListUpdateRunnable and no device is connected.
                    if (DeviceTypeCheck.matches(currentSession.lockKind, 3)) {
                        installedSession = currentSession;
                        break;
                    }
                }
                if (installedSession != null) {
                    actionListener.parent.handler.post(new LockListUpdateRunnable(actionListener, pendingDevices));
                } else {
                    RegisterLockPresenter presenter = actionListener.parent;
                    // Connect to the devices one at a time, waiting for each connection to report back.
                    for (DeviceSession device : pendingDevices) {
                        if (!presenter.stopped && !presenter.installed) {
                            presenter.connection = device;
                            presenter.dataManager.runOnDataManagerThread(new SetDeviceAddressTask(presenter, device));
                            Object syncLock = presenter.monitor;
                            synchronized (syncLock) {
                                presenter.lockManager.connectLock(device, presenter.lockInfo, presenter.new SyncCallback());
                                try {
                                    // Blocks the calling thread until presenter.syncLock is
                                    // notified. When this is the timer thread, other timer tasks
                                    // wait as well. An interrupt only moves on to the next device.
                                    presenter.monitor.wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if (!presenter.stopped && !presenter.installed) {
                        presenter.handler.post(new RefreshAdminRunnable(actionListener));
                    }
                }
            }

            // Reached even after the per-device connects above, whenever no preLogin device was
            // reported.
            if (!receivedAny) {
                RegisterLockPresenter.LockActionListener actionListener = (RegisterLockPresenter.LockActionListener) session;
                actionListener.parent.handler.post(new RefreshAdminRunnable(actionListener));
            }
        }

        // Session is cleared last because the blocks above still read it.
        session = null;
        connectPhase = false;
        pendingStop = false;
        pendingDevices = null;
    }

    /**
     * LE advertisements are Ace locks, lock kind 2.
     */
    public class AdapterCallback implements ScanListener {

        @Override
        public void onScan(BluetoothDevice device, int rssi, boolean euCustomer, int addressType, String address,
                           int firmwareVersion, boolean autoOpen) {
            postResult(BluetoothLockManager.this, device, rssi, session != null, 2, address, firmwareVersion, autoOpen);
        }
    }

    public class ScanCallback implements DeviceScanListener {
        public final BluetoothLockManager owner = BluetoothLockManager.this;
    }

    /**
     * Reports with preLogin false are ignored entirely. The first sessionLock report ends the scan
     * through finish(), even when the presenter has no view.
     */
    public final void onDeviceFound(String address, BluetoothDevice device, boolean preLogin, int signal, boolean sessionLock, int lockKind, boolean needsPin) {
        if (preLogin) {
            receivedAny = true;
            if (sessionLock) {
                LockSession listener = session;
                DeviceSession notifyLockEvent = new DeviceSession(device, signal, address, lockKind, needsPin);
                RegisterLockPresenter.LockActionListener innerListener = (RegisterLockPresenter.LockActionListener) listener;
                RegisterLockPresenter presenter = innerListener.parent;
                if (presenter.view != null) {
                    presenter.handler.post(new ShowProgressRunnable(innerListener));
                    presenter = innerListener.parent;
                    presenter.connection = notifyLockEvent;
                    presenter.dataManager.runOnDataManagerThread(new DeviceAddressRunnable(innerListener, notifyLockEvent));
                    presenter = innerListener.parent;
                    presenter.lockManager.connectLock(notifyLockEvent, presenter.lockInfo, presenter.new InstallCallback());
                }
                finish();
            } else {
                // Remember the device; finish() handles the collected devices.
                DeviceSession currentSession = new DeviceSession(device, signal, address, lockKind, needsPin);
                if (pendingDevices == null) {
                    pendingDevices = new LinkedList<>();
                }
                // A duplicate, as judged by DeviceSession.equals, is kept only once.
                if (!pendingDevices.contains(currentSession)) {
                    pendingDevices.add(currentSession);
                }
            }
        }
    }

    /**
     * TimerTask.cancel() does not stop a run that has already started.
     */
    public final void cancelTimeout() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Scheduled by ConnectTimeoutTask, so finish() runs on the timer thread.
     */
    public class FinishTask extends TimerTask {
        @Override
        public void run() {
            finish();
        }
    }

    /**
     * Hands the scan result to the main looper, so ConnectTask runs on the UI thread.
     */
    public static void postResult(BluetoothLockManager bluetoothLockManager, BluetoothDevice device, int signal, boolean preLogin, int lockKind, String address, int status, boolean sessionLock) {
        bluetoothLockManager.mainHandler.post(new ConnectTask(bluetoothLockManager, lockKind, preLogin, address, device, signal, status, sessionLock));
    }
}
