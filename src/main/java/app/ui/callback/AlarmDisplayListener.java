/*
 * Callback contract that gets active and past Alarm lists in separate calls, an acknowledgement
 * notice and a visibility flag.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.Alarm;

public interface AlarmDisplayListener extends BaseListener {

    void showActiveAlarm(List<Alarm> alarms);

    void showPastAlarm(List<Alarm> alarms);

    void onAlarmAck();

    void setAlarmVisible(boolean enabled);
}
