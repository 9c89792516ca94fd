/*
 * Runs the work-shift screen around one WorkShift field. attachView loads the ongoing shift: if
 * there is one, it shows elapsed time; if not, it hides the time texts, disables stop and enables
 * start. startWork creates a shift through the controller. stopWork saves the stop date, queues a
 * StopWorkAction and resets the view. subscribe streams shift lists onto the main thread into the
 * view through WorkShiftSubscriber.
 */
package app.workshift;

import java.util.Date;

import app.alarm.WorkShiftController;
import app.presenter.WorkShiftContract;
import app.sync.AlarmAndPresenceActions;
import app.ui.callback.BaseListener;
import app.ui.callback.WorkShiftListener;
import app.util.AppUtils;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StopWorkAction;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StopWorkSentData;

public class WorkShiftPresenter implements WorkShiftContract{

    public WorkShiftListener view;

    public WorkShiftController shiftModule;

    public WorkShift workShift;

    /**
     * Set only by subscribe. Calling unsubscribe without an earlier subscribe throws on a null
     * subscription.
     */
    public io.reactivex.disposables.Disposable subscription;

    public WorkShiftPresenter(WorkShiftController shiftModule) {
        this.shiftModule = shiftModule;
    }

    @Override
    public void subscribe() {
        subscription = shiftModule.dataManager
                .getWorkshifts()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WorkShiftSubscriber(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    @Override
    public void unsubscribe() {
        subscription.dispose();
    }

    @Override
    public void attachView(BaseListener view) {
        this.view = (WorkShiftListener) view;

        // The shift loaded here is the one stopWork later stops.
        workShift = shiftModule.dataManager.getOngoingWorkshift();

        if(workShift != null){
            showElapsedTime(workShift);
        }
        else {
            // With no ongoing shift, the time texts are hidden, stop is disabled and start is
            // enabled, in that order.
            this.view.hideShifts();
            this.view.showShifts();
            this.view.clearShifts();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void startWork(){
        // A new shift may only be started while none is ongoing
        if (shiftModule.dataManager.getOngoingWorkshift() != null) {
            AppUtils.throwTrimmed(new IllegalStateException("ongoing work shift must be false"));
            // If throwTrimmed returns, throw null still ends the call, so no second shift
            // starts.
            throw null;
        }
        workShift = shiftModule.startWorkShift();

        showElapsedTime(workShift);
    }

    /**
     * Both callers pass the workShift field, so the shift used for the time matches the date shown
     * below.
     */
    public final void showElapsedTime(WorkShift shift){
        Date currentDate = AppUtils.now();

        Date startDate = shift.getStartDate();

        // milliseconds per minute and minutes per hour
        int hours = Math.round( (currentDate.getTime() - startDate.getTime()) / 60000.0F ) / 60;
        // The elapsed time is rounded to whole minutes, then split at 60. For 8,980,000 ms this
        // gives round(149.67) = 150 minutes, so 2 hours and 150 % 60 = 30 minutes.
        int minutes = Math.round( (currentDate.getTime() - startDate.getTime()) / 60000.0F ) % 60;

        // Start is disabled, stop is enabled, and then the start date and elapsed time are shown.
        view.refreshShifts();
        view.onShiftEmpty();
        view.showShiftDate(workShift.getStartDate(), hours, minutes);
    }

    @Override
    public void stopWork(){
        // The stop date is saved before the action is built, because the action data reads it back
        // through workShift.getStopDate().
        shiftModule.dataManager.saveWorkShiftStopDate(workShift, new Date());
        AlarmAndPresenceActions actions = shiftModule.actions;
        StopWorkAction action = new StopWorkAction();
        action.setStopWorkSentData(new StopWorkSentData(actions.session.getUserId(), actions.session.getDepartmentId(),
                workShift.getStartDate(), workShift.getStopDate()));
        // The action is queued under the session's department id.
        actions.actionHandler.addAction(action, actions.session.getDepartmentId());
        // Resets the screen the same way attachView does when no shift is ongoing.
        view.hideShifts();
        view.showShifts();
        view.clearShifts();
    }
}
