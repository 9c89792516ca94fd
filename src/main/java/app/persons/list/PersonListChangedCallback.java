package app.persons.list;

public final class PersonListChangedCallback implements f.a.y.d_2 {
    public final PersonListPresenter presenter;

    public PersonListChangedCallback(PersonListPresenter personListPresenter) {
        this.presenter = personListPresenter;
    }

    @Override
    public final void a(Object obj) {
        // Only redraws the adapter's current rows; it does not load new data.
        this.presenter.view.onSelectionReset();
    }
}
