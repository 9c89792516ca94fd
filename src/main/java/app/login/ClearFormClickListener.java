/*
 * Click handler that resets the login form. It hides the two-factor label and the reset button,
 * empties both credential fields, and only then asks the fragment's presenter to retry.
 */
package app.login;

import android.view.View;

public final class ClearFormClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public ClearFormClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        loginFragment.twoFactorLabel.setVisibility(View.GONE);
        loginFragment.resetLoginButton.setVisibility(View.GONE);
        loginFragment.usernameField.setText("");
        loginFragment.passwordField.setText("");
        loginFragment.presenter.onRetryRequested();
    }
}
