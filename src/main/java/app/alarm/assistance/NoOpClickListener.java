package app.alarm.assistance;

import android.view.View;

/**
 * Stateless, so one shared INSTANCE serves every view that needs it.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Consumes the click without doing anything.
    }
}
