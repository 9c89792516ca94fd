package app.colleagues.ui;

import app.alarm2.NotificationHelper;

/**
 * Set as the notification helper's listener while the colleagues screen shows, so that a chat
 * message from a colleague reloads the screen instead of posting a notification.
 */
public class ColleaguesViewCallback implements NotificationHelper.Listener {
    public final ColleaguesFragment fragment;

    public ColleaguesViewCallback(ColleaguesFragment fragment) {
        this.fragment = fragment;
    }
}
