package app.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root layout of screens with text input. The window shrinks it when the soft keyboard opens
 * and grows it back when the keyboard closes; a change in height of more than a quarter of the
 * screen is reported to the listener as the keyboard being shown or hidden.
 */
public class KeyboardToggleLayout extends LinearLayout implements KeyboardToggleSource {
    public KeyboardToggleListener keyboardToggleListener;

    public KeyboardToggleLayout(Context context) {
        super(context);
    }

    public KeyboardToggleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setKeyboardToggleListener(KeyboardToggleListener keyboardToggleListener) {
        this.keyboardToggleListener = keyboardToggleListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (old height 0) and width changes (rotation) are not keyboard changes.
        if (keyboardToggleListener == null || oldh == 0 || w != oldw) {
            return;
        }
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        if (oldh - h > threshold) {
            keyboardToggleListener.onKeyboardShown();
        } else if (h - oldh > threshold) {
            keyboardToggleListener.onKeyboardHidden();
        }
    }
}
