/*
 * RxJava consumer for loaded person data. The emitted Pair holds the persons as RealmResults in
 * first and a List in second; both go to the view's showSelectionList with the stored useLongName
 * flag, and in PersonListFragment the list becomes the adapter's inactivePersons. When the
 * permissions include the Lock module, it also builds the filter items and passes them to
 * showSelectionItems.
 */
package app.persons.list;

import android.util.Pair;

import java.util.List;

import io.realm.RealmResults;
import se.dravavia.android.network.incoming.responses.login.Module;

public final class PersonListLoadedCallback implements io.reactivex.functions.Consumer {
    public final PersonListPresenter presenter;
    public final boolean useLongName;

    public PersonListLoadedCallback(PersonListPresenter personListPresenter, boolean useLongName) {
        this.presenter = personListPresenter;
        this.useLongName = useLongName;
    }

    @Override
    public final void accept(Object obj) {
        Pair pair = (Pair) obj;
        this.presenter.view.showSelectionList((RealmResults) pair.first, (List) pair.second, this.useLongName);
        if (this.presenter.permissions.hasModule(Module.Lock)) {
            this.presenter.view.showSelectionItems(this.presenter.buildFilterItems());
        }
    }
}
