/*
 * A single callback that hands over two Alarm lists at once: the active ones first, then the
 * tentative ones.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.Alarm;

public interface AlarmListListener extends BaseListener {
    void showAlarmLists(List<Alarm> activeAlarms, List<Alarm> tentativeAlarms);
}
