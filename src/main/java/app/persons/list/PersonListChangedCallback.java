/*
 * RxJava consumer that ignores the emitted value and calls the view's onSelectionReset. In
 * PersonListFragment that method redraws the list with notifyDataSetChanged.
 */
package app.persons.list;

public final class PersonListChangedCallback implements io.reactivex.functions.Consumer {
    public final PersonListPresenter presenter;

    public PersonListChangedCallback(PersonListPresenter personListPresenter) {
        this.presenter = personListPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.view.onSelectionReset();
    }
}
