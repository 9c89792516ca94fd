package app.lock.settings;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view that needs a click with no effect.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View view) {
        // Only reads the fragment's static value; the click has no effect.
        int value = LockSettingsFragment.DEFAULT_VALUE;
    }
}
