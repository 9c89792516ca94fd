package app.ui.callback;

import java.util.List;

import app.device.lock.DeviceControl;
import app.lock.ble.DeviceSession;
import app.lock.settings.LockSettingsStep;

import se.dravavia.tesapp.data.models.LockInfo;

public interface MapListener extends BaseListener {

    /**
     * Latitude and longitude are ints, so fractional degrees cannot be passed as they are.
     */
    void showAlert(int latitude, int longitude);

    void showLockingStatus();

    void resetLockType(DeviceControl.LockType lockType);

    void showEnableAdminWarning();

    void showOperationSucceeded();

    void showLockInfo(LockInfo lockInfo);

    void showDoorOpenStatus();

    void showLockChooser(List<DeviceSession> deviceSessions);

    void showOperationFailed();

    void closeAndGoBack();

    void showUnlockingStatus();

    void showLockOwnerWarning(String message);

    /**
     * Zoom and rotation are plain ints; this interface fixes no range for either.
     */
    void setRegisterButtonText(int zoomLevel);

    void setMode(LockSettingsStep status);

    void showUpdatingStatus();

    void showFailureMessage(int rotation);

    void showFetchingLockDataStatus();

    void showLockSettings(DeviceControl item);

    void showConfigUpdated();

    void showFetchingSettingsStatus();

    void showConnectingDialog();

    void dismissProgress();

    void showCalibratingStatus();

    void showActivateLockDialog();

    void showDisconnectedFromLock();

    void showTitle(String text);
}
