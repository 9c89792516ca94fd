/*
 * Copies a fetched auto-lock flag and secret into the presenter reached through its callback
 * owner, then swaps the progress indicator for the activate-lock dialog.
 */
package app.lock.settings;

/**
 * Stores the fetched lock secret in the presenter and updates its view.
 */

public final class ApplyLockSecretTask implements Runnable {

    public final boolean enabled;
    public final String secret;
    public final RegisterLockPresenter.LockSecretCallback owner;

    public ApplyLockSecretTask(RegisterLockPresenter.LockSecretCallback owner, boolean enabled, String secret) {
        this.owner = owner;
        this.enabled = enabled;
        this.secret = secret;
    }

    @Override
    public final void run() {
        // Both presenter fields are written before the view is touched, so they already hold the
        // new values when the dialog is shown.
        owner.presenter.autoLock = enabled;
        owner.presenter.pin = secret;
        owner.presenter.view.dismissProgress();
        owner.presenter.view.showActivateLockDialog();
    }

}
