/*
 * Feeds an ExpandableListView with service groups as parents and their services as children.
 * Callers replace the public groups and selectedServices lists and then call notifyDataSetChanged
 * to redraw. Child rows show a check mark when the service is in selectedServices and an icon for
 * auto-journal services. Ids are positions and not stable, so they follow the current filtered
 * order rather than the services.
 */
package app.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import app.schedule.ServiceGroup;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Service;

public class ServiceListAdapter extends BaseExpandableListAdapter {
    public final LayoutInflater inflater;
    public List<ServiceGroup> groups = new LinkedList<>();
    /**
     * Checked with contains, so a child is checked exactly when an equal Service is in this list;
     * the fragment assigns the view's own list here, so checks follow the live selection.
     */
    public List<Service> selectedServices = new LinkedList<>();

    public ServiceListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).services.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        Service service = (Service) getChild(groupPosition, childPosition);
        // A row is inflated only when no recycled view is given; a recycled row keeps its old
        // state, so every field below is set on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_selectable_service, parent, false);
            // A non-clickable row leaves the tap to the list's own child-click handling.
            view.setClickable(false);
        }

        CheckedTextView checkedTextView = ((CheckedTextView) view.findViewById(R.id.check));
        ImageView autojournalView = ((ImageView) view.findViewById(R.id.autojournal));

        if (service.isAutoJournal()) {
            autojournalView.setVisibility(View.VISIBLE);
        } else {
            autojournalView.setVisibility(View.GONE);
        }

        checkedTextView.setChecked(selectedServices.contains(service));
        checkedTextView.setText(service.getText());

        return view;
    }

    public int getChildrenCount(int groupPosition) {
        // The empty check returns 0 before any groups are set, instead of calling get on an empty
        // list.
        return groups.isEmpty() ? 0 : groups.get(groupPosition).services.size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        ServiceGroup group = groups.get(groupPosition);

        if (view == null) {
            view = inflater.inflate(R.layout.list_group_service, parent, false);
        }

        TextView tv = (TextView) view.findViewById(R.id.group_name);
        // The arrow points down for an expanded group and right for a collapsed one, drawn at the
        // end of the group name.
        int drawableRightId = isExpanded ? R.drawable.ic_list_arrow_down : R.drawable.ic_list_arrow_right;
        tv.setText(group.title);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRightId, 0);
        return view;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
