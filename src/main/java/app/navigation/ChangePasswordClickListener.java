/*
 * Opens the change-password screen when a view is clicked, using the navigator's host to start it.
 */
package app.navigation;

import android.view.View;

import se.dravavia.tesapp.activities.ChangePasswordActivity;

public final class ChangePasswordClickListener implements View.OnClickListener {

    public final NavigatorImpl navigation;

    public ChangePasswordClickListener(NavigatorImpl navigation) {
        this.navigation = navigation;
    }

    @Override public final void onClick(View view) {
        ChangePasswordActivity.start(navigation.host);
    }
}
