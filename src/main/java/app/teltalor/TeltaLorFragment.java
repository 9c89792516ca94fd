/*
 * Shows a searchable list of persons for one visit and keeps a count of the chosen persons in the
 * title bar. onViewCreated reads the "visit_id" argument and asks the presenter to load persons.
 * The presenter answers through showGroups, which fills persons, builds the adapter and enables
 * the search field. showGroups needs listView, searchField and titleBar to have been set by
 * setUpView first. The item, cancel and done listeners all receive this fragment.
 */
package app.teltalor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.TeltaLorContract;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.PersonGroupListener;

import io.realm.RealmResults;

import java.util.LinkedList;
import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.widgets.SearchEditText;

public class TeltaLorFragment extends BaseMvpFragment<TeltaLorContract, PersonGroupListener> implements PersonGroupListener{

    /**
     * The same list instance is handed to the adapter, and updateTitle counts it. showGroups
     * appends to it rather than replacing it.
     */
    public List<Person> persons = new LinkedList<>();
    public PersonSelectAdapter adapter;
    public ListView listView;
    public SearchEditText searchField;
    public TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_selection;
    }

    @Override
    public String getTitleText() {
        return "Person Selection";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment must be created with an arguments bundle. Without one, getArguments()
        // returns null and this line throws.
        String visitId = getArguments().getString("visit_id");
        presenter2.loadPersons(visitId);
    }

    @Override
    public void setUpView(View view, Bundle savedInstance){

        titleBar = view.findViewById(R.id.titlebar);

        listView = view.findViewById(R.id.list);

        listView.setOnItemClickListener(new PersonItemClickListener(TeltaLorFragment.this));

        Button cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new PersonListClickListener(TeltaLorFragment.this));

        Button applyButton = view.findViewById(R.id.done);
        applyButton.setOnClickListener(new ApplyActionClickListener(TeltaLorFragment.this));

        // Until showGroups runs, persons is empty, so the title shows a count of 0 here.
        updateTitle();

        // Stays disabled until the persons are loaded and the adapter exists
        searchField = view.findViewById(R.id.search);
        searchField.setEnabled(false);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change passes the field's whole current text to the filter, not just the
                // typed characters.
                adapter.applyFilter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    @Override
    public void showGroups(RealmResults<Person> allPersons, List<Person> visitPersons, List<Person> inactives) {

        persons.addAll(visitPersons);

        // The last argument is true only when the session's role strings include
        // Role.CameraViewer.toString(). The adapter gets the same persons instance that the title
        // counts.
        adapter = new PersonSelectAdapter(getActivity(),
                allPersons, persons, inactives, session.getRoles().contains(Role.CameraViewer.toString()));

        listView.setAdapter(adapter);

        // The count is refreshed now that the visit's persons were added; for example, 3 visit
        // persons give a title formatted with 3.
        updateTitle();

        searchField.setEnabled(true);
    }

    @Override
    public void injectComponent(Marker appComponent) {
        // The component must be this nested implementation type, or the cast throws
        // ClassCastException. The fields set below are used in this class without being declared
        // in it.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl component =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) appComponent;
        dataManager = component.this$1.this$0.dataManagerProvider.get();
        navigator = component.this$1.this$0.navigatorProvider.get();
        session = component.this$1.this$0.sessionProvider.get();
        preferences = component.this$1.this$0.preferencesProvider.get();
        presenter2 = (TeltaLorContract) component.teltaLorPresenterProvider.get();
    }

    public final void updateTitle(){
        // Needs titleBar to be set by setUpView first. The format string nbr_selected_persons must
        // accept one integer, which is filled with persons.size().
        titleBar.setTitle(String.format(getString(R.string.nbr_selected_persons),persons.size()));
    }

    @Override
    public boolean isOptionsMenuEnabled() {
        return true;
    }
}
