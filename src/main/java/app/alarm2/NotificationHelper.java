/*
 * Builds the app's notifications and keeps the sticky login notification in step with the sign-in
 * state. On API 26 and later the constructor creates three channels, and buildNotification routes
 * sticky notifications to channel_01, other plain ones to channel_02 and feedback ones to
 * channel_03. setLoggedIn records state changes, hands NotificationRefreshTask to the data
 * manager's thread to repost the login notification, and on logout cancels the alert notifications
 * it knows of. AlarmPlayer reads context, appSettings and notificationManager from here to post
 * its own notifications.
 */
package app.alarm2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.alarm.ModuleAccessChecker;
import app.sync.DeviceScreenChecker;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.data.DataManager;

public class NotificationHelper {
    public interface Listener {
    }

    public final Context context;
    public DataManager dataManager;
    public NotificationManager notificationManager;
    public final ModuleAccessChecker appSettings;
    public final DeviceScreenChecker featureFlags;

    public Listener listener;

    public String activeTag;

    /**
     * Maps notification tags to ids for cancelNotification and for the logout sweep in
     * setLoggedIn.
     */
    public Map<String, Integer> notificationIds = new HashMap<>();

    public boolean loggedIn;
    public boolean hasPendingAlert;

    public NotificationHelper(Context context,
                              DataManager dataManager,
                              NotificationManager notificationManager,
                              ModuleAccessChecker appSettings,
                              DeviceScreenChecker radioVersion) {
        this.context = context;
        this.dataManager = dataManager;
        this.notificationManager = notificationManager;
        this.appSettings = appSettings;
        this.featureFlags = radioVersion;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels, API >= 26
            String channelName1 = context.getResources().getString(R.string.notification_category_alarms);
            String channelName2 = context.getResources().getString(R.string.notification_category_notifications);
            String channelName3 = context.getResources().getString(R.string.notification_category_sticky);
            String channelId1 = "channel_03";
            String channelId2 = "channel_02";
            String channelId3 = "channel_01";
            // channel_01 holds ongoing notifications at low importance without a launcher badge;
            // channel_02 uses default importance and channel_03 high importance.
            NotificationChannel notificationChannel3 = new NotificationChannel(channelId3, channelName3, NotificationManager.IMPORTANCE_LOW);
            notificationChannel3.setShowBadge(false);
            NotificationChannel notificationChannel2 = new NotificationChannel(channelId2, channelName2, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel notificationChannel1 = new NotificationChannel(channelId1, channelName1, NotificationManager.IMPORTANCE_HIGH);
            this.notificationManager.createNotificationChannels(Arrays.asList(notificationChannel3, notificationChannel1, notificationChannel2));
        }
    }


    public final Notification buildLoginNotification(String message) {
        // The MAIN/LAUNCHER intent to LoginActivity is the tap target, and sticky true makes the
        // notification ongoing on channel_01.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return buildNotification(intent, message, true, false).build();
    }

    public Notification.Builder buildNotification(Intent intent, String message, boolean sticky, boolean feedback) {
        // Content text is the app name and the company name from string resources, joined by " -
        // ", while message becomes the title.
        String text = String.format("%s - %s", getString2(R.string.app_name), getString2(R.string.company_name));
        Notification.Builder builder = new Notification.Builder(context)
                .setOngoing(sticky)
                .setContentTitle(message)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .setSmallIcon(R.drawable.ic_notification);

        // Fully opaque accent colour.
        builder.setColor(Color.argb(255, 237, 27, 44));

        if (!feedback) {
            // Replaces the content intent set above. Every PendingIntent here uses request code 0,
            // so equal intents share one identity, and FLAG_CANCEL_CURRENT cancels the earlier
            // one. An older notification with an equal intent is left without a working tap
            // action.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Notification channels above API 26
                String channel = sticky ? "channel_01" : "channel_02";
                builder.setChannelId(channel);
            }
        } else {
            // Full screen alert only below Android 10 and when the device check does not apply
            if (featureFlags.check() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Example: on API 29 or later this branch always runs, so no full-screen intent is
                // set. On API 28 the full-screen branch below runs only when featureFlags.check()
                // is false.
                builder.setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(PendingIntent.getActivity(context,
                                0,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            } else {
                builder.setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setFullScreenIntent(PendingIntent.getActivity(context,
                                0,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT),
                                true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Notification channels above API 26
                builder.setChannelId("channel_03");
            }
        }
        return builder;
    }

    public final String getStatusText() {
        String translationString = getString2(R.string.notification_nothing_new);
        // Logged out gives the not-signed-in text; otherwise the nothing-new text is returned.
        if (!loggedIn) {
            translationString = getString2(R.string.notification_not_signed_in);
        } else {
            dataManager.isUsable();
        }

        return translationString;
    }

    public final String getString2(int id) {
        return context.getString(id);
    }

    public void setLoggedIn(boolean loggedIn) {
        final NotificationHelper notificationHelper = this;

        // Only a change posts a refresh, so repeated calls with the same value repost nothing.
        if (notificationHelper.loggedIn != loggedIn) {
            notificationHelper.loggedIn = loggedIn;
            dataManager.runOnDataManagerThread(new NotificationRefreshTask(notificationHelper));
        }

        // The sweep runs on every logged-out call, not only on changes. 92 is the id
        // AlarmPlayer.showMessage posts, and 1338, which NotificationRefreshTask posts, is not
        // among the fixed ids cancelled here.
        if (!notificationHelper.loggedIn) {
            // User not logged in, cancel all notifications but notification for login
            for (Integer notificationId : notificationIds.values()) {
                notificationManager.cancel(notificationId);
            }
            notificationManager.cancel(92);
            notificationManager.cancel(93);
            notificationManager.cancel(94);
        }
    }

    public void cancelNotification(String notificationTag) {
        // Cancel current notification with tag
        Integer notificationId = notificationIds.get(notificationTag);
        // Unknown tags cancel nothing, yet they still become activeTag.
        if (notificationId != null) {
            notificationManager.cancel(notificationId.intValue());
        }

        activeTag = notificationTag;
    }

    /**
     * The name AlarmNotifier uses for buildNotification.
     */
    public Notification.Builder createNotification(Intent intent, String message, boolean sticky, boolean feedback) {
        return buildNotification(intent, message, sticky, feedback);
    }
}
