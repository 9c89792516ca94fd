package app.persons.list;

import app.data.realm.s1;
import app.data.realm.w2;

public final class PersonListEmptyCallback implements io.reactivex.functions.Consumer {
    public final PersonListPresenter presenter;

    public PersonListEmptyCallback(PersonListPresenter personListPresenter) {
        this.presenter = personListPresenter;
    }

    @Override
    public final void accept(Object obj) {
        s1 results = (w2) obj;
        // Any entries show the critical warning icon; no entries hide it.
        if (results.size() > 0) {
            this.presenter.view.onSelectionConfirm();
        } else {
            this.presenter.view.clearSelection();
        }
    }
}
