package app.login;

import android.view.View;

/**
 * OnClickListener which tells the settings presenter to show the connecting state.
 */
public final class ConnectClickListener implements View.OnClickListener {
    public final LoginSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        LoginSettingsFragment loginSettingsFragment = this.fragment;
        // Only the connecting state is requested. No settings field is read or submitted by this
        // click.
        loginSettingsFragment.presenter2.showConnecting();
    }

    public ConnectClickListener(LoginSettingsFragment loginSettingsFragment) {
        this.fragment = loginSettingsFragment;
    }
}
