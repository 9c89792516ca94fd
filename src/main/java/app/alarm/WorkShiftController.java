/*
 * Starts work shifts by first creating the shift in local storage and then queuing a
 * StartWorkAction so the server learns of it. autoStartWorkShift adds two guards: the
 * AutoPunchClock feature must be enabled and no shift may be ongoing. As a result, repeated calls
 * while a shift is open start nothing.
 */
package app.alarm;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.domain.TesFeature;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartWorkAction;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StartWorkSentData;
import app.sync.AlarmAndPresenceActions;

public class WorkShiftController {

    public final AlarmAndPresenceActions actions;

    public DataManager dataManager;
    public FeatureSettings features;

    public WorkShiftController(DataManager dataManager, FeatureSettings features, AlarmAndPresenceActions actions) {
        this.dataManager = dataManager;
        this.features = features;
        this.actions = actions;
    }

    /**
     * Starts a new workshift if auto punch clock is enabled and none is ongoing
     */
    public void autoStartWorkShift() {
        if (this.features.isTesFeatureEnabled(TesFeature.AutoPunchClock)) {
            if (dataManager.getOngoingWorkshift() == null) {
                startWorkShift();
            }
        }
    }

    public final WorkShift startWorkShift() {

        // The shift is created first because its start date is what the queued action sends.
        // startWorkShift itself checks neither the feature nor whether a shift is already ongoing.
        WorkShift workShift = dataManager.startNewWorkShift();

        StartWorkAction action = new StartWorkAction();
        action.setStartWorkSentData(new StartWorkSentData(actions.session.getUserId(), actions.session.getDepartmentId(), workShift.getStartDate()));
        actions.actionHandler.addAction(action, actions.session.getDepartmentId());

        return workShift;
    }
}
