/*
 * Click handler that tells the fragment's presenter that settings were opened, through
 * onSettingsOpened. The clicked view is ignored.
 */
package app.login;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public RetryClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.onSettingsOpened();
    }
}
