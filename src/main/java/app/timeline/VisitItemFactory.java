/*
 * Holds the DataManager and Context needed to build VisitItem rows from Visit records. The Visit
 * mappers call createItem once per record, while ScheduleVisitMapper reads both fields directly.
 */
package app.timeline;

import android.content.Context;

import app.schedule.VisitItem;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Visit;
import app.session.SessionUserPrefs;

public class VisitItemFactory {

    public DataManager dataManager;
    public Context context;

    public VisitItemFactory(DataManager dataManager, Context context, SessionUserPrefs helper) {
        this.dataManager = dataManager;
        this.context = context;
    }

    public VisitItem createItem(Visit visit) {
        return new VisitItem(visit, context, dataManager);
    }
}
