/*
 * Runnable that reposts the login notification under id 1338 with getStatusText(). notify with the
 * same id replaces the earlier notification, so repeated runs do not stack.
 */
package app.alarm2;

/**
 * Re-posts the sticky login notification with the current status text.
 */
public final class NotificationRefreshTask implements Runnable {
    public final NotificationHelper notificationHelper;

    public NotificationRefreshTask(NotificationHelper notificationHelper) {
        this.notificationHelper = notificationHelper;
    }

    @Override
    public final void run() {
        notificationHelper.notificationManager.notify(
                1338,
                notificationHelper.buildLoginNotification(notificationHelper.getStatusText())
        );
    }
}
