/*
 * Converts a Realm result of ScheduleVisit records into an ArrayList of VisitItem rows, one per
 * record in result order, for use as an RxJava mapping step. The VisitItemFactory supplies the
 * Context and DataManager that each row is built with, because its createItem accepts only Visit.
 */
package app.timeline;

import io.reactivex.functions.Function;
import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import io.realm.internal.OsResults;

import java.util.ArrayList;

import se.dravavia.tesapp.data.models.ScheduleVisit;
import app.schedule.VisitItem;

public final class ScheduleVisitMapper implements Function {
    public final VisitItemFactory factory;

    public ScheduleVisitMapper(VisitItemFactory visitItemFactory) {
        this.factory = visitItemFactory;
    }

    @Override
    public final Object apply(Object obj) {
        VisitItemFactory visitItemFactory = this.factory;
        OrderedRealmCollection results = (RealmResults) obj;
        ArrayList arrayList = new ArrayList(results.size());
        java.util.Iterator it = results.iterator();
        while (it.hasNext()) {
            ScheduleVisit scheduleVisit = (ScheduleVisit) it.next();
            arrayList.add(new VisitItem(scheduleVisit, visitItemFactory.context, visitItemFactory.dataManager));
        }
        return arrayList;
    }
}
