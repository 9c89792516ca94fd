/*
 * Sends a tap on a person row to the fragment's DetailPresenter, looking up the Person at the
 * tapped position in the adapter this listener was built with. The presenter is read from the
 * fragment when the click happens, so it must already be injected.
 */
package app.ui.visit;

import android.view.View;
import android.widget.AdapterView;

import app.ui.presenter.DetailPresenter;

import se.dravavia.tesapp.data.models.Person;

public final class PersonItemClickListener implements AdapterView.OnItemClickListener {
    public final VisitFragment2 screen;
    public final PersonListAdapter personAdapter;

    public PersonItemClickListener(VisitFragment2 screen, PersonListAdapter personAdapter) {

        this.screen = screen;
        this.personAdapter = personAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        VisitFragment2 visitFragment = this.screen;
        PersonListAdapter personAdp = this.personAdapter;
        DetailPresenter presenter = visitFragment.presenter2;
        presenter.onPersonSelected((Person) personAdp.getItem(i));
    }
}
