/*
 * Maps a Realm result of Visit records to VisitItem rows through VisitItemFactory.createItem, then
 * sorts the list into VisitItem's natural ordering before returning it.
 */
package app.timeline;

import io.reactivex.functions.Function;
import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import io.realm.internal.OsResults;

import java.util.ArrayList;
import java.util.Collections;

import se.dravavia.tesapp.data.models.Visit;

public final class VisitListMapper implements Function {
    public final VisitItemFactory factory;

    public VisitListMapper(VisitItemFactory visitItemFactory) {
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
        // The list is raw, so VisitItem must be Comparable for this call to work. Collections.sort
        // is stable, so items that compare equal keep their query order.
        Collections.sort(arrayList);
        return arrayList;
    }
}
