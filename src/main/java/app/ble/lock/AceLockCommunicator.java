package app.ble.lock;

import android.bluetooth.BluetoothGatt;

import java.util.ArrayList;

import app.core.ble.gatt.LockCallback;
import app.ble.gatt.LockConnection;
import app.ble.gatt.PacketEncoder;
import app.core.ble.gatt.model.ActionResponse;
import app.core.ble.gatt.model.AuthError;
import app.core.ble.gatt.model.BatteryInfo;
import app.core.ble.gatt.model.ConnectionTiming;
import app.core.ble.gatt.model.DeviceInfo;
import app.core.ble.gatt.model.RegisterValue;
import app.lock.ble.DeviceSession;
import app.core.main.lock.ble.LockCommunicator;
import app.lock.ble.LockError;
import app.core.main.lock.ble.LockListener;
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
    public boolean sessionStarted;

    public LockConnection connection;

    public AceLockCommunicator(DataManager dataManager, LockConnection connection)
    {
        super(dataManager);
        this.connection = connection;
    }

    @Override
    public void startSession(LockInfo lock, DeviceSession session, LockListener lockCallback)
    {
        super.startSession(lock, session, lockCallback);
        connection.setListener(new CommunicatorCallback());
        sessionStarted = true;
        connection.connectWithDelay(deviceSession.device, null);
    }

    @Override
    public void stop()
    {
        cancelTimeout();
        connection.disconnect();
    }

    @Override
    public void performAction(LockCommunicator.LockAction action, LockListener lockCallback)
    {
        listener = lockCallback;
        connection.setConfiguration(AppUtils.toLockOperationCode(action), true, false);
    }

    @Override
    public void applyConfig(DeviceControl handle)
    {
        LockConnection connection = this.connection;
        ConnectionTiming config = (ConnectionTiming) handle.getHandle();
        int directionFlags = (config.direction == 2 ? 1 : 0) | (config.reversed ? 2 : 0);
        int optionFlags = (config.firstOption ? 32768 : 0) | (config.secondOption ? 16384 : 0);
        ConnectionTiming.TxPower txPower = config.txPower;
        int txPowerValue = (txPower == ConnectionTiming.TxPower.NORMAL ? -8
                : txPower == ConnectionTiming.TxPower.BOOSTED ? 0 : -16) & 0xff;
        // register address / value pairs written to the lock
        ArrayList<RegisterValue> registers = new ArrayList<>(10);
        registers.add(new RegisterValue(2, config.lockMode.ordinal()));
        registers.add(new RegisterValue(4, config.openTime));
        registers.add(new RegisterValue(6, config.relockTime));
        registers.add(new RegisterValue(8, config.openMode.ordinal()));
        registers.add(new RegisterValue(10, directionFlags));
        registers.add(new RegisterValue(12, config.volume));
        registers.add(new RegisterValue(14, config.enabled ? 1 : 0));
        registers.add(new RegisterValue(16, config.accessMode.ordinal()));
        registers.add(new RegisterValue(20, optionFlags));
        registers.add(new RegisterValue(76, txPowerValue));
        connection.configWriteCount = registers.size();
        connection.configWriteIndex = 0;
        for (RegisterValue register : registers)
        {
            int address = register.address;
            int value = register.value;
            connection.operationQueue.write(connection.gatt, connection.characteristic,
                    new byte[]{});
        }
    }

    @Override
    public void onConnectFailed(String macAddress)
    {
        LockConnection connection = this.connection;
        byte[] address = new byte[6];
        String hex = macAddress.replace(":", "").replace(".", "");
        if (hex.matches(""))
        {
            // address bytes are stored in reverse order
            for (int i = 0; i < 6; i++)
            {
                int high = Character.digit(hex.charAt(i * 2), 16) << 4;
                address[5 - i] = (byte) (Character.digit(hex.charAt(i * 2 + 1), 16) + high);
            }
            byte[] packet = new byte[8];
            packet[0] = 5;
            packet[1] = 1;
            System.arraycopy(address, 0, packet, 2, 6);
            connection.operationQueue.write(connection.gatt, connection.characteristic, packet);
        }
        else
        {
            connection.callback.onAddToBlacklistResult(false);
        }
    }

    @Override
    public void restoreConfig()
    {
        connection.operationQueue.write(connection.gatt, connection.characteristic, new byte[]{});
    }

    @Override
    public String toString()
    {
        return "";
    }

    @Override
    public void onTimeout()
    {
        BluetoothGatt gatt = connection.gatt;
        if (gatt != null)
        {
            connection.operationQueue.write(gatt, connection.characteristic, new byte[]{1, 2});
        }
    }

    public static int mapProductType(AceLockCommunicator communicator, int productId)
    {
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

    public class CommunicatorCallback extends LockCallback
    {
        public int productType;

        public CommunicatorCallback()
        {
        }

        @Override
        public void onStatusResponse(BatteryInfo info)
        {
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
            handler.removeCallbacksAndMessages(null);
            listener.onOpened();
        }

        @Override
        public void onAuthSuccess()
        {
            cancelTimeout();
            timeoutTask = new SessionTimeoutTask(AceLockCommunicator.this);
            timer.scheduleAtFixedRate((SessionTimeoutTask) timeoutTask, 0L, 80000L);
            if (sessionStarted)
            {
                connection.operationQueue.write(connection.gatt, connection.characteristic,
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
            onConfigReceived(new LockStateAdapter(handle, productType));
            clearHandler();
        }

        @Override
        public void onAuthError(AuthError error)
        {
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
            productType = mapProductType(AceLockCommunicator.this, deviceInfo.productId);
            connection.requestLogs();
            dataManager.runOnDataManagerThread(
                    new SerialNumberTask(this, deviceInfo));
            dataManager.runOnDataManagerThread(new DeviceTypeTask(this, deviceInfo));
            dataManager.runOnDataManagerThread(new DeviceNameTask(this, deviceInfo));
            String[] base = deviceInfo.code.split(":");
            String firmware = String.format("", base[0], base[1], deviceInfo.serial);
            dataManager.runOnDataManagerThread(new InstalledFirmwareStringTask(this, firmware));
            lockInfo = lockInfo;
            listener.onLockFound(lockInfo);
        }
    }
}
