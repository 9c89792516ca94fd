/*
 * Subclasses the Material FloatingActionButton visibility-change listener so it can be built from
 * a TimelineFABBehavior, overriding none of its callbacks.
 */
package app.timeline;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.dravavia.tesapp.fragments.main.timeline.TimelineFABBehavior;

public class TimelineFabBehaviorBridge extends FloatingActionButton.OnVisibilityChangedListener {
    public TimelineFabBehaviorBridge(TimelineFABBehavior behavior) {
    }
}
