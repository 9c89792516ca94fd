package app.colleagues.ui;

import app.alarm2.NotificationHelper;

/**
 * Set on the notification helper while the colleague list shows, so chat messages that raise no
 * notification reload the list.
 */
public final class ColleaguesViewCallback implements NotificationHelper.Listener {
    public final ColleaguesFragment fragment;

    public ColleaguesViewCallback(ColleaguesFragment fragment) {
        this.fragment = fragment;
    }
}
