/*
 * Finds started scheduled visits whose start time plus a minute threshold has passed, and raises
 * one alert if any exist. The runnable holds a service and the threshold, and reads the service's
 * data manager and alarm player on each run. Nothing happens unless the data manager reports
 * itself usable. The alert is a toast with vibration when in the app, otherwise a notification
 * followed by the default sound.
 */
package app.session;

import android.app.Notification;
import android.content.Intent;

import io.realm.OrderedRealmCollection;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Objects;

import app.alarm2.AlarmPlayer;
import app.alarm2.NotificationHelper;
import app.dialog.ToastHelper;
import app.ui.feedback.VibrationHelper;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.managers.login.VisitCheckService;

/**
 * Periodic check of the service for started scheduled visits that are overdue.
 */
public final class VisitCheckRunnable implements Runnable {
    public final VisitCheckService service;
    /**
     * Grace period in minutes, added to each visit's start time before comparing with now.
     */
    public final int minutesBefore;

    public VisitCheckRunnable(VisitCheckService visitCheckService, int minutesBefore) {
        this.service = visitCheckService;
        this.minutesBefore = minutesBefore;
    }

    /**
     * Alerts the user if at least one visit started more than minutesBefore minutes ago:
     * a toast and vibration when in the app, otherwise a notification and a sound.
     */
    @Override
    public void run() {
        VisitCheckService service = this.service;
        int minutesBefore = this.minutesBefore;
        DataManager dataManager = service.dataManager;
        // When the data is not usable, the run ends silently with no query and no alert.
        if (dataManager.isUsable()) {
            DataManager dataManager2 = service.dataManager;
            OrderedRealmCollection scheduledVisitsFilterStarted = dataManager2.getScheduledVisitsFilterStarted();
            ArrayList visits = new ArrayList<>();
            Iterator iterator = scheduledVisitsFilterStarted.iterator();
            while (true) {
                Iterator resultsIterator = iterator;
                if (!resultsIterator.hasNext()) {
                    break;
                }
                Object next = resultsIterator.next();
                ScheduleVisit visit = (ScheduleVisit) next;
                Calendar endDateTime = Calendar.getInstance();
                endDateTime.setTime(visit.getStartDateTime());
                // Field 12 is Calendar.MINUTE, so a visit started at 10:00 with minutesBefore 15
                // yields an end of 10:15.
                endDateTime.add(12, minutesBefore);
                boolean overdue = true;
                // The comparison uses the current time. Equal or later end times are not overdue,
                // so at exactly 10:15 the visit is skipped, and at 10:16 it counts.
                if (endDateTime.getTime().compareTo(Calendar.getInstance().getTime()) >= 0) {
                    overdue = false;
                }
                if (overdue) {
                    visits.add(next);
                }
            }
            // Only emptiness matters: one overdue visit or many gives the same single alert.
            if (!visits.isEmpty()) {
                AlarmPlayer soundManager = service.soundManager;
                Object[] objArr = new Object[0];
                if (soundManager.inApp) {
                    ToastHelper toastHelper = soundManager.uiHelper;
                    toastHelper.showToast(toastHelper.context.getString(R.string.visit_check_body, objArr), R.drawable.rounded_corner_orange_bg, org.pjsip.pjsua2.R.color.white);
                    VibrationHelper.vibratePattern(soundManager.context, VibrationHelper.WARNING_PATTERN);
                    // The early return keeps in-app users from also getting the notification and
                    // sound.
                    return;
                }
                NotificationHelper notificationHelper = soundManager.notificationHelper;
                String string = soundManager.context.getString(R.string.visit_check_body, objArr);
                Objects.requireNonNull(notificationHelper);
                Intent intent = new Intent(notificationHelper.context, AppUtils.getStartActivityClass(notificationHelper.appSettings));
                // The flags are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP, so tapping
                // the notification reuses an existing start activity rather than stacking a new
                // one.
                intent.setFlags(67108864 | 536870912);
                intent.putExtra("NOTIFICATION_MISSED_VISIT", true);
                Notification build = notificationHelper.buildNotification(intent, string, false, false).setAutoCancel(true).setPriority(1).build();
                // A fixed id makes each later alert replace the previous notification instead of
                // adding another.
                notificationHelper.notificationManager.notify(93, build);
                soundManager.playDefaultSound();
            }
        }
    }
}
