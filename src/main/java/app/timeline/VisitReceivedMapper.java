/*
 * RxJava Function that turns received visit history into sorted VisitItems. For each
 * VisitReceivedData it builds an in-memory Visit from the id and converted actions, with a single
 * Person named after personName. It then wraps the Visit with the presenter's VisitItemFactory
 * context and DataManager.
 */
package app.timeline;

import io.reactivex.functions.Function;

import io.realm.RealmList;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.schedule.VisitItem;
import app.util.AppUtils;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;

public final class VisitReceivedMapper implements Function {
    public final VisitHistoryPresenter presenter;

    @Override
    public final Object apply(Object t) throws ParseException {
        ApproveVisitPresenter presenter = this.presenter;
        List visites = (List)t;
        ArrayList items = new ArrayList();
        for (VisitReceivedData visit : (List<VisitReceivedData>) visites) {
            List<Action> actions = AppUtils.toActions(visit.actions);
            Visit visitToAdd = new Visit(visit.id);
            AppUtils.applyVisitData(visit, visitToAdd, actions);
            // A fresh RealmList replaces the persons, so the only entry is the Person built from
            // personName.
            visitToAdd.realmSet$Persons(new RealmList<>());
            Person person = new Person();
            person.setName(visit.personName);
            visitToAdd.getPersons().add(person);
            VisitItemFactory itemFactory = presenter.viewMapper;
            Object result = new VisitItem(visitToAdd, itemFactory.context, itemFactory.dataManager);
            items.add(result);
        }

        // Sorted by the natural order of VisitItem, not by the order received.
        Collections.sort(items);
        return items;
    }

    public VisitReceivedMapper(VisitHistoryPresenter presenter) {
        this.presenter = presenter;
    }
}
