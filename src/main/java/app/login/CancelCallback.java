/*
 * Dialog callback that reports a cancelled dialog to the fragment's presenter through
 * onCancelRequested.
 */
package app.login;

import app.dialog.DialogBuilder;

public final class CancelCallback implements DialogBuilder.Callback {
    public final LoginFragment fragment;

    public CancelCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onCancelled() {
        this.fragment.presenter.onCancelRequested();
    }
}
