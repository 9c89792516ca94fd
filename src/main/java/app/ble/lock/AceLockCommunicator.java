/*
 * Drives a settings session with an Ace lock over a LockConnection: start attaches a
 * CommunicatorCallback to the connection and connects, and lock responses then arrive on that
 * callback. The callback turns them into settings results, configuration data, battery and
 * device-info updates posted to the DataManager thread, and calls on the inherited listener.
 * applyConfig, onConnectFailed, onDisconnected and onTimeout encode requests as raw byte packets
 * queued on the connection's write queue. The productType learned from the info response is kept
 * on the callback and used when a configuration response is wrapped, so it stays 0 if
 * configuration arrives before info.
 */
package app.ble.lock;

import android.bluetooth.BluetoothGatt;

import java.util.ArrayList;

import app.ble.gatt.LockCallback;
import app.ble.gatt.LockConnection;
import app.ble.gatt.PacketEncoder;
import app.lock.protocol2.ActionResponse;
import app.lock.protocol2.AuthError;
import app.lock.protocol2.BatteryInfo;
import app.lock.protocol2.ConnectionTiming;
import app.lock.protocol2.DeviceInfo;
import app.lock.protocol2.TimeRange;
import app.lock.ble.DeviceSession;
import app.lock.ble.LockManager;
import app.lock.ble.LockError;
import app.device.lock.DeviceControl;
import app.device.lock.LockStateAdapter;
import app.lock.ble.operation.LockSettingsOperation;
import app.lock.ble.operation.SessionTimeoutTask;

import common.enums.util.DeviceTypeCheck;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import app.util.AppUtils;
import timber.log.Timber;

/**
 * Wrapper around LockConnection for handling Ace locks
 */
public class AceLockCommunicator extends LockSettingsOperation
{
    /**
     * Set true by start; onAuthSuccess sends the PacketEncoder.encode(0) packet only while this is
     * true, and otherwise just clears the handler.
     */
    public boolean sessionStarted;

    /**
     * The connection every request is queued on; start attaches a fresh CommunicatorCallback to it
     * each time a session begins.
     */
    public LockConnection connection;

    public AceLockCommunicator(DataManager dataManager, LockConnection connection)
    {
        super(dataManager);
        this.connection = connection;
    }

    @Override
    public void start(LockInfo lock, DeviceSession session, app.lock.ble.LockCallback lockCallback)
    {
        // super.start receives the lock, session and callback before any connection work begins,
        // and the listener is set before connecting so early responses reach CommunicatorCallback.
        super.start(lock, session, lockCallback);
        connection.setListener(new CommunicatorCallback());
        sessionStarted = true;
        connection.connectWithDelay(session.device, null);
    }

    @Override
    public void stop()
    {
        // Timer and handler work is stopped before the link is dropped, so disconnect is the last
        // step of the session.
        cancelTimeout();
        clearHandler();
        connection.disconnect();
    }

    @Override
    public void setListener(LockManager.LockAction action, app.lock.ble.LockCallback lockCallback)
    {
        // Replaces the listener without calling super, and converts the action with
        // AppUtils.toLockOperationCode before handing it to the connection's configuration.
        listener = lockCallback;
        connection.setConfiguration(AppUtils.toLockOperationCode(action), true, false);
    }

    @Override
    public void applyConfig(DeviceControl handle)
    {
        LockConnection connection = this.connection;
        // The handle must wrap a ConnectionTiming; any other object makes this cast throw
        // ClassCastException.
        ConnectionTiming config = (ConnectionTiming) handle.getHandle();
        // Bit 0 is set when direction is 2 and bit 1 when boost is on, so direction 2 with boost
        // gives 3.
        int directionFlags = (config.direction == 2 ? 1 : 0) | (config.boost ? 2 : 0);
        // Bits 15 and 14: both warnings on gives 49152, which goes out as low byte 0 and high byte
        // 0xC0.
        int optionFlags = (config.warnSound ? 32768 : 0) | (config.warnLight ? 16384 : 0);
        ConnectionTiming.TxPower txPower = config.txPower;
        // NORMAL gives -8, BOOSTED 0 and any other value -16; masking with 0xff keeps the
        // two's-complement byte, so -8 becomes 248 and -16 becomes 240.
        int txPowerValue = (txPower == ConnectionTiming.TxPower.NORMAL ? -8
                : txPower == ConnectionTiming.TxPower.BOOSTED ? 0 : -16) & 0xff;
        // register address / value pairs written to the lock
        ArrayList<TimeRange> registers = new ArrayList<>(10);
        // Enum ordinals are sent as values, so reordering the constants of audio, lock or button
        // changes what the lock receives.
        registers.add(new TimeRange(2, config.audio.ordinal()));
        registers.add(new TimeRange(4, config.audioLevel));
        registers.add(new TimeRange(6, config.audioDuration));
        registers.add(new TimeRange(8, config.lock.ordinal()));
        registers.add(new TimeRange(10, directionFlags));
        registers.add(new TimeRange(12, config.lockLevel));
        registers.add(new TimeRange(14, config.reedEnabled ? 1 : 0));
        registers.add(new TimeRange(16, config.button.ordinal()));
        registers.add(new TimeRange(20, optionFlags));
        registers.add(new TimeRange(76, txPowerValue));
        // Both counters are reset before the first write is queued, with the expected total equal
        // to the ten register entries.
        connection.expectedCount = registers.size();
        connection.receivedCount = 0;
        for (TimeRange register : registers)
        {
            int address = register.type;
            int value = register.value;
            // Each entry becomes one six-byte packet: 1, 1, address low, address high, value low,
            // value high; address 76 with tx power 248 gives 1, 1, 76, 0, (byte) 248, 0, and any
            // value bits above 16 are dropped.
            connection.writeQueue.enqueueCharacteristicWrite(connection.gatt, connection.writeCharacteristic,
                    new byte[]{1, 1, (byte) address, (byte) (address >> 8), (byte) value, (byte) (value >> 8)});
        }
    }

    @Override
    public void onConnectFailed(String macAddress)
    {
        // Builds an eight-byte packet of 5, 1 and the six address bytes and queues it; when the
        // check fails, the connection's listener is told the blacklist add failed instead.
        LockConnection connection = this.connection;
        byte[] address = new byte[6];
        // Colons and dots are removed so only the hex digits remain, for example AA:BB:CC:DD:EE:FF
        // becomes AABBCCDDEEFF.
        String hex = macAddress.replace(":", "").replace(".", "");
        if (hex.matches(""))
        {
            // address bytes are stored in reverse order
            for (int i = 0; i < 6; i++)
            {
                // Each byte is two hex digits, high nibble first; for AABBCCDDEEFF, i = 0 reads AA
                // into address[5] and i = 5 reads FF into address[0].
                int high = Character.digit(hex.charAt(i * 2), 16) << 4;
                address[5 - i] = (byte) (Character.digit(hex.charAt(i * 2 + 1), 16) + high);
            }
            byte[] packet = new byte[8];
            packet[0] = 5;
            packet[1] = 1;
            System.arraycopy(address, 0, packet, 2, 6);
            connection.writeQueue.enqueueCharacteristicWrite(connection.gatt, connection.writeCharacteristic, packet);
        }
        else
        {
            connection.listener.onAddToBlacklistResult(false);
        }
    }

    @Override
    public void onDisconnected()
    {
        // Queues the two-byte packet 5, 0, sharing its leading byte with the eight-byte packet of
        // onConnectFailed.
        connection.writeQueue.enqueueCharacteristicWrite(connection.gatt, connection.writeCharacteristic, new byte[]{5, 0});
    }

    @Override
    public String toString()
    {
        return "";
    }

    @Override
    public void onTimeout()
    {
        // The packet 1, 2 is queued only when a GATT handle exists; with no handle the timeout
        // sends nothing.
        BluetoothGatt gatt = connection.gatt;
        if (gatt != null)
        {
            connection.writeQueue.enqueueCharacteristicWrite(gatt, connection.writeCharacteristic, new byte[]{1, 2});
        }
    }

    public static int mapProductType(AceLockCommunicator communicator, int productId)
    {
        // Translates DeviceTypeCheck.indexOf(productId) into a lock type: 2 gives 5, 3 gives 6, 4
        // gives 9, 5 gives 8, 6 gives 7, and 7 through 10 give 10 through 13. Indexes 0, 1 and any
        // other value have no case, so they reach default, are logged with Timber.wtf and fall
        // through to return 5.
        switch (DeviceTypeCheck.indexOf(productId))
        {
            default:
                Timber.wtf("Got product id %s", DeviceTypeCheck.nameOf(productId));
                // unrecognised ids are logged and handled like case 2
            case 2:
                return 5;
            case 3:
                return 6;
            case 4:
                return 9;
            case 5:
                return 8;
            case 6:
                return 7;
            case 7:
                return 10;
            case 8:
                return 11;
            case 9:
                return 12;
            case 10:
                return 13;
        }
    }

    /**
     * The lock type that mapProductType(communicator, productId) gives for a reported product id.
     */
    public int mapProductType(int productId)
    {
        return mapProductType(this, productId);
    }

    /**
     * Receives the connection's responses for one session; results go to the inherited
     * onSettingsResult, onConfigReceived and onConfigSet, and DataManager writes are posted to its
     * thread.
     */
    public class CommunicatorCallback extends LockCallback
    {
        public final AceLockCommunicator owner = AceLockCommunicator.this;
        /**
         * Lock type from the last info response; stays 0 until onInfoResponse has run.
         */
        public int productType;

        public CommunicatorCallback()
        {
        }

        @Override
        public void onStatusResponse(BatteryInfo info)
        {
            // Device info is requested before the battery tasks are posted; the level is always
            // posted, then the code's index picks a state task: 0 ok, 1 low, 2 or 3 critical, and
            // any other index posts no state.
            connection.requestInfo();
            dataManager.runOnDataManagerThread(new BatteryLevelTask(this, info));
            switch (DeviceTypeCheck.indexOf(info.code))
            {
                case 0:
                    dataManager.runOnDataManagerThread(new BatteryOkTask(this));
                    break;
                case 2:
                case 3:
                    dataManager.runOnDataManagerThread(new BatteryCriticalTask(this));
                    break;
                case 1:
                    dataManager.runOnDataManagerThread(new BatteryLowTask(this));
                    break;
            }
        }

        @Override
        public void onClearBlacklistResult(boolean success)
        {
            // Success maps to status 0 with no error, failure to status 1 with
            // CLEAR_BLACKLIST_FAILED.
            if (success)
            {
                onSettingsResult((short) 0, null);
            }
            else
            {
                onSettingsResult((short) 1, LockError.CLEAR_BLACKLIST_FAILED);
            }
        }

        @Override
        public void onAddToBlacklistResult(boolean success)
        {
            // Same mapping as onClearBlacklistResult, with ADD_BLACKLIST_FAILED on failure.
            if (success)
            {
                onSettingsResult((short) 0, null);
            }
            else
            {
                onSettingsResult((short) 1, LockError.ADD_BLACKLIST_FAILED);
            }
        }

        @Override
        public void onDisconnected(int i)
        {
            // Drops every pending handler message and then calls listener.onOpened whatever the
            // disconnect code.
            handler.removeCallbacksAndMessages(null);
            listener.onOpened();
        }

        @Override
        public void onAuthSuccess()
        {
            // cancelTimeout runs before timeoutTask is overwritten, while the old task is still
            // reachable through that field; the new task fires at once (delay 0) and then every
            // 80000 ms, that is 80 s.
            cancelTimeout();
            timeoutTask = new SessionTimeoutTask(AceLockCommunicator.this);
            timer.scheduleAtFixedRate((SessionTimeoutTask) timeoutTask, 0L, 80000L);
            if (sessionStarted)
            {
                connection.writeQueue.enqueueCharacteristicWrite(connection.gatt, connection.writeCharacteristic,
                        PacketEncoder.encode(0));
            }
            else
            {
                handler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void onGetConfigurationResponse(ConnectionTiming handle)
        {
            // productType from the info response goes into the adapter, and the handler is cleared
            // only after the configuration has been handed on.
            onConfigReceived(new LockStateAdapter(handle, productType));
            clearHandler();
        }

        @Override
        public void onAuthError(AuthError error)
        {
            // Every AuthError maps to INVALID_KEYS with status 1, after the timeout is cancelled.
            LockError lockError = LockError.INVALID_KEYS;
            cancelTimeout();
            onSettingsResult((short) 1, lockError);
        }

        @Override
        public void onSetConfigurationResult(boolean configSet)
        {
            onConfigSet(configSet);
        }

        @Override
        public void onActionResponse(ActionResponse command)
        {
            // Code 1 is success, code 11 only reports onConnecting and produces no result, and any
            // other code is status 1 with UNKNOWN.
            switch (command.code)
            {
                case 1:
                    onSettingsResult((short) 0, null);
                    break;
                case 11:
                    listener.onConnecting();
                    break;
                default:
                    onSettingsResult((short) 1, LockError.UNKNOWN);
            }
        }

        @Override
        public void onInfoResponse(DeviceInfo deviceInfo)
        {
            // productType is set first so a configuration response handled later is wrapped with
            // this type.
            productType = mapProductType(AceLockCommunicator.this, deviceInfo.lockType);
            connection.requestLogs();
            dataManager.runOnDataManagerThread(
                    new SerialNumberTask(this, deviceInfo));
            dataManager.runOnDataManagerThread(new DeviceTypeTask(this, deviceInfo));
            dataManager.runOnDataManagerThread(new DeviceNameTask(this, deviceInfo));
            // versions must contain ':' because base[1] is read; only the first two parts are
            // used.
            String[] base = deviceInfo.versions.split(":");
            String firmware = String.format("", base[0], base[1], deviceInfo.necId);
            dataManager.runOnDataManagerThread(new InstalledFirmwareStringTask(this, firmware));
            lockInfo = lockInfo;
            listener.onLockFound(lockInfo);
        }
    }
}
