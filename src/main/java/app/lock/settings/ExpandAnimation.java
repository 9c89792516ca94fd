package app.lock.settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Used to expand a parent view by using animations.
 */

public class ExpandAnimation extends Animation {

    public final int height;
    public final View view;

    public ExpandAnimation(View view, int height) {
        this.view = view;
        this.height = height;
    }

    /**
     * Grows from 0 toward height; for a height of 200, time 0.5 gives 100. At exactly 1 the height
     * becomes WRAP_CONTENT, so the view sizes to its content.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Calculate the new height
        final int newHeight = interpolatedTime == 1 ?
                ViewGroup.LayoutParams.WRAP_CONTENT :
                (int) (height * interpolatedTime);
        // Set the new height
        view.getLayoutParams().height = newHeight;
        // Request a layout to be re-done
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
