/*
 * Shrinks a view's layout height linearly from the given height towards zero as the animation
 * runs, then hides the view with GONE on the last frame.
 */
package app.lock.settings;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Used to collapse a view by using animations.
 */

public class CollapseAnimation extends Animation {

    public final int height;
    public final View view;

    public CollapseAnimation(View view, int height) {
        this.view = view;
        this.height = height;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // Example: height 200 at interpolatedTime 0.25 gives 200 - 50 = 150; the final frame
            // skips this and leaves the last computed height.
            view.getLayoutParams().height = height - (int) (height * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
