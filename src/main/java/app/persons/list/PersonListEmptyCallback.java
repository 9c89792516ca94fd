/*
 * RxJava consumer that receives RealmResults and toggles a warning. A non-empty result calls
 * onSelectionConfirm and an empty one calls clearSelection, which in PersonListFragment show and
 * hide the critical_warning icon.
 */
package app.persons.list;

import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

public final class PersonListEmptyCallback implements io.reactivex.functions.Consumer {
    public final PersonListPresenter presenter;

    public PersonListEmptyCallback(PersonListPresenter personListPresenter) {
        this.presenter = personListPresenter;
    }

    @Override
    public final void accept(Object obj) {
        OrderedRealmCollection results = (RealmResults) obj;
        if (results.size() > 0) {
            this.presenter.view.onSelectionConfirm();
        } else {
            this.presenter.view.clearSelection();
        }
    }
}
