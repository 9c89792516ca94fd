/*
 * Renders one chat conversation in a RecyclerView, picking a sent or received row layout by
 * comparing each message's sender with the current user's personnel id. That choice from
 * getItemViewType decides which holder onCreateViewHolder builds and which cast onBindViewHolder
 * makes. The message list is set from outside and may be null. Binding also shows a day header
 * wherever the day label changes.
 */
package o.a.b.presenter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.ChatMessage;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two type codes only need to differ from each other; getItemViewType returns one of them
     * and both switches branch on it.
     */
    private static final int MSG_TYPE_MESSAGE_SENT      = 954;
    private static final int MSG_TYPE_MESSAGE_RECEIVED  = 455;

    public final Context context;
    public final String currentPersonnelId;

    /**
     * The fragment assigns this and then calls notifyDataSetChanged; a null list counts as empty.
     */
    public List<ChatMessage> messages;

    public ChatAdapter(Context context, String currentPersonnelId) {
        this.context = context;
        this.currentPersonnelId = currentPersonnelId;
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);

        String senderPersonnelId = message.getFromPersonnelId();

        // A message whose sender id is missing or differs from the current user gets the received
        // layout.
        if (currentPersonnelId.equals(senderPersonnelId)) {
            return MSG_TYPE_MESSAGE_SENT;
        } else {
            return MSG_TYPE_MESSAGE_RECEIVED;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;

        ChatMessage message = messages.get(position);
        boolean sentMessage = currentPersonnelId.equals(message.getFromPersonnelId());

        baseViewHolder.bodyText.setText(message.getMessageBody());

        // The date header is shown only where the day changes
        if (position == 0 || !formatDate(position).equals(formatDate(position - 1))) {
            // Example: day labels A, A, B at positions 0 to 2 give headers at 0 and 2. Position 0
            // is tested first, so position - 1 is never read for it.
            baseViewHolder.dateContainer.setVisibility(View.VISIBLE);
            baseViewHolder.dateText.setText(formatDate(position));
        } else {
            // GONE must be set explicitly because holders are recycled and may still show a header
            // from an earlier row.
            baseViewHolder.dateContainer.setVisibility(View.GONE);
        }

        // The cast matches because the same type code chose the holder class in
        // onCreateViewHolder.
        switch (getItemViewType(position)) {
            case MSG_TYPE_MESSAGE_SENT: {
                SentViewHolder sentViewHolder = (SentViewHolder) baseViewHolder;
                sentViewHolder.timeText.setText(AppUtils.formatTime(message.getTime()));

                // The seen indicator appears only on the user's own messages that are flagged
                // seen.
                sentViewHolder.seenIcon.setVisibility(message.isSeen() ? View.VISIBLE : View.GONE);
            } break;
            case MSG_TYPE_MESSAGE_RECEIVED: {
                ResponseViewHolder responseViewHolder = (ResponseViewHolder) baseViewHolder;
                responseViewHolder.timeText.setText(AppUtils.formatTime(message.getTime()));
            } break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int messageType) {
        BaseViewHolder viewHolder = null;
        View view;

        switch (messageType) {
            case MSG_TYPE_MESSAGE_SENT: {
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_chat, viewGroup, false);
                viewHolder = new SentViewHolder(view);
            } break;
            case MSG_TYPE_MESSAGE_RECEIVED: {
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_chat_response, viewGroup, false);
                viewHolder = new ResponseViewHolder(view);
            } break;
        }

        return viewHolder;
    }

    /**
     * This day label serves both as header text and for comparing neighbouring rows; the position
     * must be within the current list.
     */
    public final String formatDate(int position) {
        return AppUtils.formatDayLabel(messages.get(position).getTime(), context);
    }

    /**
     * Holds the views shared by both row layouts, so each layout must contain the body,
     * date_container and tv_chat_date ids.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public final TextView bodyText;
        public final View dateContainer;
        public final TextView dateText;

        public BaseViewHolder(View view) {
            super(view);

            bodyText = (TextView) view.findViewById(R.id.body);
            dateContainer = view.findViewById(R.id.date_container);
            dateText = (TextView) view.findViewById(R.id.tv_chat_date);
        }
    }

    public static class SentViewHolder extends BaseViewHolder {
        public final TextView timeText;
        public final View seenIcon;

        public SentViewHolder(View view) {
            super(view);

            timeText = (TextView) view.findViewById(R.id.time);
            seenIcon = view.findViewById(R.id.seen);
        }
    }

    public static class ResponseViewHolder extends BaseViewHolder{
        public final TextView timeText;

        public ResponseViewHolder(View view){
            super(view);

            timeText = (TextView) view.findViewById(R.id.time);
        }
    }

}
