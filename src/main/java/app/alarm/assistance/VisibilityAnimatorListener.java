/*
 * Animator listener that shows or hides the fragment's floating container around an expand or
 * collapse animation, keeping the list button disabled while the animation runs.
 */
package app.alarm.assistance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final AlarmFragment presenter;

    public VisibilityAnimatorListener(AlarmFragment alarmFragment) {
        this.presenter = alarmFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Hiding waits until the end of the animation and showing happens at its start. The
        // fragment's expanded flag must therefore already hold the target state before the
        // animation starts.
        if (!this.presenter.expanded) {
            this.presenter.floatContainer.setVisibility(View.GONE);
        }
        this.presenter.floatListButton.setEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if (this.presenter.expanded) {
            this.presenter.floatContainer.setVisibility(View.VISIBLE);
        }
        this.presenter.floatListButton.setEnabled(false);
    }
}
