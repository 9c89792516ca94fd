/*
 * RxJava Function that maps RealmResults of Visit to an ArrayList of items built by
 * VisitItemFactory.createItem. It keeps the query order, presizes the list to the result count,
 * and reads the factory once per call.
 */
package app.timeline;

import io.reactivex.functions.Function;

import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import io.realm.internal.OsResults;

import java.util.ArrayList;

import se.dravavia.tesapp.data.models.Visit;

public final class VisitsToViewMapper implements Function {
    public final VisitItemFactory factory;

    @Override
    public final Object apply(Object t) {
        VisitItemFactory factory = this.factory;
        OrderedRealmCollection visits = (RealmResults)t;
        ArrayList collection = new ArrayList(visits.size());
        java.util.Iterator iterator = visits.iterator();
        while (iterator.hasNext()) {
            Object item = factory.createItem((Visit)iterator.next());
            collection.add(item);
        }

        return collection;
    }

    public VisitsToViewMapper(VisitItemFactory itemFactory) {
        this.factory = itemFactory;
    }
}
