package se.dravavia.tesapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.schedule.ServiceGroup;
import app.service.ServiceListAdapter;
import app.ui.serviceselect.GroupClickListener;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Service;

/**
 * The services to choose from, in expandable groups; tapping a service ticks or unticks it. The
 * listener hears of every change with the whole selection.
 */
public class ServiceSelectionView extends LinearLayout {
    public final ExpandableListView listView;
    public ServiceListAdapter adapter;
    public List<ServiceGroup> serviceGroups = new ArrayList<>();
    public List<ServiceGroup> filteredGroups = new ArrayList<>();
    public List<Service> selectedServices = new LinkedList<>();
    public int selectedGroupPosition;
    public int expandedGroup;
    public SelectionChangeListener selectionChangeListener;

    public interface SelectionChangeListener {
        void onSelectionChanged(List selection);
    }

    public ServiceSelectionView(Context context) {
        this(context, null);
    }

    public ServiceSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new ExpandableListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adapter = new ServiceListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new GroupClickListener(this));
        // One group is open at a time; the open one is remembered for when the list is filtered.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        listView.collapseGroup(i);
                    }
                }
                expandedGroup = groupPosition;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                toggle((Service) adapter.getChild(groupPosition, childPosition));
                return true;
            }
        });
    }

    /**
     * Shows the groups with the given services ticked. With expandFirst the first group starts open.
     */
    public void setServices(List<ServiceGroup> groups, List<Service> selected, boolean expandFirst) {
        serviceGroups = groups;
        filteredGroups = groups;
        selectedServices = selected;
        adapter.groups = filteredGroups;
        adapter.selectedServices = selectedServices;
        adapter.notifyDataSetChanged();
        if (expandFirst && !groups.isEmpty()) {
            listView.expandGroup(0);
        }
        notifySelectionChanged();
    }

    /**
     * Shows the groups with the services of the given actions ticked; the granted services start
     * open.
     */
    public void setServiceGroups(List<ServiceGroup> groups, List<Action> actions, boolean grantedOnly) {
        List<Service> selected = new LinkedList<>();
        for (ServiceGroup group : groups) {
            for (Service service : group.services) {
                for (Action action : actions) {
                    if (service.getId() != null && service.getId().equals(action.getServiceID())
                            && !selected.contains(service)) {
                        selected.add(service);
                    }
                }
            }
        }
        setServices(groups, selected, grantedOnly);
    }

    public void setSelectionChangedListener(SelectionChangeListener listener) {
        selectionChangeListener = listener;
        notifySelectionChanged();
    }

    public List<Service> getSelection() {
        return selectedServices;
    }

    public final void toggle(Service service) {
        if (selectedServices.contains(service)) {
            selectedServices.remove(service);
        } else {
            selectedServices.add(service);
        }
        adapter.notifyDataSetChanged();
        notifySelectionChanged();
    }

    public final void notifySelectionChanged() {
        if (selectionChangeListener != null) {
            selectionChangeListener.onSelectionChanged(selectedServices);
        }
    }
}
