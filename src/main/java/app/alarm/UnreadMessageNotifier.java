/*
 * Shows a notification for unread messages after a sync. It counts them through DataManager and,
 * only when the count is above zero, builds an auto-cancelling notification whose intent opens the
 * start activity with the NOTIFICATION_NEW_MESSAGES extra.
 */
package app.alarm;

import android.app.Notification;
import android.content.Intent;

import se.dravavia.accentsmart.R;
import app.alarm2.NotificationHelper;
import app.util.AppUtils;

public final class UnreadMessageNotifier implements Runnable {
  public final MessageFetcher fetcher;

  public UnreadMessageNotifier(MessageFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public final void run() {
      MessageFetcher receiver = this.fetcher;
      int unread = receiver.dataManager.getUnreadMessages().size();
      if (unread > 0) {
          NotificationHelper notifyHelper = receiver.notifier;
          // The count picks the plural form and is also its format argument, so 3 unread messages
          // choose the form for 3 and fill in 3.
          String content = notifyHelper.context.getResources().getQuantityString(R.plurals.notification_unread_messages, unread, unread);
          boolean onGoing = false;
          Intent finalIntent = new Intent(notifyHelper.context, AppUtils.getStartActivityClass(notifyHelper.appSettings));
          finalIntent.putExtra("NOTIFICATION_NEW_MESSAGES", true);
          finalIntent.setFlags(603979776);
          Notification.Builder notificationBuilder = notifyHelper.buildNotification(finalIntent, content, onGoing, false);
          notificationBuilder.setAutoCancel(true);
          // Posting under the same id each time makes a later call replace the earlier
          // notification instead of adding another.
          notifyHelper.notificationManager.notify(94, notificationBuilder.build());
      }
  }
}
