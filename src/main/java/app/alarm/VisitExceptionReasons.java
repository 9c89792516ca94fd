/*
 * Looks up reason lists for cancelled and missed visits through DataManager.getTesList. Each kind
 * uses its own list key, and both lookups share one fixed second argument.
 */
package app.alarm;

import java.util.List;

import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Parameter;

/**
 * Contains reasons for visits that have been missed or cancelled
 */
public class VisitExceptionReasons {

    public final AlarmAndPresenceActions actions;

    public DataManager dataManager;
    public WorkShiftController workShiftController;
    public ModuleAccessChecker rules;

    public VisitExceptionReasons(ModuleAccessChecker rules, DataManager dataManager, WorkShiftController workShiftController, AlarmAndPresenceActions actions) {
        this.rules = rules;
        this.dataManager = dataManager;
        this.workShiftController = workShiftController;
        this.actions = actions;
    }

    /**
     * Returns whatever getTesList yields for the cancel key. Only the key differs from
     * getMissedReasons, so changing the shared second argument affects both lookups.
     */
    public List<Parameter> getCancelReasons() {
        return dataManager.getTesList(
                "VISITEXCEPT_CANCEL",
                "8050EC19-FCF2-4BD7-840A-C005C890753D");
    }

    public List<Parameter> getMissedReasons() {
        return dataManager.getTesList(
                "VISITEXCEPT_MISSED",
                "8050EC19-FCF2-4BD7-840A-C005C890753D");
    }
}
