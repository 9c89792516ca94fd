/*
 * Screen for choosing which services a visit includes. After setup, onViewReady asks the presenter
 * to load the visit named by the "visit_id" argument, and the presenter calls back showActions,
 * refreshActions or clearActions. The search field rebuilds the list on every text change from
 * ServiceSelectionView's full groups. SelectedCountTitleUpdater, CancelClickListener and
 * DoneClickListener connect the title, cancel and done actions to this fragment and its
 * presenter2. The button bar is hidden while the soft keyboard is shown.
 */
package app.service;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.keyboard.KeyboardToggleSource;
import app.presenter.ServiceSelectionPresenter;
import app.presenter.camera.BaseMvpFragment;
import app.schedule.ServiceGroup;
import app.ui.callback.ActionListener;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.views.ServiceSelectionView;
import se.dravavia.tesapp.views.TitleBar;

public class ServiceSelectionFragment extends BaseMvpFragment<ServiceSelectionPresenter, ActionListener> implements ActionListener {

    public TitleBar titleBar;
    public ServiceSelectionView serviceSelectionView;

    @Override
    public void refreshActions() {
        // Called by the presenter when the visit has no service groups to offer.
        showErrorRes(R.string.no_services_available);
    }

    @Override
    public void showActions(List<ServiceGroup> groupList, List<Action> alarmActions) {
        // groupList must not be empty; the presenter calls this only after checking that.
        // Granted-only mode is chosen when the first group's title equals the granted_services
        // string.
        boolean grantedOnly = groupList.get(0).title.equals(getString(R.string.granted_services));

        serviceSelectionView.setServiceGroups(groupList, alarmActions, grantedOnly);
    }

    @Override
    public void clearActions() {
        // Called by the presenter when done is pressed with nothing selected; nothing is saved.
        showWarningRes(R.string.no_actions_selected_alarm);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_list;
    }

    @Override
    public void setUpView(View view,Bundle savedInstanceState) {

        titleBar = (TitleBar) view.findViewById(R.id.titlebar);

        // The root view of fragment_service_list must implement KeyboardToggleSource or this cast
        // throws.
        KeyboardToggleSource contentView = (KeyboardToggleSource) view;
        serviceSelectionView = (ServiceSelectionView) view.findViewById(R.id.service_selection);
        final View footer = view.findViewById(R.id.button_bar);

        EditText searchBar = (EditText) view.findViewById(R.id.et_search);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ServiceSelectionView selectionView = ServiceSelectionFragment.this.serviceSelectionView;
                String filter = s.toString();
                // A new adapter is made on each change, so the list is rebuilt from scratch rather
                // than updated in place.
                selectionView.adapter = new ServiceListAdapter(selectionView.getContext());
                // Keep only the services whose text contains the search text, dropping empty groups
                if (TextUtils.isEmpty(filter)) {
                    // With no filter, the full group list is shared, not copied.
                    selectionView.filteredGroups = selectionView.serviceGroups;
                } else {
                    selectionView.filteredGroups = new ArrayList<>();
                    for (ServiceGroup group : selectionView.serviceGroups) {
                        ServiceGroup filteredGroup = new ServiceGroup(group.title);
                        for (Service service : group.services) {
                            // Matching ignores case on both sides, so typing "bath" keeps a
                            // service named "Evening Bath".
                            if (service.getText().toLowerCase().contains(filter.toLowerCase())) {
                                filteredGroup.services.add(service);
                            }
                        }
                        // Groups with no match are dropped, so the group count can shrink and
                        // group positions shift.
                        if (!filteredGroup.services.isEmpty()) {
                            selectionView.filteredGroups.add(filteredGroup);
                        }
                    }
                }
                ServiceListAdapter adapter = selectionView.adapter;
                List<ServiceGroup> filteredGroups = selectionView.filteredGroups;
                List<Service> selectedServices = selectionView.selectedServices;
                // The view's own selectedServices list is passed by reference, so services checked
                // before filtering still show as checked on the filtered rows.
                adapter.groups = filteredGroups;
                adapter.selectedServices = selectedServices;
                adapter.notifyDataSetChanged();
                selectionView.listView.setAdapter(selectionView.adapter);
                selectionView.adapter.notifyDataSetChanged();
                // Only one group is reopened; if the remembered expandedGroup is past the end, the
                // first group opens instead. For example, with 2 groups left and expandedGroup 3,
                // group 0 expands.
                if (!selectionView.filteredGroups.isEmpty()) {
                    ExpandableListView listView = selectionView.listView;
                    int size = selectionView.filteredGroups.size();
                    int expandedGroup = selectionView.expandedGroup;
                    listView.expandGroup(size <= expandedGroup ? 0 : expandedGroup);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The title, cancel and done handlers each keep a reference to this fragment and reach
        // titleBar, serviceSelectionView or presenter2 through it.
        serviceSelectionView.setSelectionChangedListener(
                new SelectedCountTitleUpdater(this));
        ((Button) view.findViewById(R.id.cancel)).setOnClickListener(new CancelClickListener(this));
        ((Button) view.findViewById(R.id.done)).setOnClickListener(new DoneClickListener(this));

        // The footer is GONE while the keyboard is up and VISIBLE again once the keyboard hides.
        contentView.setKeyboardToggleListener(new KeyboardToggleSource.KeyboardToggleListener() {
            @Override
            public void onKeyboardShown() {
                footer.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                footer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Needs an arguments Bundle or getArguments returns null and this throws; a missing "visit_id"
     * key passes null as the id to loadVisit.
     */
    @Override
    public void onViewReady() {
        ((ServiceSelectionPresenter) this.presenter2).loadVisit(getArguments().getString("visit_id"));
    }

    @Override
    public void inject(Marker component) {
        // Same wiring as PresenceHistoryFragment: the Marker must be a FragmentComponentImpl, the
        // shared dependencies come through this$1.this$0, and presenter2 comes from
        // serviceSelectionPresenterProvider.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
        navigator = fragmentComponent.this$1.this$0.navigatorProvider.get();
        session = fragmentComponent.this$1.this$0.sessionProvider.get();
        dialogHelper = fragmentComponent.this$1.this$0.dialogHelperProvider.get();
        permissionChecker = fragmentComponent.this$1.this$0.permissionCheckerProvider.get();
        presenter2 = (ServiceSelectionPresenter) fragmentComponent.serviceSelectionPresenterProvider.get();
    }

    @Override
    public String getTitleText() {
        return "Visit Service Selection";
    }
}
