/*
 * RxJava Function that turns RealmResults of Activity into an ArrayList of VisitItem. It keeps the
 * query order and presizes the list to the result count.
 */
package app.timeline;

import io.reactivex.functions.Function;

import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import io.realm.internal.OsResults;

import java.util.ArrayList;

import app.schedule.VisitItem;
import se.dravavia.tesapp.data.models.Activity;

public final class ActivityToItemMapper implements Function {
    public static final ActivityToItemMapper INSTANCE = new ActivityToItemMapper();

    @Override
    public final Object apply(Object t) {
        OrderedRealmCollection activities = (RealmResults)t;
        ArrayList collection = new ArrayList(activities.size());
        java.util.Iterator iterator = activities.iterator();
        while (iterator.hasNext()) {
            Object result = new VisitItem((Activity)iterator.next());
            collection.add(result);
        }

        return collection;
    }
}
