/*
 * Reports a call end for the alarm named by the presenter's pendingCallbackId. It looks up that
 * alarm and builds a CallEndedAction carrying the session's personnel and team ids, the configured
 * phone number and the current time. It queues the action on the action handler under the
 * session's department guid, then clears the pending id.
 */
package app.alarm.assistance;

import java.util.Date;

import app.alarm.AlarmController;
import app.sync.AlarmAndPresenceActions;

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.tesrest.actionhandler.actions.CallEndedAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;

public final class EndCallRunnable implements Runnable {
    public final AlarmPresenter.CallStateListener listener;

    public EndCallRunnable(AlarmPresenter.CallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        AlarmPresenter.CallStateListener callStateListener = this.listener;
        AlarmPresenter alarmPresenter = callStateListener.alarmPresenter;
        AlarmController alarmController = alarmPresenter.alarmInteractor;
        // The pending id must still be set when this runs, because it is read here and cleared
        // only at the end.
        String alarmId = alarmPresenter.pendingCallbackId;
        AlarmAndPresenceActions actions = alarmController.actions;
        Alarm alarm = alarmController.dataManager.getAlarm(alarmId);
        // Reports the ended call for the alarm to the server.
        CallEndedAction action = new CallEndedAction();
        // The Date is taken when the runnable runs, so it records the time of the report, not of
        // the original call.
        AlarmStatusSentData data = new AlarmStatusSentData(actions.session.getPersonnelId(), actions.settings.getPhoneNumber(), new Date(), actions.session.getTeamId());
        action.setCallEndedData(alarm.getID(), data);
        actions.actionHandler.addAction(action, actions.session.getDepartmentGuid());
        // Clearing happens after the action is queued, so the id has been used first; a second run
        // would find no pending id.
        callStateListener.alarmPresenter.pendingCallbackId = null;
    }
}
