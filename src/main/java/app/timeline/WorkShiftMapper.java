/*
 * Turns a Realm result of WorkShift records into timeline entries. Each shift adds a VisitItem
 * built with 2 and its start date, plus one built with 3 and its stop date when a stop date is
 * set.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.List;

import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;
import app.schedule.VisitItem;
import io.realm.internal.OsResults;
import se.dravavia.tesapp.data.models.WorkShift;

public final class WorkShiftMapper
    implements io.reactivex.functions.Function
{

    @Override
    public final Object apply(Object obj)
    {
        OrderedRealmCollection results = (RealmResults)obj;
        // The capacity allows for two entries per shift. For example, 3 shifts with one lacking a
        // stop date give 5 items in a list sized for 6.
        obj = new ArrayList(results.size() * 2);
        java.util.Iterator iterator = results.iterator();
        while (iterator.hasNext()) 
        {
            WorkShift workshift = (WorkShift)iterator.next();
            ((List) (obj)).add(new VisitItem(2, workshift.getStartDate()));
            // A shift without a stop date contributes only its start entry.
            if (workshift.getStopDate() != null)
            {
                ((List) (obj)).add(new VisitItem(3, workshift.getStopDate()));
            }
        }
        return obj;
    }

    public static final WorkShiftMapper instance = new WorkShiftMapper();

}
