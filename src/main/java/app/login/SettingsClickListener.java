/*
 * Click handler that calls the fragment's openPlayStore. Neither the clicked view nor the
 * presenter is involved.
 */
package app.login;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public SettingsClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openPlayStore();
    }
}
