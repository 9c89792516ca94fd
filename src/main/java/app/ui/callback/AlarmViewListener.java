/*
 * Callback contract for an alarm view. It covers titles, errors and status text, typed and untyped
 * item lists, the counts, and notices for acknowledging, loading and refreshing.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.Alarm;

public interface AlarmViewListener extends BaseListener {
    void clearAlarms();

    void showAlarmTitle(String title);

    void showAlarmError(String message);

    void hideAlarmList();

    void sortAlarms();

    void setAlarmStatus(String status);

    /**
     * The items are typed as plain Object, so an implementation has to check each element's
     * runtime type before it can use it.
     */
    void showAlarmItems(List<Object> items);

    /**
     * The active and tentative counts are two separate ints, matched by position: active first.
     */
    void setAlarmCounts(int active, int tentative);

    void ackAlarms();

    void showAlarmDetails();

    void enableAlarmActions();

    void showActiveAlarms(List<Alarm> alarms);

    void dismissAlarmDialog();

    void onAlarmsLoaded();

    void onAlarmsEmpty();

    void showAlarmMessage(String message, String error);

    void refreshAlarms();
}
