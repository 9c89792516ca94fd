/*
 * Dialog callback that reports the dialog's cancellation to the fragment's presenter through
 * onDismissed.
 */
package app.login;

import app.dialog.DialogBuilder;

public final class RetryCallback implements DialogBuilder.Callback {
    public final LoginFragment fragment;

    public RetryCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onCancelled() {
        this.fragment.presenter.onDismissed();
    }
}
