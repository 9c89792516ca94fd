/*
 * A click listener that starts the stored intent from the ConnectionStatusHandler's activity. It
 * serves as the reinstall dialog's OK button.
 */
package app.sync;

import android.content.Intent;
import android.view.View;

public final class IntentClickListener implements View.OnClickListener {
    public final ConnectionStatusHandler connectionHandler;
    public final Intent intent;

    public IntentClickListener(final ConnectionStatusHandler connectionHandler, final Intent intent) {
        this.connectionHandler = connectionHandler;
        this.intent = intent;
    }

    @Override
    public final void onClick(final View view) {
        final ConnectionStatusHandler connectionHandler = this.connectionHandler;
        final Intent intent = this.intent;
        // The activity is read when the click happens, not when the listener is built, so the
        // click uses whichever activity the handler holds at that moment.
        connectionHandler.activity.startActivity(intent);
    }
}
