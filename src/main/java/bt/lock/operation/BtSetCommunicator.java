/*
 * Settings operation for a Bluetooth lock that runs each step on its own new thread. start hands
 * off to a ConfigurationRequester, setListener runs a lock-event or status command through a
 * LockOperationRunner, and applyConfig runs a ConfigurationSaver. createConnection opens a
 * connection primed with a settings request. handleLockException turns a LockException into a
 * failed settings result.
 */
package bt.lock.operation;

import java.io.IOException;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockCallback;
import app.lock.ble.LockError;
import app.lock.ble.LockManager;
import app.device.lock.DeviceControl;
import app.lock.ble.operation.LockSettingsOperation;
import comm.lock.bluetooth.LockConnection;
import app.mobile.client.lock.protocol.bluetooth.command.LockEventCommand;
import comm.lock.response.SettingsResponse;
import comm.lock.response.StatusCommand;
import app.lock.protocol.BaseCommand;
import app.mobile.client.lock.manager.operation.bt.ConfigurationRequester;
import app.mobile.client.lock.manager.operation.bt.ConfigurationSaver;
import app.mobile.client.lock.manager.operation.bt.LockOperationRunner;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;

public class BtSetCommunicator extends LockSettingsOperation {

    public BtSetCommunicator(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void start(LockInfo lockInfo, DeviceSession session, LockCallback listener) {
        super.start(lockInfo, session, listener);
        new Thread(new ConfigurationRequester(this, session)).start();
    }

    @Override
    public void onConnectFailed(String status) {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void setListener(LockManager.LockAction action, LockCallback callback) {
        // The callback is replaced before the switch, so it changes even when the action's ordinal
        // matches neither case and no thread starts.
        listener = callback;

        // Ordinal 0 runs a LockEventCommand and ordinal 1 runs a StatusCommand, each on a new
        // thread. Reordering the LockAction constants would change which command runs.
        switch (action.ordinal()) {
            case 0:
                LockEventCommand command1 = new LockEventCommand();
                new Thread(new LockOperationRunner(this, session, command1)).start();
                break;
            case 1:
                StatusCommand command2 = new StatusCommand();
                new Thread(new LockOperationRunner(this, session, command2)).start();
                break;
        }
    }

    @Override
    public void applyConfig(DeviceControl deviceControl) {
        new Thread(new ConfigurationSaver(this, deviceControl)).start();
    }

    /**
     * On success the connection goes back to the caller without execute having been called on it.
     * If the initial SettingsResponse throws IOException, execute is called on the connection
     * before the exception is rethrown.
     */
    public final BaseCommand createConnection(DeviceSession session) throws IOException {
        String address = session.device.getAddress();
        LockConnection connection = new LockConnection(address, false);

        try {
            SettingsResponse response = new SettingsResponse();
            response.send(null, connection);
        } catch (IOException e) {
            connection.execute();
            throw e;
        }

        return connection;
    }

    /**
     * Error code 120 gives CONNECTION_FAILED, 71 gives INVALID_KEYS and 135 gives TIMED_OUT;
     * anything else stays UNKNOWN. For example, code 99 reports (1, UNKNOWN).
     */
    public final void handleLockException(LockException e) {

        int failCode = e.errorCode;
        LockError reason = LockError.UNKNOWN;

        switch (failCode) {
            case 120:
                reason = LockError.CONNECTION_FAILED;
                break;
            case 71:
                reason = LockError.INVALID_KEYS;
                break;
            case 135:
                reason = LockError.TIMED_OUT;
                break;
        }

        onSettingsResult((short) 1, reason);
    }

    @Override
    public String toString() {
        return "BtSet";
    }
}
