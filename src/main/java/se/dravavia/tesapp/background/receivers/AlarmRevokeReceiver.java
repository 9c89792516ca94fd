/*
 * Passes the "AlarmNumber" extra of an incoming broadcast on to AlarmRevokeService and starts it
 * as a wakeful service, so a wake lock is held until the service completes the intent.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import se.dravavia.tesapp.background.services.AlarmRevokeService;

public class AlarmRevokeReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must carry extras; a null alarm number is passed on unchanged.
        Bundle extras = intent.getExtras();
        String alarmNumber = extras.getString("AlarmNumber");
        Intent revokeService = new Intent(context, AlarmRevokeService.class);
        revokeService.putExtra("AlarmNumber", alarmNumber);
        WakefulBroadcastReceiver.startWakefulService(context, revokeService);
    }
}
