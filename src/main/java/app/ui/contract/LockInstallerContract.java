package app.ui.contract;

import app.presenter.BasePresenter;
import app.ui.callback.LockInfoListener;
import se.dravavia.tesapp.data.models.LockInfo;

/**
 * Presenter of the lock installer screen: a person's locks, installing new ones, re-installing and
 * unregistering.
 */
public interface LockInstallerContract extends BasePresenter<LockInfoListener> {

    void load();

    void loadPerson(String personId);

    void onAddLock();

    /**
     * Starts installing a new lock with the given description for the person.
     */
    void createLock(String lockDescription);

    void cancelSearch();

    void showAdminReminder(LockInfo lockInfo);

    void registerExistingLock(LockInfo lockInfo);

    void confirmUnregister(LockInfo lockInfo);

    void unregisterLock(LockInfo lockInfo);

    void dispose();
}
