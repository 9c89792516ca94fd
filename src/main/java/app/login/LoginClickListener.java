/*
 * Login button handler. It submits the trimmed username, the password and the app-wide
 * external-login setting to the fragment's presenter.
 */
package app.login;

import android.view.View;

import se.dravavia.tesapp.TESApp;

import app.di.appcomponent.AppComponentImpl;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        // Only the username is trimmed; spaces in the password are passed exactly as typed.
        loginFragment.presenter.onCredentialsSubmitted(loginFragment.usernameField.getText().toString().trim(), loginFragment.passwordField.getText().toString(), ((AppComponentImpl) TESApp.appComponent).getApplicationSettings().isExternalLogin());
    }
}
