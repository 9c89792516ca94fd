/*
 * Click handler that opens ChangePasswordActivity from the fragment's activity, then empties the
 * password field so the old password is no longer in the form.
 */
package app.login;

import android.view.View;

import se.dravavia.tesapp.activities.ChangePasswordActivity;

public final class OpenChangePasswordListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public OpenChangePasswordListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        ChangePasswordActivity.start(loginFragment.getActivity());
        loginFragment.passwordField.setText("");
    }
}
