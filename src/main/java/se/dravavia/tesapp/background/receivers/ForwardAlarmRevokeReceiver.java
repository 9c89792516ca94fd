/*
 * Handles the timeout of a forwarded alarm. Given the "AlarmNumber" extra, it looks up the
 * colleague the alarm was forwarded to, removes the forwarding record and shows a toast naming
 * that colleague. When the data manager is unusable or no colleague is found, no record is removed
 * and no toast appears.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.appcomponent.AppComponentImpl;
import app.dialog.ToastHelper;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ColleagueInfo;

public class ForwardAlarmRevokeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String alarmNumber = intent.getStringExtra("AlarmNumber");
        final ToastHelper toastHelper = ((AppComponentImpl) TESApp.appComponent).toastHelperProvider.get();
        DataManager dataManager = ((AppComponentImpl) TESApp.appComponent).getDataManager();
        if (dataManager.isUsable()){
            ColleagueInfo colleagueInfo = dataManager.getForwardedAlarmColleague(alarmNumber);
            if (colleagueInfo != null) {
                dataManager.removeForwardedAlarm(alarmNumber);
                // The colleague's name fills the placeholder in the timeout string, which is
                // resolved through the toast helper's context rather than the receiver's.
                String toastMessage = toastHelper.context.getString(R.string.alarm_forward_timeout, colleagueInfo.getName());
                toastHelper.showToast(toastMessage, R.drawable.rounded_corner_blue_bg, R.color.black);
            }
        }               
    }
}
