package app.colleagues.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ArrayViewAdapter;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;

/**
 * Rows of the colleague list: the name, and with chat on the number of unseen messages.
 */
public class ColleagueAdapter extends ArrayViewAdapter<ColleagueListItem, ColleagueAdapter.ViewHolder> {
    public List<ChatMessageUnseen> unseen = new ArrayList<>();
    public boolean chatEnabled;

    public ColleagueAdapter(Context context) {
        super(context, R.layout.list_item_two_lines);
    }

    public void setItems(List<ColleagueListItem> items, List<ChatMessageUnseen> unseen) {
        this.unseen = unseen;
        clear();
        addAll(items);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.nameView = view.findViewById(R.id.item);
        holder.unseenView = view.findViewById(R.id.sub_item);
        return holder;
    }

    @Override
    public void bindViewHolder(ColleagueListItem item, ViewHolder holder, int position) {
        holder.nameView.setText(item.name);
        int count = item.unseenCount(unseen);
        if (chatEnabled && count > 0) {
            holder.unseenView.setText(getContext().getResources().getQuantityString(R.plurals.notification_unread_messages, count, count));
            holder.unseenView.setVisibility(View.VISIBLE);
        } else {
            holder.unseenView.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder {
        public TextView nameView;
        public TextView unseenView;
    }
}
