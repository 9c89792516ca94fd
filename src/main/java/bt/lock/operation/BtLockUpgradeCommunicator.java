/*
 * Upgrades a lock's firmware over Bluetooth on a background thread. start builds a LicenseToken
 * from the lock's TBDN and the session's device address. createFirmware then parses the
 * recommended firmware version name and packs the stored firmware data and signature into a
 * FirmwareTransfer. If both are present, UpgradeThread opens a LockConnection, sends the upgrade
 * command, streams the firmware through a FirmwareSender whose progress is posted to the
 * presenter's handler, and reports the outcome through onUpgradeResult. onFinished can stop a run
 * from outside by clearing the handler, interrupting the thread and calling execute on the shared
 * connection.
 */
package bt.lock.operation;

import java.io.IOException;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockConnectionOwner;
import app.lock.ble.LockError;
import app.device.lock.DeviceListener;
import app.lock.ble.operation.FirmwareUpgradeOperation;
import app.lock.FirmwareImage;
import app.lock.LicenseToken;
import comm.lock.LockEvent;
import comm.lock.bluetooth.LockConnection;
import app.mobile.client.lock.protocol.bluetooth.command.FirmwareSender;
import app.mobile.client.lock.protocol.bluetooth.command.UpgradeCommand;
import app.lock.protocol.BaseCommand;
import app.lock.protocol.FirmwareTransfer;
import app.lock.protocol.FirmwareVersion2;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;
import ui.lock.upgrade.FirmwareUpgradePresenter;
import ui.lock.upgrade.UpgradeProgressRunnable;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.FirmwareSignature;
import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.managers.bt.commonlock.LockException;

public class BtLockUpgradeCommunicator extends FirmwareUpgradeOperation {
    /**
     * Written by start on the calling thread and read by onFinished. It stays null if start
     * returns before firmware creation succeeds.
     */
    public Thread upgradeThread;
    public ReferenceDataLoader referenceDataLoader;
    public FirmwareTransfer firmwareData;
    public LicenseToken tbdnInfo;
    /**
     * Assigned inside UpgradeThread.run, so onFinished sees null if it runs before the worker has
     * created the connection.
     */
    public BaseCommand connection;

    public BtLockUpgradeCommunicator(DataManager dataManager,
                                     AlarmAndPresenceActions presenceActions,
                                     ReferenceDataLoader referenceDataLoader,
                                     SessionUserPrefs prefs) {
        super(dataManager, presenceActions);
        this.referenceDataLoader = referenceDataLoader;
    }

    @Override
    public void onFinished() {
        // Passing null drops every pending callback and message on the inherited handler, not only
        // the ones this class posted.
        handler.removeCallbacksAndMessages(null);

        if (upgradeThread != null) {
            upgradeThread.interrupt();
        }

        // The worker makes the same call in its finally block, so execute can run twice when
        // onFinished overlaps a run that is ending.
        if (connection != null) {
            connection.execute();
        }
    }

    @Override
    public void start(LockInfo lockInfo, LockConnectionOwner lockConnectionOwner, DeviceSession session) {
        super.start(lockInfo, lockConnectionOwner, session);

        String address = session.device.getAddress();
        TBDN tbdn = lockInfo.getTBDN();
        tbdnInfo = new LicenseToken(tbdn.getValidFrom(), tbdn.getValidUntil(), tbdn.getKey(), address);


        // A malformed version name surfaces as IllegalArgumentException from createFirmware. Both
        // failure kinds end the operation here with a false result, and no thread is started.
        try {
            firmwareData = createFirmware();
        } catch (IOException | IllegalArgumentException e) {
            timber.log.Timber.e(e, " BtLockUpgradeCommunicator got IOException when creating firmware ", new Object[0]);
            onUpgradeResult(lockInfo.getDeviceAddress(), false);
            return;
        }

        if (tbdnInfo != null && firmwareData != null) {
            upgradeThread = new UpgradeThread();
            upgradeThread.start();
        } else {
            onUpgradeResult(lockInfo.getDeviceAddress(), false);
        }
    }

    /**
     * Only fwList[0] feeds the FirmwareImage and the FirmwareTransfer built at the end.
     */
    public final FirmwareTransfer createFirmware() throws IOException {
        FirmwareVersion fwVersion = dataManager.getFirmwareVersion(lockInfo.getRecommendedFirmwareVersion());
        FirmwareSignature fwSignature = dataManager.getFirmwareSignature(lockInfo.getDeviceAddress());
        String versionName = fwVersion.getVersion();
        FirmwareVersion2[] fwList;

        try {
            String[] versions = app.util.AppUtils.splitTrimmed(versionName, '_');

            // Parse the recommended version as split by '_'
            FirmwareVersion2 global = new FirmwareVersion2();
            // For a name such as h2_s5_ab3 the parts are h2, s5 and ab3. The leading character of
            // each of the first two parts is dropped, giving hardwareRevision 2 and
            // softwareRevision 5.
            global.hardwareRevision = Integer.parseInt(versions[0].substring(1));
            global.softwareRevision = Integer.parseInt(versions[1].substring(1));
            // Reached only once the first two parts have parsed. With exactly three parts, fwList
            // gets a single entry.
            if (versions.length < 3) {
                throw new IllegalArgumentException("Firmware version name has too few parts: " + versionName);
            }
            fwList = new FirmwareVersion2[versions.length - 2];

            for (int v = 2; v < versions.length; ++v) {
                String minorVersion = versions[v];

                // Scans for the first digit; everything before it is the vendor prefix and the
                // rest is the version, so ab3 gives vendor ab and version 3. A part with no digit
                // leaves vendor and firmwareVersion as the previous part set them.
                for (int charIndex = 0; charIndex < minorVersion.length(); charIndex++) {
                    char ch = minorVersion.charAt(charIndex);

                    if (ch >= '0' && ch <= '9') {
                        String vendor = minorVersion.substring(0, charIndex);
                        String version = minorVersion.substring(charIndex);

                        // Two fixed prefixes map to 1 and 2. Any other prefix maps to 0, including
                        // an empty one when the part starts with a digit.
                        global.vendor = "NEC".equals(vendor) ? 1 :
                                "BC".equals(vendor) ? 2 : 0;
                        global.firmwareVersion = FirmwareVersion2.parseVersion(version);
                        break;
                    }
                }

                // Built from global as it stands after this part has been scanned.
                fwList[v - 2] = new FirmwareVersion2(global);
            }
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }

        FirmwareVersion2 global = fwList[0];
        FirmwareImage fwImage = new FirmwareImage(global, fwSignature.getSignature(), fwVersion.getData(), fwVersion.getChecksum());

        return new FirmwareTransfer(fwImage, global, fwImage.headerData,
                fwImage.blockSize, 128);
    }

    /**
     * Receives percent values from the FirmwareSender and posts each one as an
     * UpgradeProgressRunnable to the presenter's handler, so UI updates leave the sender thread.
     * Expects host to be an UpgradeCallback; any other host makes the cast throw
     * ClassCastException.
     */
    public class UpgradeProgressListener implements LockEvent {

        @Override
        public void onProgress(int percent) {
            FirmwareUpgradePresenter.UpgradeCallback callback = (FirmwareUpgradePresenter.UpgradeCallback) host;
            callback.presenter.handler.post(new UpgradeProgressRunnable(callback, percent));
        }
    }

    /**
     * Handed to UpgradeCommand. Every callback is empty, so device events during the upgrade cause
     * nothing here.
     */
    public class UpgradeListener implements DeviceListener {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onDataReceived(TBDN tbdnInfo) {

        }

        @Override
        public void onDeviceReady(LockError status) {

        }
    }

    /**
     * The upgrade command is sent before the firmware, both on the same connection. Success is
     * reported only after sender.send returns without throwing.
     */
    public class UpgradeThread extends Thread {
        @Override
        public void run() {
            try {
                connection = new LockConnection(tbdnInfo.label, false);

                ((FirmwareUpgradePresenter.UpgradeCallback) host).onFinished();

                UpgradeCommand upgradeCommand = new UpgradeCommand(tbdnInfo, false, null, referenceDataLoader, new UpgradeListener());
                FirmwareSender sender = new FirmwareSender(firmwareData, upgradeCommand);

                sender.listener = new UpgradeProgressListener();
            /* Write initial upgrade command. */
                upgradeCommand.send(tbdnInfo, connection);
            /* Start sending the firmware. If anything fails, an exception is thrown. */
                sender.send(tbdnInfo, connection);
                onUpgradeResult(tbdnInfo.label, true);
            } catch (LockException e) {
                timber.log.Timber.w(e, "BT got LockException when performing lock upgrade operation.", new Object[0]);
                // Error code 120 maps to CONNECTION_FAILED, 71 to INVALID_KEYS and 135 to
                // TIMED_OUT; any other code stays UNKNOWN. The mapped reason goes only into the
                // log, and the reported result is false in every case.
                LockError reason = LockError.UNKNOWN;
                int failCode = e.errorCode;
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
                timber.log.Timber.w("BT got authentication error with fail code %s", reason);

                onUpgradeResult(tbdnInfo.label, false);
            } catch (IOException e) {
                timber.log.Timber.w(e, "BT got IOException when performing lock upgrade operation.", new Object[0]);
                onUpgradeResult(tbdnInfo.label, false);
            } catch (Exception e) {
                timber.log.Timber.w(e, "BT got Exception when performing lock upgrade operation.", new Object[0]);
                onUpgradeResult(tbdnInfo.label, false);
            } finally {
                if (connection != null) {
                    connection.execute();
                }
            }
        }
    }
}
