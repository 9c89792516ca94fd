package app.main.core.mvp.presenter;

import app.device.lock.DeviceControl;
import app.lock.ble.DeviceSession;
import app.ui.callback.MapListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the lock settings screen: finds the lock to install or update, reads and writes its
 * settings and registers it with the server.
 */
public interface DeviceSelectionListener extends PlanningPresenter<MapListener> {

    /**
     * @param address     the address of a registered lock to update, or null to install a new one
     * @param description the new lock's description
     * @param personID    the person the lock belongs to
     */
    void prepareRegistration(String address, String description, String personID);

    /**
     * Adds an address to the lock's blacklist.
     */
    void sendInput(String input);

    void onInstallationStarted(DeviceControl info);

    /**
     * Clears the lock's blacklist.
     */
    void cancelInstallation();

    void saveDescription(String description);

    void setInstallationType(int type);

    void saveNewLock();

    /**
     * Connects the device the user picked.
     */
    void startInstallation(DeviceSession device);

    void fetchLockSecret();

    void lockDoor();

    void unlockDoor();

    void onConnectionStateChanged(DeviceControl info);

    void updateSettings(DeviceControl info);

    void close();
}
