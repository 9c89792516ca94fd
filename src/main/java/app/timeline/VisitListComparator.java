/*
 * RxJava BiFunction that concatenates two lists into a new ArrayList and sorts it by natural
 * order. The elements must be Comparable. Neither input list is changed.
 */
package app.timeline;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VisitListComparator implements BiFunction {
    public static final VisitListComparator INSTANCE = new VisitListComparator();

    @Override
    public final Object apply(Object t1, Object t2) {
        List c1 = (List)t1;
        List c2 = (List)t2;
        ArrayList merged = new ArrayList();
        merged.addAll(c1);
        merged.addAll(c2);
        // Lists of zero or one element are already in order, so sorting is skipped.
        if (merged.size() > 1) {
            Collections.sort(merged);
        }

        return merged;
    }
}
