/*
 * Permission callback that marks a visit start as pending and offers the unlock-only lock dialog;
 * if showLockDialog returns false, the visit starts at once with AcknowledgeMethod.None.
 */
package app.ui.visit;

import app.alarm.AcknowledgeMethod;
import app.keychain.KeychainSearchFragment;
import app.renvedor.PermissionCallback;
import se.dravavia.accentsmart.R;

public final class UnlockCallback implements PermissionCallback {
    public final VisitPresenter2 presenter;

    public UnlockCallback(VisitPresenter2 visitPresenter2) {
        this.presenter = visitPresenter2;
    }

    @Override
    public final void run() {
        VisitPresenter2 visitPresenter2 = this.presenter;
        // The flag is set before either path, so it is already true whichever one follows.
        visitPresenter2.pendingStart = true;
        if (!visitPresenter2.showLockDialog(R.string.button_unlock, R.string.try_to_unlock, new LockInfoCallback(visitPresenter2), KeychainSearchFragment.FilterMode.ONLY_UNLOCK)) {
            visitPresenter2.startVisitNow(AcknowledgeMethod.None);
        }
    }
}
