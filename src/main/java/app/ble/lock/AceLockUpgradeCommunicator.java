/*
 * Runs a firmware upgrade on an Ace lock in two phases: start decodes the recommended firmware
 * image, builds a Command key from the lock's TBDN and authenticates over a LockConnection, after
 * which UpgradeAuthCallback writes a command packet and, with session.autoOpen, posts
 * ConnectGattAddressTask to the main thread. The image itself is sent by a GattClient whose
 * UpgradeListener starts the transfer on connect, forwards progress to the presenter and reports
 * the result. Each attempt posts an UpgradeTimeout 8000 ms ahead on the handler, and drops before
 * the transfer finishes schedule UpgradeTimeoutTask on a Timer. The flags authenticated and
 * transferDone are shared across these callbacks and decide whether a disconnect fails the upgrade
 * or schedules another attempt.
 */
package app.ble.lock;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

import app.crypto.KeyCodec;
import app.ble.gatt.Command;
import app.ble.gatt.GattClient;
import app.ble.gatt.GattListener;
import app.ble.gatt.LockCallback;
import app.ble.gatt.LockConnection;
import app.lock.protocol2.AuthError;
import app.lock.protocol2.OperationError;
import app.ui.feedback.MainThreadHandler;
import app.lock.ble.DeviceSession;
import app.lock.ble.LockConnectionOwner;
import app.lock.ble.LockError;
import app.lock.ble.operation.FirmwareUpgradeOperation;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import ui.lock.upgrade.FirmwareUpgradePresenter;
import ui.lock.upgrade.HideProgressRunnable;
import ui.lock.upgrade.UpgradeProgressRunnable;

import android.util.Base64;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.TBDN;
import timber.log.Timber;

/**
 * Controls firmware upgrade for Ace locks.
 */
public class AceLockUpgradeCommunicator extends FirmwareUpgradeOperation
{
    public final MainThreadHandler mainHandler;
    public GattClient bleManager;
    /**
     * Set in onAuthSuccess and cleared in onFinished; a drop of the auth connection fails the
     * upgrade while this is false.
     */
    public boolean authenticated;
    /**
     * Reset by start and set by onSuccess; while false, UpgradeTimeoutTask and
     * UpgradeListener.onDisconnected keep scheduling further attempts.
     */
    public boolean transferDone;
    public SessionUserPrefs deviceRepository;
    /**
     * Key built in start; its address is what the result calls after start report.
     */
    public Command lockKeys;
    public LockConnection gattConnection;
    public BluetoothAdapter bluetoothAdapter;
    public DeviceSession session;
    /**
     * One Timer thread runs the delayed UpgradeTimeoutTask instances, which is why they reach the
     * main thread through mainHandler.
     */
    public Timer timer;
    /**
     * Decoded image handed to startFirmwareTransfer once the GattClient connects.
     */
    public byte[] firmwareData;

    public AceLockUpgradeCommunicator(Context context, DataManager dataManager, AlarmAndPresenceActions extras,
        LockConnection gattConnection, MainThreadHandler mainHandler, SessionUserPrefs deviceRepository, BluetoothAdapter bluetoothAdapter)
    {
        super(dataManager, extras);
        this.mainHandler = mainHandler;
        this.deviceRepository = deviceRepository;
        bleManager = new GattClient(context, new UpgradeListener());
        this.gattConnection = gattConnection;
        timer = new Timer();
        this.bluetoothAdapter = bluetoothAdapter;
    }

    @Override
    public void start(LockInfo lock, LockConnectionOwner connectionOwner, DeviceSession deviceSession)
    {
        super.start(lock, connectionOwner, deviceSession);
        this.session = deviceSession;
        transferDone = false;
        try
        {
            // Any exception while fetching or decoding lands in the catch, which reports failure
            // with the lock's device address and returns before any connection is made.
            firmwareData = Base64.decode(
                    dataManager.getFirmwareVersion(lockInfo.getRecommendedFirmwareVersion()).getData(), Base64.DEFAULT);
        } catch (Exception e)
        {
            Timber.e(e, " AceLockUpgradeCommunicator got Exception when getting firmware ");
            onUpgradeResult(lockInfo.getDeviceAddress(), false);
            return;
        }

        TBDN key = lockInfo.getTBDN();
        // A positive getValidFromSeconds selects the seconds-based Command; otherwise the other
        // validity fields are used together with the stored timezone.
        if (key.getValidFromSeconds() > 0)
        {
            lockKeys = new Command(key.getValidFromSeconds(), key.getValidUntilSeconds(),
                    KeyCodec.decodeKey(key.getKey()), key.getAddress());
        }
        else
        {
            lockKeys = new Command(key.getValidFrom(), key.getValidUntil(),
                    KeyCodec.decodeKey(key.getKey()), key.getAddress(), deviceRepository.getTimezone());
        }
        // The timeout is posted before connecting, and onAuthSuccess clears the handler, removing
        // it once authentication succeeds.
        handler.postDelayed(new UpgradeTimeout(this), 8000L);
        gattConnection.setListener(new UpgradeAuthCallback());
        gattConnection.connect(deviceSession.device, lockKeys);
    }

    @Override
    public void onFinished()
    {
        // Disconnects and clears authenticated so a later session starts unauthenticated.
        gattConnection.disconnect();
        authenticated = false;
    }

    /**
     * Step run 1000 ms after a drop: if the transfer is not finished it re-arms the 8000 ms
     * UpgradeTimeout and posts ConnectGattTask to the main thread.
     */
    public class UpgradeTimeoutTask extends TimerTask
    {
        public final AceLockUpgradeCommunicator owner = AceLockUpgradeCommunicator.this;

        @Override
        public void run()
        {
            if (!transferDone)
            {
                // Clearing the handler first leaves exactly one UpgradeTimeout pending on it.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new UpgradeTimeout(AceLockUpgradeCommunicator.this), 8000L);
                mainHandler.post(new ConnectGattTask(this));
            }
        }
    }

    public class UpgradeAuthCallback extends LockCallback
    {
        public final AceLockUpgradeCommunicator owner = AceLockUpgradeCommunicator.this;

        public UpgradeAuthCallback()
        {
        }

        @Override
        public void onAuthError(AuthError error)
        {
            // The mapped LockError (ordinal 0 EXPIRED_KEYS, 1 INVALID_KEYS, else UNKNOWN) is only
            // logged; the reported result is a plain failure for the key's address.
            LockError lockError = LockError.UNKNOWN;
            int ordinal = error.ordinal();
            if (ordinal == 0)
            {
                lockError = LockError.EXPIRED_KEYS;
            }
            else if (ordinal == 1)
            {
                lockError = LockError.INVALID_KEYS;
            }
            onUpgradeResult(lockKeys.address, false);
            Timber.w("AceFirmwareUpgrade authentication error %s", lockError);
        }

        @Override
        public void onAuthSuccess()
        {
            // host must be a FirmwareUpgradePresenter.UpgradeCallback or the cast throws; the
            // progress view is hidden on the presenter's handler.
            FirmwareUpgradePresenter.UpgradeCallback callback = (FirmwareUpgradePresenter.UpgradeCallback) host;
            callback.presenter.handler.post(new HideProgressRunnable(callback));
            handler.removeCallbacksAndMessages(null);
            authenticated = true;
            // Queues the three-byte packet 0, 3, 0 once authentication has succeeded.
            gattConnection.writeQueue.enqueueCharacteristicWrite(gattConnection.gatt, gattConnection.writeCharacteristic, new byte[]{0, 3, 0});
            // With autoOpen the 8000 ms timeout is armed again and ConnectGattAddressTask is
            // posted; without it, the next step waits for the disconnect handled below.
            if (session.autoOpen)
            {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new UpgradeTimeout(AceLockUpgradeCommunicator.this), 8000L);
                mainHandler.post(new ConnectGattAddressTask(this));
            }
        }

        @Override
        public void onDisconnected(int i)
        {
            // After authentication, a drop without autoOpen schedules the next attempt 1000 ms
            // later and with autoOpen does nothing; a drop before authentication disconnects and
            // fails the upgrade.
            if (authenticated)
            {
                if (!session.autoOpen)
                {
                    timer.schedule(new UpgradeTimeoutTask(), 1000L);
                }
            }
            else
            {
                gattConnection.disconnect();
                onUpgradeResult(lockKeys.address, false);
            }
        }
    }

    public class UpgradeListener implements GattListener
    {

        public UpgradeListener()
        {
        }

        @Override
        public void onFailure(OperationError error)
        {
            onUpgradeResult(lockKeys.address, false);
            Timber.w("AceLockUpgradeCommunicator onUpgradeFailed %s", error);
        }

        @Override
        public void onConnected()
        {
            // The image decoded in start is sent as soon as the GattClient reports a connection.
            bleManager.startFirmwareTransfer(firmwareData);
        }

        @Override
        public void onProgress(double progress)
        {
            FirmwareUpgradePresenter.UpgradeCallback callback = (FirmwareUpgradePresenter.UpgradeCallback) host;
            // progress times 100 is truncated to a whole percent, so 0.456 gives 45.
            callback.presenter.handler.post(new UpgradeProgressRunnable(callback, (int) (progress * 100)));
        }

        @Override
        public void onSuccess()
        {
            // transferDone is set before the result is reported, so later disconnect and timer
            // callbacks stop scheduling attempts.
            transferDone = true;
            onUpgradeResult(lockKeys.address, true);
        }

        /**
         * A link lost before the image is taken is opened again by UpgradeTimeoutTask.
         */
        @Override
        public void onDisconnected()
        {
            if (!transferDone)
            {
                timer.schedule(new UpgradeTimeoutTask(), 1000L);
            }
        }
    }
}
