package app.session;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * The repeating planned-visit reminder: the alarm manager it is set on and the pending intent of
 * the one scheduled, so that a new schedule or a logout can cancel it. Callers hold this object's
 * monitor while they read or replace the pending intent.
 */
public class TimeService {
    public final Context context;
    public final AlarmManager alarmManager;
    /**
     * Null until a reminder is scheduled.
     */
    public PendingIntent pendingIntent;

    public TimeService(Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
