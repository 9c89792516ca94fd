/*
 * Turns Realm PersonnelInfo records into shift marker rows, adding a type 4 VisitItem for each
 * non-null work start and a type 5 VisitItem for each non-null work stop, start before stop.
 * Records with neither time add nothing. The shared INSTANCE works because the mapper holds no
 * state.
 */
package app.timeline;

import io.reactivex.functions.Function;
import io.realm.RealmResults;

import io.realm.internal.OsResults;

import java.util.ArrayList;

import app.schedule.VisitItem;
import se.dravavia.tesapp.data.models.PersonnelInfo;

public final class WorkShiftMapper2 implements Function {
    public static final WorkShiftMapper2 INSTANCE = new WorkShiftMapper2();

    @Override
    public final Object apply(Object obj) {
        RealmResults realmResults = (RealmResults) obj;
        ArrayList arrayList = new ArrayList();
        java.util.Iterator it = realmResults.iterator();
        while (it.hasNext()) {
            PersonnelInfo personnelInfo = (PersonnelInfo) it.next();
            if (personnelInfo.getWorkStart() != null) {
                arrayList.add(new VisitItem(4, personnelInfo.getWorkStart()));
            }
            if (personnelInfo.getWorkStop() != null) {
                arrayList.add(new VisitItem(5, personnelInfo.getWorkStop()));
            }
        }
        return arrayList;
    }
}
