package se.dravavia.tesapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import se.dravavia.accentsmart.R;

/**
 * The coloured bar at the top of a screen with the screen's title. While something is ongoing (a
 * started visit or shift) it shows in the ongoing colour instead of its default colour.
 */
public class TitleBar extends FrameLayout {
    public final TextView titleView;
    public int defaultColor = R.color.action_bar_blue;
    public boolean ongoing;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_2x);
        titleView.setPadding(spacing, 0, spacing, 0);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER_VERTICAL));
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        updateColor();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    /**
     * The colour resource the bar shows while nothing is ongoing.
     */
    public void setDefaultColor(int colorRes) {
        defaultColor = colorRes;
        updateColor();
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        updateColor();
    }

    public final void updateColor() {
        setBackgroundColor(ContextCompat.getColor(getContext(),
                ongoing ? R.color.button_green_color_pressed : defaultColor));
    }
}
