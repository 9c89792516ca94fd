/*
 * Holds the fragment passed in and reads fragment.presenter only when clicked, so it calls
 * whichever presenter the fragment has at that moment.
 */
package app.alarm.assistance;

import android.view.View;

/**
 * Forwards a click to the fragment's presenter.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final AlarmFragment fragment;

    public ButtonClickListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter.onButtonClick();
    }
}
