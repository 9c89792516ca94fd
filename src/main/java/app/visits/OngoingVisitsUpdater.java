/*
 * Runnable that, when the data manager is usable, marks every ongoing visit, and the ongoing LSS
 * work shift if one exists, as affected by a time change.
 */
package app.visits;

import java.util.List;

import se.dravavia.tesapp.background.receivers.TimeChangedReceiver;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.realm.LssWorkShift;

public final class OngoingVisitsUpdater implements Runnable {

    public final DataManager dataManager;

    public OngoingVisitsUpdater(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void run() {
        // When the data manager is not usable nothing is flagged, and this run does not try again.
        if (dataManager.isUsable()) {
            // Flag ongoing visits as affected by the time change
            List<Visit> ongoingVisits = dataManager.getOngoingVisits();
            for (int i = 0; i < ongoingVisits.size(); i++) {
                dataManager.setTimeChanged(ongoingVisits.get(i), true);
            }
            // Flag the ongoing LSS work shift as well
            LssWorkShift ongoingWorkShift = dataManager.getOngoingLssWorkShift();
            if (ongoingWorkShift != null) {
                dataManager.setLssTimeChanged(ongoingWorkShift, true);
            }
        }
    }
}
