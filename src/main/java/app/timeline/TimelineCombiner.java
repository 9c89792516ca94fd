/*
 * Combining function for six list streams, used by TimelinePresenter's combineLatest. It joins the
 * latest list from each source so workshift, visit, scheduled-visit, activity, personnel-activity
 * and personnel-info items end up interleaved.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimelineCombiner
    implements io.reactivex.functions.Function6
{

    // Merges the six partial timelines into one sorted list
    @Override
    public final Object apply(Object obj, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5)
    {
        // A new list is built on every call, so the source lists are never changed; a null
        // argument would make addAll throw.
        ArrayList arraylist = new ArrayList();
        arraylist.addAll((List)obj);
        arraylist.addAll((List)obj1);
        arraylist.addAll((List)obj2);
        arraylist.addAll((List)obj3);
        arraylist.addAll((List)obj4);
        arraylist.addAll((List)obj5);
        // Collections.sort is stable, so items that compare equal keep the argument order.
        Collections.sort(arraylist);
        return arraylist;
    }

    public static final TimelineCombiner instance = new TimelineCombiner();

}
