/*
 * Reads the WORKTYPELIST parameter list through DataManager and picks the default work type from
 * it.
 */
package app.alarm;

import java.util.List;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Parameter;

public class WorkTypeLookup {

    public DataManager dataManager;

    public SessionUserPrefs userSession;

    public final AlarmAndPresenceActions workTypeSettings;

    public WorkTypeLookup(DataManager dataManager, SessionUserPrefs userSession, AlarmAndPresenceActions workTypeSettings) {
        this.dataManager = dataManager;
        this.userSession = userSession;
        this.workTypeSettings = workTypeSettings;
    }

    // The work type whose value is "1.0", or null
    public final Parameter findDefaultWorkType() {
        for (Parameter workType : getWorkTypes()) {
            // This is an exact string compare: a value of "1" or "1.00" does not match. The first
            // match wins, and a null value is passed over without error.
            if ("1.0".equals(workType.getValue())) {
                return workType;
            }
        }

        return null;
    }

    public List<Parameter> getWorkTypes() {
        return dataManager.getTesList("WORKTYPELIST");
    }

}
