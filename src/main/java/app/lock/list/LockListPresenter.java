/*
 * Drives the lock list screen for one person. loadPerson must run first: it sets currentPerson,
 * shows the person's locks, and starts a Bluetooth scan whose results LocksUpdatedCallback passes
 * to the view. lockLock and unlockLock look up a session for the lock and send the command through
 * LockController. If no session exists, they tell the view to refresh the list instead. detachView
 * and forgetPerson both call finish on the Bluetooth manager.
 */
package app.lock.list;

import java.util.List;

import app.alarm.ModuleAccessChecker;
import app.lock.ble.BluetoothLockManager;
import app.lock.ble.DeviceSession;
import app.renvedor.LockController;
import app.navigation.SettingsView;
import app.presenter.camera.PersonPresenter;
import app.ui.callback.LockListListener;
import app.ui.presenter.LockListContract;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public class LockListPresenter extends PersonPresenter<LockListListener> implements LockListContract {
    public BluetoothLockManager lockConnector;
    public final LockController lockCommands;
    public ModuleAccessChecker keyPermissions;

    public LockListPresenter(
            DataManager dataManager,
            SettingsView settingsView,
            BluetoothLockManager lockConnector,
            LockController lockCommands,
            ModuleAccessChecker keyPermissions) {
        super(settingsView, dataManager);
        this.lockConnector = lockConnector;
        this.lockCommands = lockCommands;
        this.keyPermissions = keyPermissions;
    }

    @Override
    public void unlockLock(LockInfo lockInfo) {
        // A null session means the lock was not found by the manager, so the view shows the
        // lock_out_of_range message.
        DeviceSession deviceSession = lockConnector.findSession(lockInfo);
        if (deviceSession != null) {
            // When run, UnlockRunnable shows this lock's info through the person service.
            lockCommands.unlock(
                    currentPerson,
                    deviceSession,
                    lockInfo,
                    new UnlockRunnable(this, lockInfo));
        } else {
            view.refreshLockList();
        }
    }


    @Override
    public void detachView() {
        view = null;
        lockConnector.finish();
    }

    @Override
    public void lockLock(LockInfo lockInfo) {
        DeviceSession session = lockConnector.findSession(lockInfo);
        if (session != null) {
            // Locking needs no follow-up, so the shared no-op runnable is passed.
            lockCommands.lock(currentPerson, session, lockInfo, NoOpRunnable.INSTANCE);
        } else {
            view.refreshLockList();
        }
    }

    @Override
    public void loadPerson(String args) {
        // currentPerson is set here. lockLock, unlockLock, checkLocksEmpty and forgetPerson all
        // read it, so they depend on this method having run.
        Person person = currentPerson = dataManager.getPerson(args);

        List<LockInfo> locksWithTBDN = dataManager.getLocksWithTBDN(person);
        view.showLocks(locksWithTBDN);

        // The person's locks are handed to the manager before the scan starts.
        lockConnector.targetLocks = currentPerson.getLocks();
        lockConnector.startScan(new LocksUpdatedCallback(this));

        if (keyPermissions.hasRoleForPerson(Role.LockInstall, currentPerson)) {
            view.clearLockList();
        }

        bindPerson(currentPerson);
    }

    @Override
    public void checkLocksEmpty() {
        // An empty list makes the view finish its activity.
        if (dataManager.getLocksWithTBDN(currentPerson).size() == 0) {
            view.onLockListLoaded();
        }
    }

    @Override
    public void forgetPerson() {
        lockConnector.finish();
        personService.showUsername(currentPerson.getID());
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
