/*
 * Maps a Realm result of Visit records to an ArrayList of VisitItem rows through
 * VisitItemFactory.createItem, keeping the query's own order. It works like VisitListMapper but
 * applies no sort, so any ordering has to come from the query itself.
 */
package app.timeline;

import io.reactivex.functions.Function;
import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import io.realm.internal.OsResults;

import java.util.ArrayList;

import se.dravavia.tesapp.data.models.Visit;

public final class UnsortedVisitMapper implements Function {
    public final VisitItemFactory factory;

    public UnsortedVisitMapper(VisitItemFactory visitItemFactory) {
        this.factory = visitItemFactory;
    }

    @Override
    public final Object apply(Object obj) {
        VisitItemFactory visitItemFactory = this.factory;
        OrderedRealmCollection results = (RealmResults) obj;
        ArrayList arrayList = new ArrayList(results.size());
        java.util.Iterator it = results.iterator();
        while (it.hasNext()) {
            arrayList.add(visitItemFactory.createItem((Visit) it.next()));
        }
        return arrayList;
    }
}
