/*
 * Ends the presenter's current visit with the chosen parameter as its exception reason and queues
 * it for the server as a rejection or a cancellation, depending on the reject flag. Local state is
 * written first: a start is saved if the visit never started, the work shift is auto-started, then
 * the exception and the done state are saved. Afterwards the attached detail view shows its close
 * button and is told that the detail is shown.
 */
package app.ui.visit;

import java.util.Date;
import java.util.List;

import app.alarm.AcknowledgeMethod;
import app.alarm.VisitExceptionReasons;
import app.sync.AlarmAndPresenceActions;
import app.ui.callback.CommonListener;
import app.ui.callback.DetailListener;
import app.ui.feedback.ParameterListener;
import app.util.AppUtils;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.actionhandler.actions.CancelVisitAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RejectVisitAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;

public final class VisitRejectCallback implements ParameterListener {
    public final VisitPresenter2 presenter;
    public final boolean reject;

    public VisitRejectCallback(VisitPresenter2 visitPresenter2, boolean reject) {
        this.presenter = visitPresenter2;
        this.reject = reject;
    }

    @Override
    public final void onParameterSelected(Parameter parameter) {
        VisitExceptionReasons reasons = presenter.visitStore;
        Visit visit = presenter.visit;
        if (!visit.isVisitStarted()) {
            // A visit that never started is given a start at the current time with no
            // acknowledgement before it is marked done.
            reasons.dataManager.saveVisitStart(visit, new Date(), AcknowledgeMethod.None);
        }
        // The work shift is started before the exception and the done state are saved.
        reasons.workShiftController.autoStartWorkShift();
        reasons.dataManager.saveVisitException(visit, parameter);
        reasons.dataManager.saveVisitDone(visit);

        // A rejected visit and a cancelled visit send the same data with different actions
        AlarmAndPresenceActions actions = reasons.actions;
        List<String> personIds = actions.getVisitPersonIds(visit);
        List<ActionDto> actionDtos = AppUtils.toActionDtos(visit.getActions());
        // Built after the local saves, from the visit's fields as they stand at that point,
        // together with its person ids and its actions converted to DTOs.
        NonFinishedVisitSentData data = new NonFinishedVisitSentData(visit.getID(), visit.getName(), personIds, actionDtos,
                visit.getStartDate(), visit.getStartVerification(), visit.getEndDate(), visit.getEndVerification(),
                visit.isTimeChanged(), visit.getExceptionId());
        if (reject) {
            RejectVisitAction action = new RejectVisitAction();
            action.setNonFinishedVisitSentData(data);
            // Queued under the visit's own department rather than the session's department.
            actions.actionHandler.addAction(action, visit.getDepartment());
        } else {
            CancelVisitAction action = new CancelVisitAction();
            action.setNonFinishedVisitSentData(data);
            actions.actionHandler.addAction(action, visit.getDepartment());
        }

        CommonListener view = presenter.view;
        // With no view attached, the visit is only saved and queued.
        if (view != null) {
            ((DetailListener) view).showCloseButton();
            ((DetailListener) presenter.view).onDetailShown();
        }
    }
}
