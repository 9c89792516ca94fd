/*
 * Routes a tapped gate or unlock button to the fragment. If the fragment has a selectionListener,
 * the lock's LockInfo is reported and the dialog dismissed. Otherwise the presenter is asked to
 * unlock the PersonLock.
 */
package app.keychain;

import app.schedule.PersonLock;

import se.dravavia.tesapp.data.models.LockInfo;

public class LockSelectionHandler implements ScannedLockAdapter.LockSelectionListener {
    public final KeychainSearchFragment fragment;

    public LockSelectionHandler(KeychainSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onLockSelected(PersonLock personLock) {
        if (fragment.selectionListener != null) {
            LockInfo lockInfo = personLock.lockInfo;
            fragment.selectionListener.onLockSelected(lockInfo);
            fragment.dismiss();
        } else {
            fragment.presenter.unlock(personLock);
        }
    }
}
