/*
 * Converts a Realm result of PersonnelActivity records into an ArrayList of VisitItem rows, one
 * per record, in iteration order. TimelinePresenter uses the shared instance on its
 * personnel-activities stream.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.List;

import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;
import app.schedule.VisitItem;
import io.realm.internal.OsResults;
import se.dravavia.tesapp.data.models.PersonnelActivity;

public final class PersonnelActivityMapper
    implements io.reactivex.functions.Function
{

    @Override
    public final Object apply(Object obj)
    {
        OrderedRealmCollection results = (RealmResults)obj;
        // The list is sized to the result; an empty result gives an empty list rather than null.
        obj = new ArrayList(results.size());
        java.util.Iterator iterator = results.iterator();
        while (iterator.hasNext()) 
        {
            PersonnelActivity personnelactivity = (PersonnelActivity)iterator.next();
            ((List) (obj)).add(new VisitItem(personnelactivity));
        }
        return obj;
    }

    public static final PersonnelActivityMapper instance = new PersonnelActivityMapper();

}
