/*
 * Sends the username and password fields and the dialog's code to presenter2 together.
 */
package app.login;

import android.view.View;

import app.dialog.DialogBuilder;

/**
 * OnClickListener which submits the credentials together with the two-factor code from the dialog.
 */
public final class SubmitCredentialsListener implements View.OnClickListener {
    public final LoginFragment fragment;
    public final DialogBuilder dialog;

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        DialogBuilder dialog = this.dialog;
        // All three values are read at click time, so the latest text is sent.
        fragment.presenter2.onTwoFactorSubmitted(fragment.usernameField.getText().toString(), fragment.passwordField.getText().toString(), dialog.editText.getText().toString());
    }

    public SubmitCredentialsListener(LoginFragment fragment, DialogBuilder dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
