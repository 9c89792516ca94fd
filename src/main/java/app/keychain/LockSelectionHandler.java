package app.keychain;

import app.schedule.PersonLock;
import app.ui.visit.VisitSelectionCallbacks;

import se.dravavia.tesapp.data.models.LockInfo;

public class LockSelectionHandler implements ScannedLockAdapter.LockSelectionListener {
    public final KeychainSearchFragment fragment;

    public LockSelectionHandler(KeychainSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With a selection listener set, the lock is picked for the visit screen and the dialog
     * closes. Without one, the lock is unlocked.
     */
    public void onLockSelected(PersonLock personLock) {
        if (fragment.selectionListener != null) {
            LockInfo lockInfo = personLock.lockInfo;
            VisitSelectionCallbacks visitFragment = (VisitSelectionCallbacks) fragment.selectionListener;
            visitFragment.outer.lockSelector.selectLock(lockInfo);
            fragment.dismiss();
        } else {
            fragment.presenter.unlockLock(personLock);
        }
    }
}
