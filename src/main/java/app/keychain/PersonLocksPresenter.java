/*
 * Drives a screen that lists locks and sends lock or unlock commands to them. loadPersonLocks
 * fills locks and person and shows rows built by toLockRows. reloadLocks then gives locks to the
 * Bluetooth lock manager as scan targets and starts a scan. lock and unlock look up the device
 * session for a row's lock and pass it to the lock controller, with a callback that holds this
 * presenter. activityListener is used without null checks, so attachView must run before any other
 * call; detachView clears it again.
 */
package app.keychain;

import java.util.LinkedList;
import java.util.List;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.DeviceSession;
import app.renvedor.LockController;
import app.renvedor.VisitNavigator;
import app.schedule.PersonLock;
import app.ui.callback.ActivityListener;
import app.ui.callback.BaseListener;
import app.ui.contract.PersonLocksContract;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public class PersonLocksPresenter implements PersonLocksContract {

    /**
     * Finds device sessions and runs the scans; finish is called on it before each new scan or
     * command and on detach.
     */
    public final BluetoothLockManager lockService;
    public VisitNavigator personService;
    public DataManager dataManager;
    public LockController lockCommands;
    public ActivityListener activityListener;
    /**
     * Scan targets given to the lock manager in reloadLocks; set only by loadPersonLocks.
     */
    public List<LockInfo> locks;
    /**
     * When set, toLockRows keeps only this person's rows on type 1 locks; a null personCode leaves
     * it as an earlier call set it.
     */
    public Person person;

    public PersonLocksPresenter(BluetoothLockManager presenter, LockController lockCommands,
                                VisitNavigator personService, DataManager dataManager) {
        this.lockService = presenter;
        this.lockCommands = lockCommands;
        this.personService = personService;
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(BaseListener view) {
        // The cast requires the attached view to be an ActivityListener; any other view fails here
        // with a ClassCastException.
        this.activityListener = (ActivityListener)view;
    }

    @Override
    public void detachView() {
        activityListener = null;
        lockService.finish();
    }

    @Override
    public void onStart() {
        activityListener.onActivityStart();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void refresh() {
        reloadLocks();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void unlock(final PersonLock info) {
        activityListener.clearActivities();
        lockService.finish();

        DeviceSession state = lockService.findSession(info.lockInfo);
        // Without a session for the lock, the view is paused and no command is sent.
        if (state == null) {
            activityListener.onActivityPause();
            return;
        }
        lockCommands.unlock(info.person,
                state,
                info.lockInfo,
                new ScanLockRunnable(this, info));
    }

    @Override
    public void lock(final PersonLock info) {
        activityListener.clearActivities();
        lockService.finish();

        DeviceSession state = lockService.findSession(info.lockInfo);
        // Same rule as unlock: no session means the view is paused and the command is skipped.
        if (state == null) {
            activityListener.onActivityPause();
            return;
        }
        lockCommands.lock(info.person,
                state,
                info.lockInfo,
                new ScanUnlockRunnable(this, info));
    }

    @Override
    public void loadPersonLocks(String personCode) {
        // A code loads that person's locks and shows rows from getLocksWithTBDN at once; a null
        // code falls back to all department locks and shows nothing here.
        if (personCode != null) {
            Person person = dataManager.getPerson(personCode);
            locks = person.getLocks();
            this.person = person;
            List<LockInfo> tbdns = dataManager.getLocksWithTBDN(person);
            activityListener.showActivityList(toLockRows(tbdns));
        }
        else
          locks = dataManager.getLocksForDepartment();

        // Runs in both branches, so a scan always starts after the locks are chosen.
        reloadLocks();
    }

    public final List<PersonLock> toLockRows(List<LockInfo> locks) {
        List<PersonLock> rows = new LinkedList<>();

        for (LockInfo info : locks) {
            // Type 1 locks give one row per person. Example: persons A and B with person set to B
            // give one row, and with person null give two rows. Other types give one row with a
            // null person, and an empty list gives no rows.
            if (info.getInstallationType() == 1) {
                for (Person person : info.getPersons()) {
                  if (this.person == null || person.equals(this.person))
                    rows.add(new PersonLock(person, info));
                }
            }
            else
              rows.add(new PersonLock(null, info));
        }
        return rows;
    }

    public final void reloadLocks() {
        activityListener.onActivityResume();
        lockService.finish();
        // The shown list is emptied before the scan starts.
        activityListener.showActivities(new LinkedList<>());
        ScanCallback callback = new ScanCallback(this);
        // Targets must be set before startScan so the scan uses the current locks.
        lockService.targetLocks = locks;
        lockService.startScan(callback);
    }
}
