/*
 * Callback contract through which a caller drives a lock-handling view. It reports progress states
 * (locking, unlocking, updating, calibrating, fetching lock data or settings, connecting), and
 * success, failure or disconnection. It raises warnings and alerts, and hands over LockInfo, a
 * DeviceSession list to choose from, a DeviceControl and LockSettingsStep modes.
 */
package app.ui.callback;

import java.util.List;

import app.device.lock.DeviceControl;
import app.lock.ble.DeviceSession;
import app.lock.settings.LockSettingsStep;

import se.dravavia.tesapp.data.models.LockInfo;

public interface MapListener extends BaseListener {

    /**
     * The message and the button text are string resource ids.
     */
    void showAlert(int messageRes, int buttonRes);

    void showLockingStatus();

    /**
     * The lock type is DeviceControl.LockType, a type nested in DeviceControl.
     */
    void resetLockType(DeviceControl.LockType lockType);

    void showEnableAdminWarning();

    void showOperationSucceeded();

    void showLockInfo(LockInfo lockInfo);

    void showDoorOpenStatus();

    /**
     * The DeviceSession objects come from app.lock.ble, and the whole list arrives in one call.
     */
    void showLockChooser(List<DeviceSession> deviceSessions);

    void showOperationFailed();

    void closeAndGoBack();

    void showUnlockingStatus();

    /**
     * Unlike showAlert and showFailureMessage, this warning takes a ready-made String rather than
     * a resource id.
     */
    void showLockOwnerWarning(String message);

    /**
     * The text is a string resource id, as is the message of showFailureMessage.
     */
    void setRegisterButtonText(int textRes);

    void setMode(LockSettingsStep status);

    void showUpdatingStatus();

    void showFailureMessage(int messageRes);

    void showFetchingLockDataStatus();

    void showLockSettings(DeviceControl item);

    void showConfigUpdated();

    void showFetchingSettingsStatus();

    void showConnectingDialog();

    /**
     * Takes no argument, so the implementation itself decides which shown progress or connecting
     * display it closes.
     */
    void dismissProgress();

    void showCalibratingStatus();

    void showActivateLockDialog();

    void showDisconnectedFromLock();

    /**
     * Takes a plain String, not a resource id.
     */
    void showTitle(String text);
}
