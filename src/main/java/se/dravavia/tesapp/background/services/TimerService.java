/*
 * Starts or cancels the repeating alarm that launches RequestMessageService. An intent whose
 * extras hold START set to true schedules an inexact wakeup alarm every fifteen minutes. Any other
 * intent cancels the alarm, including one with no extras or with START false.
 */
package se.dravavia.tesapp.background.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The Timer Service manages the service used to periodically fetch new messages.
 */
public class TimerService extends IntentService {

    public Context context;
    public AlarmManager alarmManager;

    public TimerService() {
        super("TimerService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        context = getApplicationContext();
        alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        Bundle extras = intent.getExtras();

        if (extras != null && extras.getBoolean("START")) {
            Intent i = new Intent(context, RequestMessageService.class);
            // Both branches use request code 0 and the same target intent, so cancel matches the
            // PendingIntent that was scheduled.
            PendingIntent pendingIntent =
                    PendingIntent.getService(context, 0, i,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // A trigger time of 0 elapsed-realtime is already past, so the first launch comes
            // promptly; the wakeup type wakes the device.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0,
                    AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
        } else {
            alarmManager.cancel(
                    PendingIntent.getService(context, 0, new Intent(context,
                            RequestMessageService.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }
}
