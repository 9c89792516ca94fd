package app.ui.presenter;

import android.content.Context;

import app.alarm.AcknowledgeMethod;
import app.ui.callback.AlarmViewListener;

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Presence;

/**
 * Presenter of the alarm list screen (AlarmListFragment): the unhandled alarms, the ongoing
 * presences and the RFID scans that start and stop them.
 */
public interface AlarmDialogController extends PlanningPresenter<AlarmViewListener> {
    void loadAlarmList(Context context);

    void onRfidScanned(Context context, String tagId);

    void onAlarmSwiped(Alarm alarm, boolean isRightSwipe);

    void acceptAlarm(Alarm alarm, Context context);

    void startPresence(Presence presence, AcknowledgeMethod method);

    void dismissAlarm(Alarm alarm);

    void rejectAlarm(Alarm alarm, Context context);
}
