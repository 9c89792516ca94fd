package app.ui.presenter;

import app.presenter.BasePresenter;
import app.ui.callback.LockListListener;
import se.dravavia.tesapp.data.models.LockInfo;

/**
 * Presenter of a person's lock list: finds the person's locks nearby and locks or unlocks them.
 */
public interface LockListContract extends BasePresenter<LockListListener> {

    void loadPerson(String personId);

    void unlockLock(LockInfo lockInfo);

    void lockLock(LockInfo lockInfo);

    /**
     * Tells the view when the person has no usable lock.
     */
    void checkLocksEmpty();

    /**
     * Opens the person's lock settings.
     */
    void forgetPerson();

    void onPause();
}
