package app.timeline;

import java.util.ArrayList;
import java.util.List;

import app.data.realm.s1;
import app.data.realm.w2;
import app.schedule.VisitItem;
import io.realm.internal.OsResults;
import se.dravavia.tesapp.data.models.Activity;

/**
 * Maps each Activity result to a VisitItem in iteration order; sorting is left to the combiner.
 */
public final class ActivityListMapper
    implements io.reactivex.functions.Function
{

    @Override
    public final Object apply(Object obj)
    {
        s1 results = (w2)obj;
        // Presized to the result count; an empty result gives an empty list.
        obj = new ArrayList(results.size());
        OsResults.a iterator = results.new a();
        while (iterator.hasNext()) 
        {
            Activity activity = (Activity)iterator.next();
            ((List) (obj)).add(new VisitItem(activity));
        }
        return obj;
    }

    public static final ActivityListMapper instance = new ActivityListMapper();

}
