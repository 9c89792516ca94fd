package app.login;

import android.view.View;

/**
 * An onclick listener that forwards the click to the fragment's retry action.
 */
public final class RetryClickListener2 implements View.OnClickListener {
    public final WelcomeFragment target;

    @Override
    public final void onClick(View view) {
        WelcomeFragment welcomeFragment = this.target;
        // The clicked view is ignored, so any view can share this listener and trigger the same
        // retry.
        welcomeFragment.host.onStartClicked();
    }

    public RetryClickListener2(WelcomeFragment welcomeFragment) {
        this.target = welcomeFragment;
    }
}
