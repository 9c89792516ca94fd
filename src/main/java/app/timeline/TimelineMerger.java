/*
 * Combining function for two list streams, used by VisitHistoryPresenter. It copies the first list
 * and then the second into a new list and sorts it, leaving both inputs unchanged.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimelineMerger
    implements io.reactivex.functions.BiFunction
{

    @Override
    public final Object apply(Object obj, Object obj1)
    {
        List list = (List)obj;
        // The parameters are reused as locals; obj1 ends up holding the new result list.
        obj = (List)obj1;
        obj1 = new ArrayList();
        ((List) (obj1)).addAll(list);
        ((List) (obj1)).addAll(((java.util.Collection) (obj)));
        Collections.sort(((List) (obj1)));
        return obj1;
    }

    public static final TimelineMerger instance = new TimelineMerger();

}
