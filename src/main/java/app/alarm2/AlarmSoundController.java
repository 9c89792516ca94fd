package app.alarm2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.alarm.FeatureSettings;
import app.session.SessionUserPrefs;
import se.dravavia.tesapp.background.receivers.BeaconBatteryReceiver;
import se.dravavia.tesapp.background.services.BeaconService;
import se.dravavia.tesapp.domain.Dm80Feature;
import timber.log.Timber;

/**
 * Staff security and the alarm sound: the repeating scan that reports the battery of the staff's
 * beacons, and silencing the alarm sound once an alarm is being dealt with.
 */
public class AlarmSoundController {
    /**
     * The repeating battery scan, kept so that logout cancels the same alarm that login set. Null
     * until a scan has been scheduled.
     */
    public static PendingIntent pendingIntent;

    public final Context context;
    public final FeatureSettings featureSettings;
    public final SessionUserPrefs session;
    public final AlarmPlayer alarmPlayer;

    public AlarmSoundController(Context context, FeatureSettings featureSettings, SessionUserPrefs session,
                                AlarmPlayer alarmPlayer) {
        this.context = context;
        this.featureSettings = featureSettings;
        this.session = session;
        this.alarmPlayer = alarmPlayer;
    }

    /**
     * @return Whether the Staff Security feature is on
     */
    public boolean isEnabled() {
        return featureSettings.isDm80FeatureEnabled(Dm80Feature.StaffSecurity);
    }

    /**
     * Has the beacon service scan for beacons and report their battery levels.
     */
    public void startBatteryScan() {
        Intent intent = new Intent(context, BeaconService.class);
        intent.setAction("tesapp.beacon.intent.action.BATTERY");
        context.startService(intent);
    }

    /**
     * Sets the repeating battery scan going again, the next scan one beaconBatteryScanInterval
     * (minutes) from now. Does nothing while Staff Security is off.
     */
    public void restartScanning() {
        if (!isEnabled()) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
        Timber.i("Restart MiniBeacon_ battery status scan alarm.");
        Intent intent = new Intent(context, BeaconBatteryReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        long intervalMillis = session.mPreferences.getInt("beaconBatteryScanInterval", 23) * 60 * 1000L;
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis,
                intervalMillis, pendingIntent);
    }

    /**
     * Silences the alarm sound that is playing, whatever sound it is.
     */
    public void stop() {
        if (alarmPlayer.currentSound != null) {
            alarmPlayer.stopIfCurrent(alarmPlayer.currentSound);
        } else {
            alarmPlayer.stopPlayer();
            alarmPlayer.persistent = false;
            alarmPlayer.handler.removeCallbacksAndMessages(null);
        }
    }
}
