/*
 * Opens the app's store page through LoginFragment.openPlayStore.
 */
package app.login;

import android.view.View;

/**
 * OnClickListener for when an update is mandatory.
 */
public final class UpdateAppClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.openPlayStore();
    }

    public UpdateAppClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
