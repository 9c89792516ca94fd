/*
 * Runs one lock action over a Bluetooth connection. start builds a Command from the lock's TBDN
 * key data, installs a fresh ActionCallback as the controller's listener and connects. The
 * callback then drives the exchange: successful authentication requests device info; the info
 * response records the firmware version and then requests logs or sends the configuration; a
 * timing response may lengthen the timeout; the action response ends the operation with a result
 * or an error. The connected, pending and failed flags are shared by the outer class, the callback
 * and the posted tasks, and decide whether a disconnect reports a failure or reconnects.
 */
package app.ble.lock;

import app.ble.gatt.Command;
import app.ble.gatt.LockCallback;
import app.ble.gatt.LockConnection;
import app.lock.protocol2.ActionResponse;
import app.lock.protocol2.AuthError;
import app.lock.protocol2.ConnectionTiming;
import app.lock.protocol2.DeviceInfo;
import app.crypto.KeyCodec;
import app.lock.ble.DeviceSession;
import app.lock.ble.LockError;
import app.lock.ble.LockManager;
import app.lock.ble.operation.LockOperation;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.ui.feedback.MainThreadHandler;
import app.util.AppUtils;
import common.enums.util.DeviceTypeCheck;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;
import timber.log.Timber;

public class AceLockConnection extends LockOperation {
    /**
     * Built in start and read for its address in every result and error report, so start must run
     * before anything is reported.
     */
    public Command command;
    /**
     * True from the first successful authentication until finish, abort or a final action
     * response; while it is true, a disconnect after connecting triggers a reconnect.
     */
    public boolean pending;
    public final MainThreadHandler handler;
    public String firmwareVersion;
    public DeviceSession state;
    public int lockType;
    public LockConnection bleController;
    /**
     * Set only by an action response with code 11 and reported by abort; start resets it to null.
     */
    public ActionResponse lastResponse;
    /**
     * Set after an auth error so that the disconnect that follows is not also reported as a
     * connection failure.
     */
    public boolean failed;
    /**
     * Set on the first successful authentication after start; action responses that arrive while
     * it is false are ignored.
     */
    public boolean connected;
    public SessionUserPrefs keyProvider;

    public AceLockConnection(DataManager dataManager, AlarmAndPresenceActions settings, LockConnection bleController,
                             MainThreadHandler handler, SessionUserPrefs prefs) {
        super(dataManager, settings);
        this.bleController = bleController;
        this.handler = handler;
        this.keyProvider = prefs;

    }

    /**
     * Stops the operation and disconnects from the lock
     */
    @Override
    public void finish() {
        // Clearing pending before disconnecting keeps the disconnect callback from reconnecting.
        this.pending = false;
        this.timeoutHandler.removeCallbacksAndMessages((Object) null);
        this.bleController.disconnect();
    }

    /**
     * Disconnects from the lock, stores the recommended firmware version
     * and reports the last action response
     */
    @Override
    public void abort() {
        // Timeouts are cancelled and pending is cleared before the disconnect so that the
        // disconnect callback does not reconnect.
        this.timeoutHandler.removeCallbacksAndMessages((Object) null);
        this.pending = false;
        this.bleController.disconnect();
        // The firmware version is known only after an info response, so the recommended version is
        // stored only when one arrived and lock info exists.
        if (firmwareVersion != null && lockInfo != null) {
            dataManager.runOnDataManagerThread(new RecommendedFirmwareTask(this));
        }
        // lastResponse is set only when an action response with code 11 arrived.
        this.sendActionResult(this.lastResponse);
    }

    /**
     * Invokes operation callback with given error
     *
     * @param error Error to deliver
     */
    @Override
    public void onError(LockError error) {
        // Reports failure as status 1 with the given error, a zero value and no battery or count
        // data.
        this.onOperationResult(this.command.address, AppUtils.toLockEvent(this.lockType), (short) 1, error, 0, null, null, null, null);
    }

    @Override
    public void start(Person person, DeviceSession state, LockManager.LockAction op, app.lock.ble.LockCallback operationCallback, LockInfo lockInfo) {
        super.start(person, state, op, operationCallback, lockInfo);
        this.lastResponse = null;
        this.state = state;
        this.lockType = AppUtils.toLockOperationCode(op);
        TBDN tbdn = lockInfo.getTBDN();
        // A positive seconds-based start selects the seconds constructor; otherwise the date
        // fields and the user's timezone from the preferences are used. For example,
        // getValidFromSeconds of 0 takes the second branch.
        if (tbdn.getValidFromSeconds() > 0L) {
            this.command = new Command(tbdn.getValidFromSeconds(), tbdn.getValidUntilSeconds(), KeyCodec.decodeKey(tbdn.getKey()), tbdn.getAddress());
        } else {
            this.command = new Command(tbdn.getValidFrom(), tbdn.getValidUntil(), KeyCodec.decodeKey(tbdn.getKey()), tbdn.getAddress(), keyProvider.getTimezone());
        }
        this.connected = false;
        this.failed = false;
        // Each start installs a new callback bound to this instance, which then receives all
        // controller events.
        this.bleController.setListener(new ActionCallback());
        // An rssi of 5 selects the delayed connect; the same value later chooses log requests in
        // onInfoResponse and is checked in UpgradeLockTask.
        if (this.state.rssi == 5) {
            this.bleController.connectWithDelay(this.state.device, this.command);
        } else {
            this.bleController.connect(this.state.device, this.command);
        }
    }

    /**
     * Reports success as status 0 with no error, mapping the response code and battery fields
     * through AppUtils; the response must be non-null because its fields are read directly.
     */
    public final void sendActionResult(ActionResponse response) {
        this.onOperationResult(this.command.address, AppUtils.toLockEvent(this.lockType), (short) 0, null, response.value, AppUtils.toBatteryCode(response.code), AppUtils.toAceBatteryCode(response.battery), response.total, response.count);
    }

    @Override
    public String toString() {
        return "Ace";
    }

    /**
     * Receives the controller's events for one start and updates the outer connection's flags and
     * results.
     */
    public class ActionCallback extends LockCallback {
        // Outer connection, read by the tasks this callback posts
        public final AceLockConnection owner = AceLockConnection.this;

        private ActionCallback() {
        }

        @Override
        public void onActionResponse(ActionResponse response) {
            Object[] args = {Thread.currentThread().getId()};
            Timber.d("onActionResponse! Thread id %s", args);
            // Responses that arrive before authentication are dropped.
            if (connected) {
                // Code 11 keeps the connection open: the response is kept for abort, and
                // UpgradeLockTask decides on the data-manager thread whether to finish.
                if (response.code == 11) {
                    listener.onConnecting();
                    lastResponse = response;
                    dataManager.runOnDataManagerThread(new UpgradeLockTask(this, response));
                } else {
                    // Any other code ends the operation. Clearing pending stops the coming
                    // disconnect from reconnecting.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    pending = false;
                    bleController.disconnect();
                    // Code 1 is success; every other code is mapped to an error below and reported
                    // as status 1 together with the response's data.
                    if (response.code == 1) {
                        sendActionResult(response);
                    } else {
                        LockError error;
                        // Error reported for the failed action; some codes report none
                        switch (DeviceTypeCheck.ordinal(response.code)) {
                            // DeviceTypeCheck.ordinal selects the case; ordinals 0 and 10 still
                            // report failure status, but with a null error.
                            case 0:
                            case 10:
                                error = null;
                                break;
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                                error = LockError.HARDWARE_ERROR;
                                break;
                            case 6:
                                error = LockError.BATTERY_DEAD;
                                break;
                            case 8:
                                error = LockError.SECURE_LOCK_FAILED;
                                break;
                            case 11:
                                error = LockError.DOOR_OPEN_ERROR;
                                break;
                            default:
                                error = LockError.UNKNOWN;
                                break;
                        }
                        AceLockConnection connection = AceLockConnection.this;
                        onOperationResult(connection.command.address, AppUtils.toLockEvent(connection.lockType), (short) 1, error, response.value, AppUtils.toBatteryCode(response.code), AppUtils.toAceBatteryCode(response.battery), response.total, response.count);
                    }
                }
            }
        }

        @Override
        public void onAuthSuccess() {
            // Only the first successful authentication after start notifies the listener and
            // requests info; later ones only clear failed.
            if (!connected) {
                listener.onClosed();
                connected = true;
                pending = true;
                AceLockConnection.this.bleController.requestInfo();
            }
            failed = false;
        }

        @Override
        public void onAuthError(AuthError error) {
            LockError error1;
            // Ordinal 0 maps to expired keys and 1 to invalid keys; anything else maps to unknown.
            switch (error.ordinal()) {
                case 0:
                    error1 = LockError.EXPIRED_KEYS;
                    break;
                case 1:
                    error1 = LockError.INVALID_KEYS;
                    break;
                default:
                    error1 = LockError.UNKNOWN;
            }

            onError(error1);
            // Set after reporting so that the disconnect that follows does not report
            // CONNECTION_FAILED as well.
            failed = true;
        }

        @Override
        public void onDisconnected(int status) {
            // Never authenticated and no auth error means a connection failure. Authenticated and
            // still pending means a reconnect through ConnectTask on the main thread. Otherwise
            // the disconnect is only logged.
            if (!connected && !failed) {
                onError(LockError.CONNECTION_FAILED);
            } else if (pending) {
                handler.post(new ConnectTask(this));
            }

            Object[] args = new Object[]{status, 0};
            Timber.d("onDisconnected! Status %s, %s", args);
        }

        @Override
        public void onGetConfigurationResponse(ConnectionTiming response) {
            // lockLevel is in seconds; from 40 s up, 5 s are added and the result replaces any
            // pending timeout. For example, 45 gives 45000 + 5000 = 50000 ms, while 30 leaves the
            // existing timeout untouched.
            int timeout = response.lockLevel * 1000;
            // Long lock operations get a longer timeout
            if (timeout >= 40000) {
                timeout += 5000;
                AceLockConnection.this.timeoutHandler.removeCallbacksAndMessages(null);
                AceLockConnection.this.timeoutHandler.postDelayed(new OperationTimeout(AceLockConnection.this), timeout);
            }

            // The configuration is sent after a timing response whether or not the timeout
            // changed.
            bleController.setConfiguration(lockType, false, false);
        }

        @Override
        public void onInfoResponse(DeviceInfo deviceInfo) {
            // versions needs at least two colon-separated parts, or the indexing throws. For
            // example, "1.2:3.4" with necId 7 gives H1.2_S3.4_NEC7_BC0.0.0.
            String[] parts = deviceInfo.versions.split(":");
            AceLockConnection.this.firmwareVersion = String.format("H%s_S%s_NEC%s_BC0.0.0", parts[0], parts[1], deviceInfo.necId);
            dataManager.runOnDataManagerThread(new InstalledFirmwareTask(this));
            // An rssi of 5 requests logs first; otherwise the configuration is sent at once, the
            // same call made after a timing response.
            if (AceLockConnection.this.state.rssi == 5) {
                AceLockConnection.this.bleController.requestLogs();
            } else {
                AceLockConnection.this.bleController.setConfiguration(lockType, false, false);
            }
        }
    }

}
