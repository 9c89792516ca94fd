/*
 * Shared click listener that does nothing, used for the location dialog's Cancel button.
 */
package app.alarm;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
