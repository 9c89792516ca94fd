/*
 * Presenter for the lock installer screen, working with one current person. It loads that person's
 * locks into the view, turns view requests into dialogs, and starts lock registration through
 * personService. It unregisters a lock by queuing an unregister action for the session's
 * department, removing the lock locally and redrawing the list. Registration and unregistering
 * read currentPerson, so loadPerson must run first.
 */
package app.lock.installer;

import app.presenter.camera.PersonPresenter;
import app.sync.AlarmAndPresenceActions;
import app.ui.callback.LockInfoListener;
import app.navigation.SettingsView;
import app.lock.ble.BluetoothLockManager;
import app.ui.feedback.BluetoothEnabler;
import app.ui.contract.LockInstallerContract;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.tesrest.actionhandler.actions.UnregisterLockAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UnregisterLockSentData;

public class LockInstallerPresenter extends PersonPresenter<LockInfoListener>
    implements LockInstallerContract {
  private final BluetoothEnabler bluetoothEnabler;
  private AlarmAndPresenceActions actions;
  private BluetoothLockManager lockManager;

  public LockInstallerPresenter(DataManager dataManager,
      AlarmAndPresenceActions actions,
      SettingsView settingsView,
      BluetoothLockManager lockManager,
      BluetoothEnabler bluetoothEnabler) {
    super(settingsView, dataManager);
    this.lockManager = lockManager;
    this.actions = actions;
    this.bluetoothEnabler = bluetoothEnabler;
  }

  @Override
  public void load() {
  }

  @Override
  public void showAdminReminder(LockInfo lockInfo) {
    view.setLockInfo(lockInfo);
  }

  @Override
  public void registerExistingLock(LockInfo lockInfo) {
    // An existing lock is registered with its device address.
    personService.showTimes(lockInfo.getDeviceAddress(), lockInfo.getDescription(),
        currentPerson.getID());
  }

  @Override
  public void createLock(String lockDescription) {
    // The searching dialog opens before the request is made. Unlike registerExistingLock, this
    // passes a null device address.
    view.refreshLockInfo();
    personService.showTimes(null, lockDescription, currentPerson.getID());
  }

  @Override
  public void loadPerson(String personId) {
    // The looked-up person is used without a null check, so the id must name an existing person.
    currentPerson = dataManager.getPerson(personId);
    view.showLockInfos(currentPerson.getLocks());
    bindPerson(currentPerson);
    bluetoothEnabler.ensureEnabled();
  }

  @Override
  public void onAddLock() {
    view.hideLockInfo();
  }

  @Override
  public void confirmUnregister(LockInfo lockInfo) {
    view.showLockInfo(lockInfo);
  }

  @Override
  public void unregisterLock(LockInfo lockInfo) {
    String deviceAddress = lockInfo.getDeviceAddress();
    String personId = currentPerson.getID();
    UnregisterLockAction action = new UnregisterLockAction();
    action.setUnregisterLockSentData(new UnregisterLockSentData(deviceAddress, personId));
    // The action is queued for the session's department, then the lock is removed locally and the
    // list is redrawn from the person's locks.
    actions.actionHandler.addAction(action, actions.session.getDepartmentId());
    dataManager.removeLock(lockInfo);
    view.clearLockInfo();
    view.showLockInfos(currentPerson.getLocks());
  }

  @Override
  public void cancelSearch() {
    // Ends the Bluetooth lock manager's current work when the searching dialog is cancelled.
    lockManager.finish();
  }

  @Override
  public void dispose() {
  }
}
