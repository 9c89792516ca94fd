/*
 * Holds the shared state for alarm revoke timers: a rolling request-code counter, the AlarmManager
 * that schedules them, and a map from alarm ID to the request code of its pending
 * AlarmRevokeReceiver broadcast. cancelRevokeTimer rebuilds an intent with the same receiver and
 * request code so that AlarmManager matches and cancels it.
 */
package app.alarm3;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import se.dravavia.tesapp.background.receivers.AlarmRevokeReceiver;
import timber.log.Timber;

/**
 * Keeps the request codes of the scheduled alarm revoke timers.
 */
public class RevokeTimers {
	public int requestCode;
	public AlarmManager alarmManager;
	public HashMap<String, Integer> pendingRevokes;

	public RevokeTimers(AlarmManager alarmManager) {
		this.alarmManager = alarmManager;
		pendingRevokes = new HashMap<>();
	}

	/**
	 * Cancel a scheduled revoke.
	 *
	 * @param context    Context.
	 * @param alarmId    The alarm ID.
	 */
	public void cancelRevokeTimer(Context context, String alarmId) {
		Timber.d("Cancel revoke timer for %s", alarmId);
		// Removing the entry first means a second cancel for the same ID finds nothing and does
		// nothing.
		Integer revokeRequestCode = pendingRevokes.remove(alarmId);
		if (revokeRequestCode != null) {
			Intent revokeIntent = new Intent(context, AlarmRevokeReceiver.class);
			revokeIntent.putExtra("AlarmNumber", alarmId);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, revokeRequestCode,
					revokeIntent, PendingIntent.FLAG_IMMUTABLE);
			alarmManager.cancel(pendingIntent);
		}
	}
}
