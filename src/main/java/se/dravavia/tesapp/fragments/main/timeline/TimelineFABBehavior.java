/*
 * Hides the floating action button while the timeline is scrolled down and shows it again on
 * scroll up, as a CoordinatorLayout behavior. onStartNestedScroll accepts only purely vertical
 * nested scrolls, so onNestedScroll sees only those. onNestedScroll then reads a boolean tag on
 * the button to decide whether it may toggle at all.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.timeline.TimelineFabBehaviorBridge;

import se.dravavia.accentsmart.R;

/**
 * Extension of the FAB Behavior to control when to hide and show the fab when
 * scrolling the timeline.
 */
public class TimelineFABBehavior extends FloatingActionButton.Behavior {

    public TimelineFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // Returning false tells the coordinator to send no further nested scroll events to this
        // behavior for the current gesture.
        return isVerticalAxis(nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        // The tag must be set on the button under R.id.show_timeline_fab before any scroll,
        // because unboxing a missing (null) tag to boolean throws NullPointerException.
        boolean isScrollable = (boolean) child.getTag(R.id.show_timeline_fab);

        // A positive dyConsumed hides the button and a negative one shows it. The visibility
        // checks keep hide and show from being called again while the button is already in that
        // state.
        if (isScrollable && dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(
                    new TimelineFabBehaviorBridge(this)
            );
        } else if (isScrollable && dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }

    }

    /**
     * @return whether {@code nestedScrollAxes} represents the vertical axis or not.
     */
    public boolean isVerticalAxis(int nestedScrollAxes) {
        // This is an exact comparison, so a flag value combining the vertical and horizontal axes
        // returns false.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

}
