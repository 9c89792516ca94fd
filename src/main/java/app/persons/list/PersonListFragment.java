/*
 * Shows the person list screen: a ListView with a fixed grouped-visit header row, a search box
 * that filters the adapter, a lock filter popup and pull-to-refresh. The presenter drives it
 * through the PersonSelectListener callbacks. showSelectionList loads data and enables search,
 * showSelectionItems reveals the filter widget, and the others toggle the spinner, messages and
 * warning icon. The grouped-visit row can appear only after showSelectionEmpty sets hasResults;
 * search text or a non-ALL filter hides it again. The adapter is attached to the list only between
 * onResume and onPause.
 */
package app.persons.list;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.ui.presenter.BasePresenter;
import app.ui.callback.PersonSelectListener;
import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl.SubComponentImpl.ScreenComponentImpl;
import app.presenter.camera.BaseMvpFragment;
import app.schedule.LockFilter;
import io.realm.RealmResults;
import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.views.widgets.SearchEditText;

public class PersonListFragment extends BaseMvpFragment<BasePresenter, PersonSelectListener> implements PersonSelectListener {
    public PersonAdapter adapter;
    public Dialog dialog;
    public View groupedVisit;
    /**
     * Set only by showSelectionEmpty and never cleared here; until then showGroupedVisit does
     * nothing.
     */
    public boolean hasResults;
    public ListView listView;
    public ProgressBar progressBar;
    public View rootView;
    public SearchEditText searchEditText;
    public SwipeRefreshLayout swipeLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_list;
    }

    @Override
    public String getTitleText() {
        return "Person List";
    }

    @Override
    public void injectComponent(Marker marker) {
        ScreenComponentImpl screenComponentImpl = (ScreenComponentImpl) marker;
        this.session = screenComponentImpl.subComponent.appComponent.dataStore.get();
        this.notifier = screenComponentImpl.subComponent.appComponent.preferenceStore.get();
        this.settings = screenComponentImpl.subComponent.appComponent.eventBus.get();
        this.tracker = screenComponentImpl.subComponent.appComponent.appInfo.get();
        this.presenter = (BasePresenter) screenComponentImpl.personListPresenterProvider.get();
    }

    @Override
    public boolean isResumable() {
        return false;
    }

    public final void showGroupedVisit() {
        if (this.hasResults) {
            this.groupedVisit.setVisibility(View.VISIBLE);
        }
    }

    public final void hideGroupedVisit() {
        this.groupedVisit.setVisibility(View.GONE);
    }

    @Override
    public void setUpView(View view, Bundle bundle) {
        Bundle arguments;
        this.rootView = view;
        this.progressBar = (ProgressBar) view.findViewById(R.id.loading);
        ListView listView = (ListView) view.findViewById(R.id.list);
        this.listView = listView;
        // The header is inflated against the list for layout params but not attached, because
        // addHeaderView attaches it.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_person_list_header, listView, false);
        ((TextView) inflate.findViewById(R.id.section_letter)).setText("*");
        inflate.findViewById(R.id.section_letter).setVisibility(View.VISIBLE);
        ((TextView) inflate.findViewById(R.id.title)).setText(R.string.grouped_visit);
        inflate.findViewById(R.id.subtitle).setVisibility(View.GONE);
        // The header takes list position 0, so every person row sits one position later;
        // PersonItemClickListener subtracts one to match.
        listView.addHeaderView(inflate);
        // Looked up through the list after the header is added, and kept hidden until
        // showGroupedVisit runs with results.
        this.groupedVisit = listView.findViewById(R.id.grouped_visit);
        this.groupedVisit.setVisibility(View.GONE);
        // The CameraViewer role sets the adapter's lock-status flag. The adapter is created here
        // but attached to the list only in onResume.
        this.adapter = new PersonAdapter(getActivity(), this.settings.hasRole(Role.CameraViewer));
        listView.setOnItemClickListener(new PersonItemClickListener(this));
        SearchEditText searchEditText = (SearchEditText) view.findViewById(R.id.search);
        this.searchEditText = searchEditText;
        // Search stays disabled until showSelectionList delivers the first data.
        searchEditText.setEnabled(false);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Every text change refilters the adapter. Typing hides the grouped-visit row, and
                // clearing the box brings it back, subject to hasResults.
                PersonListFragment.this.adapter.applyFilter(charSequence.toString());
                if (charSequence.length() > 0) {
                    PersonListFragment.this.hideGroupedVisit();
                } else {
                    PersonListFragment.this.showGroupedVisit();
                }
            }
        });
        this.swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // Pull-to-refresh calls the presenter's refresh; onSelectionError is what stops the
        // spinner.
        this.swipeLayout.setOnRefreshListener(((BasePresenter) this.presenter)::refresh);
        arguments = getArguments();
        // The title bar is made visible only when the show_title argument is true.
        if (arguments != null && arguments.getBoolean("show_title", false)) {
            view.findViewById(R.id.titlebar).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Text still in the search box on resume keeps the grouped-visit row hidden. The adapter
        // is then attached again after onPause removed it.
        super.onResume();
        if (!TextUtils.isEmpty(((SearchEditText) this.rootView.findViewById(R.id.search)).getText().toString())) {
            hideGroupedVisit();
        }
        ((ListView) this.rootView.findViewById(R.id.list)).setAdapter(this.adapter);
    }

    @Override
    public void onPause() {
        // Detaching the adapter while paused leaves the list without an adapter until the next
        // onResume.
        super.onPause();
        ((ListView) this.rootView.findViewById(R.id.list)).setAdapter(null);
    }

    @Override
    public void showSelectionList(RealmResults<Person> persons, List<Person> list, boolean useLongName) {
        // Search is enabled, then the adapter gets the new persons, inactive list and name flag.
        // It reapplies any stored filter text so an ongoing search still applies to the new data,
        // and only after that rebuilds its section index.
        this.rootView.findViewById(R.id.search).setEnabled(true);
        PersonAdapter personAdapter = this.adapter;
        personAdapter.useLastName = useLongName;
        personAdapter.inactivePersons = list;
        personAdapter.updateData(persons);
        String str = personAdapter.filterText;
        if (str != null) {
            personAdapter.applyFilter(str);
        }
        personAdapter.buildSectionIndex();
    }

    @Override
    public void showSelectionItems(List<LockFilter> list) {
        // The filter widget itself is passed as the anchor, so the popup is centred on it.
        View findViewById = this.rootView.findViewById(R.id.widget_filter_lock);
        findViewById.setVisibility(View.VISIBLE);
        findViewById.setOnClickListener(new FilterButtonClickListener(this, findViewById, list));
    }

    /**
     * Shows the loading spinner; onSelectionChange hides it again.
     */
    @Override
    public void onSelectionCancel() {
        ((ProgressBar) this.rootView.findViewById(R.id.loading)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectionChange() {
        ((ProgressBar) this.rootView.findViewById(R.id.loading)).setVisibility(View.GONE);
    }

    /**
     * Shows the person_refresh_failed error, while onSelectionEmpty shows the matching success
     * message.
     */
    @Override
    public void onSelectionLoaded() {
        showErrorRes(R.string.person_refresh_failed);
    }

    @Override
    public void onSelectionEmpty() {
        showSuccessRes(R.string.person_refresh_success);
    }

    /**
     * Only stops the pull-to-refresh spinner.
     */
    @Override
    public void onSelectionError() {
        this.swipeLayout.setRefreshing(false);
    }

    @Override
    public void onSelectionReset() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Reports that fetching department data failed.
     */
    @Override
    public void onSelectionDone() {
        showErrorRes(R.string.failed_fetching_department_data);
    }

    /**
     * Hides the critical warning icon that onSelectionConfirm shows.
     */
    @Override
    public void clearSelection() {
        ((ImageView) this.rootView.findViewById(R.id.critical_warning)).setVisibility(View.GONE);
    }

    /**
     * The only place hasResults becomes true, after which the grouped-visit row can appear.
     */
    @Override
    public void showSelectionEmpty() {
        this.hasResults = true;
        showGroupedVisit();
    }

    @Override
    public void onSelectionConfirm() {
        ((ImageView) this.rootView.findViewById(R.id.critical_warning)).setVisibility(View.VISIBLE);
    }
}
