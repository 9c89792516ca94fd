package app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

import app.session.SessionUserPrefs;
import se.dravavia.tesapp.background.receivers.AlarmReminderReceiver;
import se.dravavia.tesapp.background.receivers.FinishPresenceReminderReceiver;
import se.dravavia.tesapp.background.receivers.PresenceReminderReceiver;

/**
 * Schedules the reminders of the alarm work: the repeating reminder while alarms are waiting for
 * presence, the reminders to register presence at an accepted alarm, and the reminders to finish
 * an ongoing presence. The intervals come from the session's login settings.
 */
public class AppContext {
    private static final int ALARM_REMINDER_REQUEST_CODE = 347;
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    public final Context context;
    public final AlarmManager alarmManager;
    public final SessionUserPrefs session;
    /**
     * The presence and finish-presence reminders scheduled and not yet cleared by reset.
     */
    public final Set<PendingIntent> reminders = new HashSet<>();

    public AppContext(Context context, AlarmManager alarmManager, SessionUserPrefs session) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.session = session;
    }

    private PendingIntent alarmReminderIntent() {
        Intent intent = new Intent(context, AlarmReminderReceiver.class);
        return PendingIntent.getBroadcast(context, ALARM_REMINDER_REQUEST_CODE, intent, FLAGS);
    }

    /**
     * Starts the repeating alarm reminder, every monitorReminderTimeout seconds, replacing the one
     * running. A timeout of 0 (or none) means no reminder.
     */
    public synchronized void start() {
        int seconds = session.mPreferences.getInt("monitorReminderTimeout", 0);
        if (seconds <= 0) {
            return;
        }
        long intervalMillis = seconds * 1000L;
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + intervalMillis, intervalMillis, alarmReminderIntent());
    }

    /**
     * Stops the repeating alarm reminder.
     */
    public synchronized void stop() {
        alarmManager.cancel(alarmReminderIntent());
    }

    /**
     * Cancels every presence and finish-presence reminder still pending.
     */
    public synchronized void reset() {
        for (PendingIntent reminder : reminders) {
            alarmManager.cancel(reminder);
        }
        reminders.clear();
    }

    private synchronized void schedule(PendingIntent reminder, int minutes) {
        reminders.add(reminder);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + minutes * 60L * 1000L, reminder);
    }

    /**
     * Reminds, every presenceReminderFrequency minutes for presenceReminderDuration minutes, to
     * register presence at the accepted alarm.
     */
    public void schedulePresenceReminder(String alarmId) {
        int frequency = session.getPresenceReminderFrequency();
        if (frequency <= 0) {
            return;
        }
        int repeatCount = session.mPreferences.getInt("presenceReminderDuration", 0) / frequency;
        if (repeatCount > 0) {
            schedulePresenceReminder(alarmId, repeatCount);
        }
    }

    /**
     * The next presence reminder, presenceReminderFrequency minutes from now; repeatCount counts
     * this one and those after it.
     */
    public void schedulePresenceReminder(String alarmId, int repeatCount) {
        Intent intent = new Intent(context, PresenceReminderReceiver.class);
        intent.putExtra("ALARM_ID", alarmId);
        intent.putExtra("REPEAT_COUNT", repeatCount);
        PendingIntent reminder = PendingIntent.getBroadcast(context, alarmId.hashCode(), intent, FLAGS);
        schedule(reminder, session.getPresenceReminderFrequency());
    }

    /**
     * Reminds, ackPresenceReminderFrequency minutes from now, to finish the presence: the one at
     * the alarm when alarmId is given, else the presence presenceId.
     */
    public void scheduleFinishPresenceReminder(String presenceId, String alarmId) {
        int frequency = session.mPreferences.getInt("ackPresenceReminderFrequency", 0);
        if (frequency <= 0) {
            return;
        }
        Intent intent = new Intent(context, FinishPresenceReminderReceiver.class);
        intent.putExtra("PRESENCE_ID", presenceId);
        intent.putExtra("ALARM_ID", alarmId);
        String key = alarmId != null ? alarmId : String.valueOf(presenceId);
        // A different request code from the presence reminder of the same alarm, so neither
        // replaces the other.
        PendingIntent reminder = PendingIntent.getBroadcast(context, ~key.hashCode(), intent, FLAGS);
        schedule(reminder, frequency);
    }

    // The names the alarm screens call the reminders by

    public void showPresenceReminder(String alarmId) {
        schedulePresenceReminder(alarmId);
    }

    public void showPresenceNotification(String presenceId, String alarmId) {
        scheduleFinishPresenceReminder(presenceId, alarmId);
    }

    public void finishPresenceReminder(String presenceId, String alarmId) {
        scheduleFinishPresenceReminder(presenceId, alarmId);
    }
}
