/*
 * Handler bound to the main looper, so work posted to it runs on the main thread.
 */
package app.ui.feedback;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {

    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
