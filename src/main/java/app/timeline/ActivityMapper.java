/*
 * Converts a Realm result of Activity records into an ArrayList of VisitItem rows in iteration
 * order. VisitHistoryPresenter uses its shared instance to map the done-activities stream.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.List;

import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;
import app.schedule.VisitItem;
import io.realm.internal.OsResults;
import se.dravavia.tesapp.data.models.Activity;

public final class ActivityMapper
    implements io.reactivex.functions.Function
{

    @Override
    public final Object apply(Object obj)
    {
        OrderedRealmCollection results = (RealmResults)obj;
        // The list is sized to the result, so it never has to grow; an empty result gives an empty
        // list.
        obj = new ArrayList(results.size());
        java.util.Iterator iterator = results.iterator();
        while (iterator.hasNext()) 
        {
            Activity activity = (Activity)iterator.next();
            ((List) (obj)).add(new VisitItem(activity));
        }
        return obj;
    }

    public static final ActivityMapper instance = new ActivityMapper();

}
