/*
 * Expandable list adapter over a list of NoteGroup entries. Each group row shows a Note's elapsed
 * time, personnel and text with an expand arrow, and each child row shows one Note's text.
 * Positions double as ids, and every call reads the public groups list directly, so changing that
 * list changes what the next layout pass shows.
 */
package app.ui.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Note;

public class NoteExpandableAdapter extends BaseExpandableListAdapter {

    public ArrayList<NoteGroup> groups;
    public final Context context;
    public LayoutInflater inflater;

    public NoteExpandableAdapter(Context context, ArrayList<NoteGroup> groups) {
        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Children are stored as Object; getChildView casts each one to Note, so any other child type
     * fails there.
     */
    @Override public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).children.get(childPosition);
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override public View getChildView(int groupPosition, final int childPosition,
                                       boolean isLastChild, View convertView, ViewGroup parent) {
        Note note = (Note) getChild(groupPosition, childPosition);
        TextView text;

        // A recycled row keeps its inflated layout, and only the note text is rewritten below, so
        // each bind fully replaces the previous note.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_note, parent, false);
        }

        text = convertView.findViewById(R.id.note);
        text.setText(note.getText());

        return convertView;
    }

    @Override public int getChildrenCount(int groupPosition) {
        // A group whose children list is null reports zero children instead of failing.
        return (groups.get(groupPosition).children != null) ?
                groups.get(groupPosition).children.size() : 0;
    }

    @Override public Object getGroup(int groupPosition) {
        return groups.get(groupPosition).group;
    }

    @Override public int getGroupCount() {
        return groups.size();
    }

    @Override public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView== null){
            convertView= inflater.inflate(R.layout.list_item_message,parent,false);
        }

        TextView time = convertView.findViewById(R.id.received);
        TextView sender = convertView.findViewById(R.id.sender);
        TextView title = convertView.findViewById(R.id.title);

        Note note = (Note) groups.get(groupPosition).group;
        // The elapsed time is formatted with the localized "now" string passed to
        // AppUtils.formatElapsed.
        time.setText(AppUtils.formatElapsed(note.getTime(), context.getString(R.string.now)));
        sender.setText(note.getPersonnel());
        title.setText(note.getText());

        ImageView imageView = convertView.findViewById(R.id.imageView);
        // Both branches set an icon, so a recycled row never keeps the arrow of the group it
        // showed before.
        if (isExpanded)
            imageView.setImageResource(R.drawable.ic_list_arrow_down);
        else
            imageView.setImageResource(R.drawable.ic_list_arrow_right);

        return convertView;
    }

    @Override public boolean hasStableIds() {
        return false;
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
