package app.lock.settings;

import se.dravavia.accentsmart.R;

/**
 * Reports that the lock secret could not be fetched.
 */

public final class FailedLockSecretTask implements Runnable {

    public final RegisterLockPresenter.LockSecretCallback owner;

    public FailedLockSecretTask(RegisterLockPresenter.LockSecretCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Calls dismissProgress, then shows the lock-secret failure message; autoLock and pin are
        // left unchanged.
        owner.presenter.view.dismissProgress();
        owner.presenter.view.showFailureMessage(R.string.failed_to_get_lock_secret);
    }

}
