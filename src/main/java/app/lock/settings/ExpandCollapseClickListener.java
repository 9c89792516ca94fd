/*
 * Toggles the fragment's details section with a height animation and swaps the header arrow icon.
 */
package app.lock.settings;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import se.dravavia.accentsmart.R;

public final class ExpandCollapseClickListener implements View.OnClickListener {
    public final LockSettingsFragment fragment;

    public ExpandCollapseClickListener(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final LockSettingsFragment fragment = this.fragment;
        // GONE means collapsed, so this branch expands the section.
        if (fragment.detailsLayout.getVisibility() == View.GONE) {
            View detailsView = fragment.detailsLayout;
            // Measures at the parent's exact width and an unbounded height to get the full natural
            // height of the content.
            detailsView.measure(View.MeasureSpec.makeMeasureSpec(((View) detailsView.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int initialHeight = detailsView.getMeasuredHeight();
            // Height is set to 1 before the view becomes visible, so the animation grows it from
            // almost nothing up to initialHeight.
            detailsView.getLayoutParams().height = 1;
            detailsView.setVisibility(View.VISIBLE);
            Animation expandAnimation = new ExpandAnimation(detailsView, initialHeight);
            // Duration in ms equals the height in dp; for example 300 px at density 2.0 gives 150
            // ms.
            expandAnimation.setDuration((int) (((float) initialHeight) / detailsView.getContext().getResources().getDisplayMetrics().density));
            detailsView.startAnimation(expandAnimation);
            ((ImageView) fragment.headerLayout.findViewById(R.id.expandimage)).setImageResource(R.drawable.ic_list_arrow_right);
            return;
        }
        View collapsingView = fragment.detailsLayout;
        // The collapse starts from the height of the last measure, with the same px-to-dp timing.
        int measuredHeight = collapsingView.getMeasuredHeight();
        Animation collapseAnimation = new CollapseAnimation(collapsingView, measuredHeight);
        collapseAnimation.setDuration((int) (((float) measuredHeight) / collapsingView.getContext().getResources().getDisplayMetrics().density));
        collapsingView.startAnimation(collapseAnimation);
        ((ImageView) fragment.headerLayout.findViewById(R.id.expandimage)).setImageResource(R.drawable.ic_list_arrow_down);
    }
}
