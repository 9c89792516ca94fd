/*
 * Acknowledges the alarm shown in an AlarmDialog. It stops that alarm's playback if it is the
 * current one, marks the alarm completed in the alarm log with no acknowledge method, queues an
 * AlarmAckAction for the server and dismisses the dialog. All collaborators come from the dialog's
 * fields.
 */
package app.ui.dialog;

import android.view.View;

import java.util.Date;
import java.util.Objects;

import app.alarm.AcknowledgeMethod;
import app.sync.AlarmAndPresenceActions;

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.tesrest.actionhandler.actions.AlarmAckAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;

public final class AlarmAckClickListener implements View.OnClickListener {
    public final AlarmDialog dialog;

    public AlarmAckClickListener(AlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        final AlarmDialog dialog = this.dialog;
        Alarm alarm = dialog.alarm;
        dialog.alarmRepository.stopIfCurrent(alarm.getID());
        dialog.alarmLog.completeAlarm(alarm, new Date(), AcknowledgeMethod.None);
        AlarmAndPresenceActions alarmContext = dialog.alarmContext;
        Objects.requireNonNull(alarmContext);
        AlarmAckAction action = new AlarmAckAction();

        String personnelId = alarmContext.session.getPersonnelId();
        String mobileNumber = alarmContext.settings.getPhoneNumber();
        // A second Date is taken here, so the sent acknowledge time can be slightly later than the
        // completion time logged above.
        Date ackTime = new Date();

        String userName = alarmContext.session.getName();
        AlarmStatusSentData statusData = new AlarmStatusSentData(personnelId, mobileNumber, ackTime, userName);
        String alarmId = alarm.getID();
        String deviceId = alarm.getDm80Uuid();
        action.setAlarmAckData(alarmId, statusData, deviceId);

        // The action is queued under the session's department GUID, and the dialog closes right
        // after queueing without waiting for the server.
        alarmContext.serverHandler.addAction(action, alarmContext.session.getDepartmentGuid());
        dialog.dismiss();
    }
}
