/*
 * Click handler for the alarm screen's float list button; each click flips the fragment's expanded
 * flag and animates to match. Expanding rotates the button 90 degrees, fades the container in and
 * moves it up by spacing_2x; collapsing rotates back, fades it out and moves it down by the same
 * distance.
 */
package app.alarm.assistance;

import android.content.res.Resources;
import android.view.View;

import se.dravavia.accentsmart.R;

public final class FloatingToggleListener implements View.OnClickListener {
    public final AlarmFragment fragment;

    public FloatingToggleListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.expanded = !fragment.expanded;
        int alpha = 1;
        int rotation = -90;

        final Resources resources = fragment.getActivity().getResources();
        int dY = resources.getDimensionPixelOffset(R.dimen.spacing_2x);
        if (!fragment.expanded) {
            alpha = 0;
        } else {
            dY *= -1;
            rotation = 90;
        }

        // Rotation and translation are relative, so each collapse undoes the last expand; for
        // example, with a spacing of 16 px the container moves -16 and then +16.
        fragment.floatListButton.animate().rotationBy(rotation);
        fragment.floatContainer.animate()
                .alpha(alpha)
                .setListener(new VisibilityAnimatorListener(fragment));
        fragment.floatContainer.animate()
                .setDuration(300L)
                .translationYBy(dY);
    }
}
