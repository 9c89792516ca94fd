/*
 * List adapter for message rows. Each row shows the sender, the subject and how long ago the
 * message was sent. Unread messages are drawn in bold.
 */
package app.messages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Message;

public class MessageListAdapter extends ArrayViewAdapter
{
    public MessageListAdapter(Context context)
    {
        super(context, R.layout.list_item_message);
    }

    @Override
    public Object createViewHolder(View v)
    {
        ViewHolder holder = new ViewHolder();
        // The field called title holds the sender view, and the field called message holds the
        // view with id title.
        holder.title = v.findViewById(R.id.sender);
        holder.message = v.findViewById(R.id.title);
        holder.received = v.findViewById(R.id.received);
        return holder;
    }

    @Override
    public void bindViewHolder(Object item, Object viewHolder, int position)
    {
        Message message = (Message) item;
        ViewHolder holder = (ViewHolder) viewHolder;

        // Both branches set the typeface because rows are reused. Without the else branch, a read
        // message could keep the bold face of an earlier unread one.
        if(!message.isRead())
        {
            holder.message.setTypeface(Typeface.DEFAULT_BOLD);
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else
        {
            holder.message.setTypeface(Typeface.DEFAULT);
            holder.title.setTypeface(Typeface.DEFAULT);
        }

        holder.message.setText(message.getSubject());
        holder.title.setText(message.getFrom());
        // The localized "now" string is passed to AppUtils.formatElapsed along with the sent date.
        holder.received.setText(AppUtils.formatElapsed(message.getSentDate(), getContext().getString(R.string.now)));
    }

    public class ViewHolder
    {
        public TextView title;
        public TextView message;
        public TextView received;
    }
}
